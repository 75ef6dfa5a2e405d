/*
 * Keeps the persisted device, user, project version and church analytics records up to date. Each
 * save method first checks enabled(), loads the stored record and builds a copy with the new
 * values. It writes the copy back only when data class equality shows a change, so repeated calls
 * with the same values cause no writes. saveChurchAnalytics also registers the org id in
 * TrackedOrgIds and reports whether it was new.
 */
package com.norrevex.genesisapp.analytics

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.models.Config
import mb.android.kits.analytics.network.MbPlatform
import mb.android.kits.analytics.types.ChurchAnalytics
import mb.android.kits.analytics.types.DeviceAnalytics
import mb.android.kits.analytics.types.UserAnalytics
import java.util.UUID

class NorreVexAnalytics {

    companion object {
        /**
         * Always true, so every guarded branch here and in AnalyticsEvent runs.
         */
        fun enabled(): Boolean {
            return true
        }

        fun saveDeviceAnalytics() {
            if (enabled()) {
                val screenDimensions = getScreenDimensions()

                val deviceAnalytics = DeviceAnalytics.load()
                // A stored deviceId is kept once present, so a random UUID is made only on the
                // first save and then stays the same. deviceVersion is the API level as a string,
                // e.g. "34".
                val updatedDeviceAnalytics = deviceAnalytics.copy(
                    platformId = MbPlatform.MinistryOne,
                    device = "Android",
                    deviceId = deviceAnalytics.deviceId ?: UUID.randomUUID().toString(),
                    deviceVersion = Build.VERSION.SDK_INT.toString(),
                    resolutionHeight = screenDimensions.y,
                    resolutionWidth = screenDimensions.x
                )
                if (updatedDeviceAnalytics != deviceAnalytics) {
                    DeviceAnalytics.save(updatedDeviceAnalytics)
                }
            }
        }

        /**
         * The defaults reload the stored values, and a null argument also keeps the stored value,
         * so neither field can be cleared to null through this method.
         */
        fun saveUserAnalytics(
            userId: String? = UserAnalytics.load().userId,
            ministryId: String? = UserAnalytics.load().ministryId
        ) {
            if (enabled()) {
                val userAnalytics = UserAnalytics.load()
                val updatedUserAnalytics = userAnalytics.copy(
                    ministryId = ministryId ?: userAnalytics.ministryId,
                    userId = userId ?: userAnalytics.userId
                )
                if (updatedUserAnalytics != userAnalytics) {
                    UserAnalytics.save(updatedUserAnalytics)
                }
            }
        }

        fun saveProjectVersionIdAnalytics() {
            if (enabled()) {
                val projectVersionIdAnalytics = ProjectVersionIdAnalytics.load()
                // Replaces the stored id with the config's version id whenever the two differ.
                val configProjectVersionId = Config.projectConfig.settings.app.versionId
                val updatedProjectVersionIdAnalytics = projectVersionIdAnalytics.copy(
                    projectVersionId = configProjectVersionId
                )
                if (updatedProjectVersionIdAnalytics != projectVersionIdAnalytics) {
                    ProjectVersionIdAnalytics.save(updatedProjectVersionIdAnalytics)
                }
            }
        }

        fun saveChurchAnalytics(
            orgId: String? = ChurchAnalytics.load().orgId,
            whiteLabel: String? = ChurchAnalytics.load().whiteLabel
        ): Boolean {
            if (enabled()) {
                val churchAnalytics = ChurchAnalytics.load()
                val updatedChurchAnalytics = churchAnalytics.copy(
                    orgId = orgId ?: churchAnalytics.orgId,
                    whiteLabel = whiteLabel ?: churchAnalytics.whiteLabel
                )
                if (updatedChurchAnalytics != churchAnalytics) {
                    ChurchAnalytics.save(updatedChurchAnalytics)
                }

                // Tracks the argument, not the merged value. It returns true only when orgId is
                // non-null and not yet tracked, so a second call with the same id returns false.
                return TrackedOrgIds.addOrg(orgId)
            }
            return false
        }

        private fun getScreenDimensions(): Point {
            val wm = GenesisAppApplication.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            val display = wm.defaultDisplay
            // getRealSize fills in the full display size in pixels, including the areas taken by
            // system bars.
            display.getRealSize(size)
            return size
        }
    }
}
