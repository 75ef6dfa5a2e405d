package com.norrevex.genesisapp.models

object MockConfig {

    var mockConfig: String? = null

    /**
     * Fixed at object init; stays null here because mockConfigFileName always returns null.
     */
    var mockConfigFileName: String? = mockConfigFileName()

    // No mock config file is used in this build
    private fun mockConfigFileName(): String? {
        return null
    }

    fun disableMockConfig() {
    }

    fun enableMockConfig(configFileName: String) {
    }

    /**
     * Does nothing, so mockConfig stays null and the saved config is always used.
     */
    fun initMockConfigIfNeeded() {
    }
}
