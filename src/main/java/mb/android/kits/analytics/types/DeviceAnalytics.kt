/*
 * Describes the device (platform, model, id, version and screen resolution) and persists it as
 * JSON in its own shared-preference file. The companion object loads, saves and updates the stored
 * value through SharedPrefsHelper. setPlatform is a read-modify-write, so it depends on the load
 * fallback to build on.
 */
package mb.android.kits.analytics.types

import mb.android.kits.analytics.network.MbPlatform
import mb.android.kits.analytics.sharedprefs.SharedPreferenceBackedClass
import mb.android.kits.analytics.sharedprefs.SharedPrefsHelper

internal data class DeviceAnalytics(
    val platformId: MbPlatform,
    val device: String? = null,
    val deviceId: String? = null,
    val deviceVersion: String? = null,
    val resolutionHeight: Int? = null,
    val resolutionWidth: Int? = null
) {

    companion object : SharedPreferenceBackedClass<DeviceAnalytics> {
        private const val SHARED_PREFERENCE_FILE = "mb.mb.android.kits.analytics.kit.deviceanalytics"
        const val DEVICE = "Android"
        private const val SHARED_PREFERENCE_KEY = "DEVICE_ANALYTICS"

        override fun save(toSave: DeviceAnalytics) {
            SharedPrefsHelper.saveToSharedPrefs(SHARED_PREFERENCE_FILE, SHARED_PREFERENCE_KEY, toSave)
        }

        /**
         * With no stored data, this falls back to an instance whose platform is MbPlatform.Unknown
         * and whose other fields are null.
         */
        override fun load(): DeviceAnalytics {
            return SharedPrefsHelper.loadFromSharedPrefsOrNull(SHARED_PREFERENCE_FILE, SHARED_PREFERENCE_KEY) ?: DeviceAnalytics(MbPlatform.Unknown)
        }

        override fun delete() {}

        /***
         * We want to make sure the platform is properly set in the object, but nothing else, so we will overwrite only the platform.
         */
        fun setPlatform(mbPlatform: MbPlatform) {
            val deviceAnalytics = load()
            val originalData = deviceAnalytics
            val newDataWithDeviceSet = deviceAnalytics.copy(platformId = mbPlatform)
            // Writes only on change. For example, with nothing stored,
            // setPlatform(MbPlatform.Unknown) compares the fallback with an identical copy and
            // saves nothing.
            if (originalData != newDataWithDeviceSet) {
                save(newDataWithDeviceSet)
            }
        }
    }
}
