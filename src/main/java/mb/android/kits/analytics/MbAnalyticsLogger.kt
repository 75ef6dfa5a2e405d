/*
 * Merges an EventAnalytics with the device, church and user snapshots loaded at call time and a
 * freshly made UTC timestamp into one MbAnalytics payload, then posts it through
 * AnalyticsNetwork.AnalyticsService. log is the only entry point and is internal to the module;
 * timestamp is called once per payload.
 */
package mb.android.kits.analytics

import android.util.Log
import mb.android.kits.analytics.network.AnalyticsNetwork
import mb.android.kits.analytics.network.MbAnalytics
import mb.android.kits.analytics.types.ChurchAnalytics
import mb.android.kits.analytics.types.DeviceAnalytics
import mb.android.kits.analytics.types.EventAnalytics
import mb.android.kits.analytics.types.UserAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Sends one event, together with the stored device, church and user data, to the analytics
 * endpoint. The call is asynchronous; a failure is logged and never reaches the caller.
 */
object MbAnalyticsLogger {

    private const val TAG = "MbAnalyticsLogger"

    internal fun log(event: EventAnalytics) {
        val device = DeviceAnalytics.load()
        val church = ChurchAnalytics.load()
        val user = UserAnalytics.load()

        // Fields are copied one by one, with platformId flattened to its platformNumber; the
        // timestamp records when the payload was built, not when the request leaves.
        val mbAnalytics = MbAnalytics(
            platformId = device.platformId.platformNumber,
            device = device.device,
            deviceId = device.deviceId,
            deviceVersion = device.deviceVersion,
            resolutionHeight = device.resolutionHeight,
            resolutionWidth = device.resolutionWidth,
            orgId = church.orgId,
            whiteLabel = church.whiteLabel,
            userId = user.userId,
            ministryId = user.ministryId,
            timestamp = timestamp(),
            eventType = event.eventType,
            eventName = event.eventName,
            metaData = event.metaData
        )

        AnalyticsNetwork.AnalyticsService.postEvent(mbAnalytics).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A non-2xx reply arrives here rather than in onFailure; its body is ignored and
                // only the status code is logged.
                if (!response.isSuccessful) {
                    Log.w(TAG, "event ${event.eventName} not accepted: ${response.code()}")
                }
            }

            // Reached when no response came back, such as with no network; the event is dropped
            // without a retry.
            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.w(TAG, "event ${event.eventName} not sent", t)
            }
        })
    }

    /**
     * UTC time in ISO-8601 form, e.g. 2024-05-01T09:30:00.000Z.
     */
    private fun timestamp(): String {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.US keeps
        // the digits ASCII whatever the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The trailing Z is only a literal, so this line is what makes it true: without it, a
        // device at UTC+2 at 11:30 local time would stamp 11:30:00.000Z instead of 09:30:00.000Z.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date())
    }
}
