package com.norrevex.genesisapp.features

import com.norrevex.genesisapp.GenesisAppApplication

/**
 * Answers whether a feature is on, from the flags MinistryOneFeatureFlagProvider stored.
 */
object RuntimeBehavior {

    fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        // A new provider per call; the preferences file holds the state, not this object.
        return MinistryOneFeatureFlagProvider(GenesisAppApplication.getInstance()).isFeatureEnabled(feature)
    }
}
