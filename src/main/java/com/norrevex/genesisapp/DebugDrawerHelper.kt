/*
 * Exposes a setup hook that takes an Activity and performs no work.
 */
package com.norrevex.genesisapp

import android.app.Activity

class DebugDrawerHelper {

    fun setupDebugDrawer(activity: Activity) {
    }
}
