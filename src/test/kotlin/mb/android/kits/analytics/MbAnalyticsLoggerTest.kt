/*
 * Stores device, church and user analytics, logs one event, then checks that a single POST to
 * api/event reaches the stub server with a JSON body carrying each stored value. The save calls
 * must come before the log, since the body is checked against them. setUp starts and resets the
 * server before initialising the analytics application with this test's Application.
 */
package mb.android.kits.analytics

import mb.android.kits.analytics.network.MbPlatform
import mb.android.kits.analytics.types.ChurchAnalytics
import mb.android.kits.analytics.types.DeviceAnalytics
import mb.android.kits.analytics.types.EventAnalytics
import mb.android.kits.analytics.types.UserAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MbAnalyticsLoggerTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        // Runs after the server has started and been reset, and is bound to this test's
        // Application.
        MbAnalyticsApplication.initWith(RuntimeEnvironment.getApplication())
    }

    @Test
    fun loggedEventReachesTheAnalyticsEndpointWithTheStoredData() {
        // The last two arguments come back as resolutionHeight 470 and resolutionWidth 320, so
        // their order here is height, then width.
        DeviceAnalytics.save(DeviceAnalytics(MbPlatform.MinistryOne, "Android", "device-1", "35", 470, 320))
        ChurchAnalytics.save(ChurchAnalytics(orgId = "4848bd61-9389-45f6-874d-02628bafd10b"))
        UserAnalytics.save(UserAnalytics(ministryId = "mid-7", userId = "42"))

        MbAnalyticsLogger.log(EventAnalytics("PageView", "Discover", mapOf("sessionId" to "session-1")))

        // Polls every 50 ms for up to 10 s and stops at the first matching request; single() then
        // fails if none came, or more than one.
        val deadline = System.currentTimeMillis() + 10_000
        var events = emptyList<StubServer.Received>()
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            events = StubServer.requests().filter { it.method == "POST" && it.path == "api/event" }
        }
        val event = events.single()
        assertEquals("prod.telemetry-host.example", event.host)
        val body = event.json().asJsonObject
        assertEquals(MbPlatform.MinistryOne.platformNumber, body["platformId"].asInt)
        assertEquals("Android", body["device"].asString)
        assertEquals("device-1", body["deviceId"].asString)
        assertEquals("35", body["deviceVersion"].asString)
        assertEquals(470, body["resolutionHeight"].asInt)
        assertEquals(320, body["resolutionWidth"].asInt)
        assertEquals("4848bd61-9389-45f6-874d-02628bafd10b", body["orgId"].asString)
        assertEquals("42", body["userId"].asString)
        assertEquals("mid-7", body["ministryId"].asString)
        assertEquals("PageView", body["eventType"].asString)
        assertEquals("Discover", body["eventName"].asString)
        assertEquals("session-1", body["metaData"].asJsonObject["sessionId"].asString)
        // The timestamp must have a four-digit year, three-digit milliseconds and a trailing Z.
        assertTrue(body["timestamp"].asString.matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}Z""")))
    }
}
