package com.norrevex.genesisapp.features

/**
 * The features that can be switched at run time. [key] names the stored value; [defaultValue]
 * holds until a provider has stored one. Features fills in the first four from the church's
 * feature flags; the last three are never sent, so their default decides.
 */
enum class FeatureFlag(val key: String, val defaultValue: Boolean) {
    SC_PEOPLE("scPeople", false),
    SC_GROUPS("scGroups", false),
    CHMS_INTEGRATION("chmsIntegration", false),
    CALENDAR("calendar", false),
    /**
     * These three default to on, so they stay enabled unless a stored value turns them off.
     */
    INTERACTIONS("interactions", true),
    SERVICE_PLANNING("servicePlanning", true),
    STUDIOC("studioC", true)
}
