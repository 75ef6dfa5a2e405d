package com.norrevex.genesisapp

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import com.norrevex.genesisapp.calendar.view.CalendarEventDetailActivity
import com.norrevex.genesisapp.calendar.view.CalendarListFragment
import com.norrevex.genesisapp.calendar.view.CalendarSearchFragment
import com.norrevex.genesisapp.features.FeatureFlag
import com.norrevex.genesisapp.features.MinistryOneFeatureFlagProvider
import com.norrevex.genesisapp.forms.FormActivity
import com.norrevex.genesisapp.forms.FormFragment
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity
import com.norrevex.genesisapp.profile.ProfileActivity
import com.norrevex.genesisapp.unity.UnityWebviewActivity
import com.norrevex.genesisapp.unity.UnityWebviewFragment
import com.norrevex.genesisapp.utils.pointAppContextAt
import java.net.URI
import java.net.URLDecoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SccrmSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * J13-J17 from the home menu against the stand-in: the calendar (calendar.json, dated around the
 * current month), the events list and my registrations, a form's web page from the forms service
 * (forms.json), giving with its history and the contact page, signed in as the CRM seed person
 * Mary Johnson (crm.json uid 101) where the job needs a person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class EventsFormsGivingCalendarJobTest {

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    @Before
    fun pointAppContext() = pointAppContextAt(RuntimeEnvironment.getApplication())

    /** Signs out too: the CRM kit's session objects outlive the test in Robolectric's class loader. */
    @After
    fun resetServer() {
        StubServer.reset()
        SccrmSettings.load(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication())
    }

    @Test
    fun calendarShowsTheMonthsSeedEventsAPickedMonthAndASearchNarrowsThem() {
        AppDriver("j17-calendar").use { app ->
            val home = openCalendar(app)
            val shown = calendarTitles(home)
            assertTrue("$shown", shown.containsAll(listOf("Sunday Worship", "Women's Bible Study", "Youth Night",
                "Prayer Breakfast", "Church Retreat", "Choir Rehearsal", "Community Food Drive", "Men's Breakfast")))
            val monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault())
            assertTrue(feedQueries().first().contains("startDate=" + UTC.format(monthStart)))

            // A month picked two months on: its events head the list.
            val picked = monthStart.plusMonths(2)
            click(home.findViewById(R.id.monthPicker), picked.month.getDisplayName(TextStyle.FULL, Locale.getDefault()))
            val list = home.findViewById<RecyclerView>(R.id.list)
            app.runUntil({ AppDriver.texts(list).contains("Youth Camp") }, 30_000)
            assertTrue(feedQueries().any { it.contains("startDate=" + UTC.format(picked)) })
            assertEquals("Youth Camp", AppDriver.texts(list).first { it in calendarTitles(home) })

            // The search row is a finger's height.
            assertTrue(AppDriver.fingerHigh(home.findViewById(R.id.search)))
            AppDriver.tap(home.findViewById<View>(R.id.search))
            idle()
            val search = fragment(home, CalendarSearchFragment::class.java)!!
            val searchText = search.requireView().findViewById<EditText>(R.id.search_src_text)
            AppDriver.tap(searchText)
            // No empty count row stands under the search field before anything is typed.
            assertEquals(0, search.requireView().findViewById<View>(R.id.calendarCountLayout).height)
            searchText.setText("youth")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            app.runUntil({ AppDriver.texts(search.requireView()).contains("Youth Camp") }, 30_000)

            val found = AppDriver.texts(search.requireView().findViewById(R.id.list))
            assertTrue(found.containsAll(listOf("Youth Night", "Youth Camp")))
            assertFalse(found.contains("Sunday Worship"))
            assertTrue(feedQueries().any { it.contains("searchParam=youth") })
            AppDriver.render(home.window.decorView, "j17-calendar-search")

            // Cancel leaves the search for the calendar.
            AppDriver.tap(search.requireView().findViewById(R.id.cancel))
            idle()
            assertTrue(fragment(home, CalendarSearchFragment::class.java) == null)
        }
    }

    /** The retreat (all-day, two days) has today as its last day: still on, it can be registered for. */
    @Test
    fun openingAnEventShowsItsDetailsAndItsRegistrationForm() {
        AppDriver("j17-event").use { app ->
            openEvent(openCalendar(app), "Church Retreat")
            val detail = app.runUntil({ it is CalendarEventDetailActivity && registerButton(it).isEnabled }, 30_000)

            val texts = AppDriver.texts(detail.window.decorView)
            assertTrue(texts.containsAll(listOf("Church Retreat", "Two days at Pine Lake for the whole church family.")))
            assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.calendarEventDetailDateTime).visibility)
            assertEquals("Register", registerButton(detail).text.toString())

            // Registering opens the form's page of the forms service (signed out: no token asked for).
            AppDriver.tap(registerButton(detail))
            val form = app.runUntil({ it is FormActivity && formUrl(it, "1101") != null }, 30_000)
            assertTrue(formUrl(form, "1101")!!.startsWith(FMS + "viewForm.aspx?formId=1101&source=20&embedsource=3&themecolors="))
            assertFalse(formUrl(form, "1101")!!.contains("fms-token"))
            assertTrue(StubServer.requests().none { it.path.endsWith("givingintegration/token") })
        }
    }

    @Test
    fun anEventWithoutAFormShowsNoFormButton() {
        AppDriver("j17-event-no-form").use { app ->
            openEvent(openCalendar(app), "Sunday Worship")
            val detail = app.runUntil({ it is CalendarEventDetailActivity && hasText(it, "Our weekly service with the whole church family.") }, 30_000)
            assertEquals(View.GONE, registerButton(detail).visibility)
        }
    }

    @Test
    fun eventsListUpcomingFormsAndMyRegistrationsAskASignedOutPersonToSignIn() {
        AppDriver("j13-events").use { app ->
            val home = launch(app)
            click(home.window.decorView, "Events")
            app.runUntil({ hasText(it, "Fall Retreat Registration") }, 30_000)

            val shown = AppDriver.texts(home.window.decorView)
            assertTrue(shown.containsAll(listOf("Youth Camp", "Fall Retreat Registration")))
            assertFalse(shown.contains("Spring Picnic") || shown.contains("Choir Tour (draft)"))
            assertTrue("$shown", shown.contains(home.getString(R.string.events_guest_directions)))
            assertTrue(StubServer.requests().any { it.path == "api/v1/forms/list" && it.query.contains("categories=00000003") })
            assertTrue(StubServer.requests().none { it.path.startsWith("api/v1/submissions/") })
            click(home.window.decorView, "My Events")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AppDriver.tap(home.findViewById(R.id.signInButton))
            assertTrue(app.runUntil({ it is UnityWebviewActivity }, 30_000) is UnityWebviewActivity)
        }
    }

    @Test
    fun givingHistoryListsTheSignedInPersonsGifts() {
        AppDriver("j15-history").use { app ->
            val home = launch(app)
            signInAsMary()
            openGivingHistory(app, home)
            app.runUntil({ hasText(it, "General Fund") }, 30_000)

            assertTrue("${AppDriver.texts(home.window.decorView)}", AppDriver.texts(home.window.decorView).any { it.contains("50.00") })
            assertTrue(StubServer.requests().any { it.method == "GET" && it.path == "api/people/101/giving" })

            // The fourth tab, tapped, shows its whole label in the window on one line.
            val labels = ArrayList<View>()
            home.findViewById<View>(R.id.customTabLayout).findViewsWithText(labels, "Scheduled", View.FIND_VIEWS_WITH_TEXT)
            val scheduled = labels.filterIsInstance<TextView>().single()
            AppDriver.tapAround(scheduled)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AppDriver.render(home.window.decorView, "j15-history-scheduled-tab")
            val shown = Rect()
            assertTrue(scheduled.getGlobalVisibleRect(shown) && shown.width() == scheduled.width)
            assertTrue(scheduled.lineCount == 1 && scheduled.layout.getEllipsisCount(0) == 0)
        }
    }

    /**
     * J14 signed in as the second seed person, Peter Smith (uid 104): the Give tab asks the forms
     * service for a token with his CRM session and loads the form's page with it; the page's post
     * records the gift, the page calls the app back, and the gift shows in his own history, not Mary's.
     */
    @Test
    fun aGiftOnTheGiveFormIsMadeWithThePersonsTokenAndShowsInTheirHistory() {
        AppDriver("j14-give").use { app ->
            val home = launch(app)
            signInWithCode(104, 654321)
            click(home.window.decorView, "Giving")
            app.runUntil({ formUrl(it, "2001") != null }, 30_000)

            val token = StubServer.requests().last { it.path == "api/v1/givingintegration/token" }
            assertEquals(SessionUser.sessionId(), token.json().asJsonObject.get("SccrmSessionId").asString)
            val url = formUrl(home, "2001")!!
            assertTrue(url.startsWith(FMS + "viewForm.aspx?formId=2001&source=20&embedsource=3&themecolors="))
            val fmsToken = url.substringAfter("&fms-token=", "")
            assertTrue(fmsToken.isNotEmpty())

            // What the page does in the WebView: it shows the funds and posts the gift.
            assertTrue(http(url, null).contains("Missions"))
            val answer = http(FMS + "viewForm.aspx?formId=2001&fms-token=$fmsToken",
                "gift=1&payment%3AtotalAmount=73.45&payment%3Asec%3ApaymentMethodId=card")
            assertTrue(answer.contains("androidInterface.formCompleted()"))
            val page = webViews(home.window.decorView).first { shadowOf(it).lastLoadedUrl == url }
            (shadowOf(page).getJavascriptInterface("androidInterface") as FormFragment.JsInterface).formCompleted()
            idle()
            assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Submitted!"))
            ShadowDialog.getLatestDialog().dismiss()

            home.onBackPressed()
            idle()
            openGivingHistory(app, home)
            app.runUntil({ hasText(it, "General Fund") }, 30_000)
            val history = AppDriver.texts(home.window.decorView)
            assertTrue("$history", history.any { it.contains("73.45") } && history.none { it.contains("50.00") })
            assertTrue(StubServer.requests().any { it.method == "GET" && it.path == "api/people/104/giving" })
        }
    }

    /**
     * J14/J15 after the platform's web sign-in (Mary, platform type Amplify): two gifts on the Give
     * tab's form show in her History, which the giving API lists, above her earlier gift.
     */
    @Test
    fun aPlatformDonorsTwoFormGiftsShowInTheirHistory() {
        AppDriver("j15-platform-history").use { app ->
            val home = launch(app)
            SignInSteps.tap(home, "Profile")
            val web = app.runUntil({ it is UnityWebviewActivity }, 30_000).findViewById<WebView>(R.id.unityWebview)
            val login = http(shadowOf(web).lastLoadedUrl, "username=mary.johnson&password=grace-mary")
            (shadowOf(web).getJavascriptInterface("androidInterface") as UnityWebviewFragment.JsInterface).unityMessageHandler(login)
            app.runUntil({ it is ProfileActivity }, 30_000).finish()
            idle()

            click(home.window.decorView, "Giving")
            app.runUntil({ formUrl(it, "2001") != null }, 30_000)
            val fmsToken = formUrl(home, "2001")!!.substringAfter("&fms-token=", "")
            for (amount in listOf("12.50", "30.25")) {
                http(FMS + "viewForm.aspx?formId=2001&fms-token=$fmsToken",
                    "gift=1&payment%3AtotalAmount=$amount&payment%3Asec%3ApaymentMethodId=card")
            }
            // Giving opened again: its History loads when the page opens.
            home.onBackPressed()
            idle()
            openGivingHistory(app, home)
            app.runUntil({ hasText(it, "\$30.25") }, 30_000)

            val history = AppDriver.texts(home.window.decorView)
            assertTrue("$history", history.containsAll(listOf("\$30.25", "\$12.50", "\$50.00")))
            assertTrue(StubServer.requests().any { it.method == "GET" && it.path == "Donor/HistoryList" })
        }
    }

    /**
     * J16: the Contact tile shows the config's contact and prayer tabs, the contact form loaded
     * with the signed-in person's token. Mary has used the app before: she is signed in and the
     * church's feature flags are stored, so the home menu holds the People tile from the start
     * (the menu's tiles are counted again at each tap).
     */
    @Test
    fun contactOpensTheConfigsContactFormWithThePersonsToken() {
        AppDriver("j16-contact").use { app ->
            SimpleChurchApplication.newHostDomain("gracechurch.sccrm.example", "gracechurch")
            signInAsMary()
            MinistryOneFeatureFlagProvider(RuntimeEnvironment.getApplication()).setFeatureEnabled(FeatureFlag.CHMS_INTEGRATION, true)
            val home = launch(app)
            click(home.window.decorView, "Contact")
            app.runUntil({ formUrl(it, "3001") != null }, 30_000)

            val shown = AppDriver.texts(home.window.decorView)
            assertTrue("$shown", shown.containsAll(listOf("Contact Us", "Prayer Request")))
            val token = StubServer.requests().last { it.path == "api/v1/givingintegration/token" }
            assertEquals(SessionUser.sessionId(), token.json().asJsonObject.get("SccrmSessionId").asString)
            val url = formUrl(home, "3001")!!
            assertTrue(url.startsWith(FMS + "viewForm.aspx?formId=3001&source=20&embedsource=3&themecolors="))
            assertTrue(url.substringAfter("&fms-token=", "").isNotEmpty())
        }
    }

    private companion object {
        const val FMS = "https://forms.ministryone.example/"
        val UTC: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)
    }

    private fun launch(app: AppDriver): Activity {
        app.start(Intent(RuntimeEnvironment.getApplication(), OrgSearchActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        return app.runUntil({ it is GenesisNavigationActivity }, 60_000)
    }

    private fun openGivingHistory(app: AppDriver, home: Activity) {
        click(home.window.decorView, "Giving")
        app.runUntil({ hasText(it, "History") }, 30_000)
        click(home.window.decorView, "History")
    }

    private fun openCalendar(app: AppDriver): Activity {
        val home = launch(app)
        click(home.window.decorView, "Calendar")
        app.runUntil({ calendarTitles(it).contains("Men's Breakfast") }, 30_000)
        return home
    }

    /** Scrolls the calendar list to the event's row and clicks it. */
    private fun openEvent(home: Activity, title: String) {
        val calendar = fragment(home, CalendarListFragment::class.java)!!
        val list = calendar.requireView().findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(calendar.adapter!!.snapshot().items
            .indexOfFirst { it is CalendarUIModel.Item && it.title == title })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(list, title)
    }

    /** Signs Mary in with her one-time code through the CRM kit, as the app's sign-in screen does. */
    private fun signInAsMary() {
        signInWithCode(101, 123456)
        assertTrue(SessionUser.loggedIn())
    }

    /** Runs the main looper a tenth of a second on, so the screens lay out and draw what they got. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The titles of the events the calendar list holds, in list order. */
    private fun calendarTitles(activity: Activity): List<String> =
        fragment(activity, CalendarListFragment::class.java)?.adapter?.snapshot()?.items
            ?.filterIsInstance<CalendarUIModel.Item>()?.map { it.title } ?: emptyList()

    private fun feedQueries(): List<String> = StubServer.requests()
        .filter { it.path.startsWith("v2/calendar/") && it.path.endsWith("/feed") }
        .map { URLDecoder.decode(it.query, Charsets.UTF_8) }

    private fun registerButton(activity: Activity): Button = activity.findViewById(R.id.calendarEventDetailFormButton)

    /** The URL the shown form page of formId loaded, or null before it loads. */
    private fun formUrl(activity: Activity, formId: String): String? =
        webViews(activity.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
            .firstOrNull { it.contains("formId=$formId&") }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Fragment> fragment(activity: Activity, type: Class<T>): T? {
        fun find(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { type.isInstance(it) }
            ?: fragments.firstNotNullOfOrNull { find(it.childFragmentManager.fragments) }
        return type.cast(find((activity as FragmentActivity).supportFragmentManager.fragments))
    }

    private fun hasText(activity: Activity, text: String): Boolean {
        idle()
        return AppDriver.texts(activity.window.decorView).contains(text)
    }

    /** Clicks the clickable view that holds the shown text and lets the main looper run. */
    private fun click(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        assertFalse("$text not shown in ${AppDriver.texts(root)}", found.isEmpty())
        AppDriver.tapAround(found.first())
        idle()
    }

    /** A GET (body null) or form post to the forms service, as the WebView would send it. */
    private fun http(url: String, body: String?): String {
        val request = HttpRequest.newBuilder(URI.create(url))
        if (body != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(body))
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body()
    }
}
