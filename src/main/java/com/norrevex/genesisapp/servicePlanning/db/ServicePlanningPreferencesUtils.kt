package com.norrevex.genesisapp.servicePlanning.db

import com.norrevex.genesisapp.GenesisAppApplication

/**
 * Service planning flags kept in the app's preferences. They are read on every call, so a cleared
 * preference file takes effect at once.
 */
object ServicePlanningPreferencesUtils {
    /**
     * Renaming the key loses the stored flag, so everyone would see the welcome screen again.
     */
    private const val servicePlanningWelcomeMessageNotShownKey = "servicePlanningWelcomeMessageNotShown"

    /**
     * True once the welcome screen has been passed with its get started button: from then on the
     * welcome message is not shown and the module opens on its tabs.
     */
    fun isServicePlanningWelcomeMessageNotShown(): Boolean =
        GenesisAppApplication.getInstance().prefs().getBoolean(servicePlanningWelcomeMessageNotShownKey, false)

    /**
     * apply() writes to disk in the background. The value can be read back at once.
     */
    fun setServicePlanningWelcomeMessageNotShown() {
        GenesisAppApplication.getInstance().prefsEditor()
            .putBoolean(servicePlanningWelcomeMessageNotShownKey, true).apply()
    }
}
