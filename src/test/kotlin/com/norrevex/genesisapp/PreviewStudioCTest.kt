package com.norrevex.genesisapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.google.android.material.textfield.TextInputLayout
import com.norrevex.genesisapp.demo.activities.ConfigUpdatedActivity
import com.norrevex.genesisapp.demo.activities.HomeActivity
import com.norrevex.genesisapp.demo.services.ConfigPollingService
import com.norrevex.genesisapp.helpers.Credentials
import com.norrevex.genesisapp.models.Config as AppConfig
import com.norrevex.genesisapp.navigation.grid.TiledNavigationActivity
import java.time.Duration
import mb.android.kits.sccrm.SimpleChurchApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * J27, the preview app: the admin's sign-in lists their churches' projects, one opens to its home
 * screen, and the config poll brings a changed configuration. J26: Studio C loads the signed-in
 * person's dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class PreviewStudioCTest {

    /**
     * The seed church's organization id; the Studio C dashboard path and URL in the third test are
     * built from it.
     */
    private val seedOrg = "4848bd61-9389-45f6-874d-02628bafd10b"
    private val seedProject = "5d2f8a14-6c3e-4b71-9e08-3a7c1f4b2d95"
    /**
     * Counting requests to this path is how runPoll tells that a poll was answered.
     */
    private val projectConfigPath = "v6/projects/versions/config/$seedProject/project"

    @Before
    fun setUp() {
        StubServer.start()
        serveSeed()
        freshProcessState()
        // As signing out of the preview app does.
        Credentials.clearCredentials()
    }

    /**
     * A test that changed what the server serves (serveSeedWith) puts the seed back, so the next
     * test starts from it.
     */
    @After
    fun resetServer() = serveSeed()

    @Test
    fun adminSignInListsTheSeedProjectsAndOneOpensToItsHome() {
        AppDriver("j27-preview").use { app ->
            val projects = signInAsPreviewAdmin(app)
            // The sign-in screen names its two fields; the environment buttons wait for a shake.
            val login = app.shown.first { it is HomeActivity }
            assertEquals(login.getString(R.string.signin_email), login.findViewById<TextInputLayout>(R.id.demoEmailTextInputLayout).hint.toString())
            assertEquals(login.getString(R.string.signin_password), login.findViewById<TextInputLayout>(R.id.demoPasswordTextInputLayout).hint.toString())
            assertFalse(login.findViewById<View>(R.id.enviro1).isShown || login.findViewById<View>(R.id.enviro2).isShown)
            val shown = shownTexts(projects)
            assertTrue(shown.containsAll(listOf("Grace Church", "Grace Church App", "Grace Church Youth")))
            // Only the churches the admin signs in for.
            assertFalse(shown.contains("Harbor Chapel"))

            val home = openPreviewProject(app, projects, "Grace Church App")
            assertTrue(home is TiledNavigationActivity)
            assertEquals(seedProject, AppConfig.projectConfig.settings.app.projectId)
            // Opening the project asks for its churches by id.
            assertTrue(StubServer.requests().any { it.path() == "v2/projects/etChurches" && it.query() == "etChurchIds=1001" })
        }
    }

    @Test
    fun aChangedConfigIsPickedUpByThePollAndShowsTheConfigUpdatedScreen() {
        AppDriver("j27-poll").use { app ->
            openPreviewProject(app, signInAsPreviewAdmin(app), "Grace Church App")

            // The first poll runs as the home screen opens: nothing changed since the download.
            runPoll(app)
            // The first poll finds the configuration unchanged, so no Config Updated screen opens.
            assertFalse(app.shown.any { it is ConfigUpdatedActivity })

            // From here on the poll gets a changed organization name; the poll must spot that it
            // differs from what was downloaded.
            serveSeedWith("config.json") {
                it.replace("\"organizationName\": \"Grace Church\"", "\"organizationName\": \"Grace Church Downtown\"")
            }
            // The next poll comes 15 seconds later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            runPoll(app)

            val updated = app.runUntil({ it is ConfigUpdatedActivity }, 30_000)
            assertTrue(updated is ConfigUpdatedActivity)
            assertTrue(shownTexts(updated).contains(updated.getString(R.string.preview_config_updated)))
            // The text stands off the screen's edge, and Cancel and OK stand apart.
            assertTrue(updated.findViewById<View>(R.id.configUpdatedTextView).left > 0
                    && updated.findViewById<View>(R.id.okButton).top > updated.findViewById<View>(R.id.cancelButton).bottom)
            // The changed configuration is stored, not only announced.
            assertEquals("Grace Church Downtown", AppConfig.projectConfig.settings.app.organizationName)
        }
    }

    @Test
    fun studioCRequestsTheSignedInPersonsDashboardAndLoadsIt() {
        AppDriver("j26-studioc").use { app ->
            // Mary Johnson signs in on the church's CRM, then opens the app.
            SimpleChurchApplication.newHostDomain("gracechurch.sccrm.example", "gracechurch")
            signInWithCode(101, 123456)
            // The tile is below the fold of the home grid: the grid is scrolled to it.
            SignInSteps.tap(launchToHome(app), "Studio C")

            // lastLoadedUrl stays null until the web view has been told to load something, so this
            // waits for the dashboard load.
            val shown = app.runUntil({ it.findViewById<WebView>(R.id.studioCWebView)?.let { view -> shadowOf(view).lastLoadedUrl } != null }, 30_000)
            val webView = shown.findViewById<WebView>(R.id.studioCWebView)
            // Robolectric's web view keeps no frame of its own (the absent browser engine sets it): the size it was measured to is its room.
            assertTrue("${webView.measuredWidth}x${webView.measuredHeight}", webView.isShown && webView.measuredWidth > 0 && webView.measuredHeight > 0)
            val dashboard = shadowOf(webView)
            // 101 is the person signed in with signInWithCode above.
            assertTrue(StubServer.requests().any { it.method() == "GET" && it.path() == "v5/studio-c/dashboard/$seedOrg/101" })
            assertEquals("https://api.ministryone.example/studio-c/$seedOrg/101", dashboard.lastLoadedUrl)
            // Any token will do; only its Bearer form is checked.
            assertTrue(dashboard.lastAdditionalHttpHeaders["Authorization"]!!.matches(Regex("Bearer \\S+")))
        }
    }

    /** Runs the config poll service the app started, as the system would, until its request is answered. */
    private fun runPoll(app: AppDriver) {
        // nextStartedService takes each started intent off the queue, so services of other kinds
        // are skipped until the poll's intent turns up or the queue is empty.
        var started: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        while (started != null && started.component?.className != ConfigPollingService::class.java.name) {
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        }
        assertTrue("the app started no config poll", started != null)
        // Counted before the service runs, so the wait below needs a new request and an earlier
        // one cannot satisfy it.
        val asked = configRequests()
        // Flags 0 and start id 1, as for a first start.
        Robolectric.buildService(ConfigPollingService::class.java, started).create().startCommand(0, 1)
        app.runUntil({ configRequests() > asked }, 30_000)
    }

    private fun configRequests() = StubServer.requests().count { it.path() == projectConfigPath }
}
