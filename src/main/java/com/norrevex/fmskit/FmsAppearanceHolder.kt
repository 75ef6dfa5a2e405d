package com.norrevex.fmskit

/**
 * Gives the kit the host app's current appearance.
 */
interface FmsAppearanceHolder {
    /**
     * Asked on every FmsApplication.appearance() call, so the instance returned may differ between
     * calls.
     */
    fun getAppearance(): FmsAppearance
}
