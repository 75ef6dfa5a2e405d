package com.norrevex.genesisapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.demo.activities.HomeActivity
import com.norrevex.genesisapp.demo.activities.HowToActivity
import com.norrevex.genesisapp.demo.activities.ProjectsActivity
import com.norrevex.genesisapp.helpers.NavigationUtil
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity
import com.norrevex.genesisapp.services.ConfigPollSingleton
import com.norrevex.genesisapp.streaming.Stream
import com.norrevex.genesisapp.streaming.StreamStatusChecker
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.net.LoginWithOTCProvider
import mb.android.kits.sccrm.signin.net.SendOTCProvider
import mb.android.kits.sccrm.signin.net.request.LoginWithOTCRequest
import mb.android.kits.sccrm.signin.net.request.SendOTCRequest
import mb.android.kits.sccrm.signin.viewModels.SccrmLoginHelper
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/*
 * What the job tests of pages, media, streaming, the preview app and Studio C do as a person would:
 * start the app, read and tap what a screen shows, sign in; and the seed data they change on the
 * server stand-in.
 */

/**
 * Sets back what a new app process starts with, for the app's statics an earlier test in this JVM
 * changed: the tiles shown on return, the stream's live and audio-only state and its status
 * checks, the config poll (which keeps the Application it was first given, and each test has a
 * new one).
 */
internal fun freshProcessState() {
    // Tiles return to the menu, as in a new process.
    NavigationUtil.GO_BACK_TO_MENU = true
    Stream.isLive = false
    Stream.audioOnly = false
    // Stops status checks started by an earlier test so none of them runs into this one.
    StreamStatusChecker.stop()
    // Nulls the static instance field so no poll built with an earlier test's Application carries
    // over.
    ConfigPollSingleton::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Starts the app from its launcher and lets it run to its home screen. */
internal fun launchToHome(app: AppDriver): Activity {
    // MAIN with LAUNCHER is the intent the home screen's launcher sends, so the app starts as a
    // person would start it.
    app.start(Intent(RuntimeEnvironment.getApplication(), OrgSearchActivity::class.java)
        .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    // Waits up to 60_000 ms (60 s) for the navigation screen and returns that activity.
    return app.runUntil({ it is GenesisNavigationActivity }, 60_000)
}

/** The texts the activity shows, in layout order. */
internal fun shownTexts(activity: Activity): List<String> = AppDriver.texts(activity.window.decorView)

/** The shown view that has this text. */
internal fun shownText(activity: Activity, text: String): View =
    findText(activity.window.decorView, text) ?: throw AssertionError("\"$text\" is not shown: ${shownTexts(activity)}")

/** Taps the shown text, that is the nearest view holding it that takes taps. */
internal fun tapText(activity: Activity, text: String) {
    AppDriver.tapAround(shownText(activity, text))
}

/**
 * Depth first in layout order, with an exact match on the whole text. A view that is INVISIBLE or
 * GONE is skipped along with all its children. Returns null when nothing matches.
 */
private fun findText(view: View, text: String): View? {
    if (view.visibility != View.VISIBLE) return null
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findText(view.getChildAt(i), text)?.let { return it }
        }
    }
    return null
}

/** Serves the seed data with one file changed by edit, until serveSeed(). */
internal fun serveSeedWith(file: String, edit: (String) -> String) {
    // Each call copies the repository seed afresh, so only the last call's edit is served and the
    // files under stubs/server/data never change.
    val data = Files.createTempDirectory("stubdata")
    Path.of("stubs/server/data").toFile().copyRecursively(data.toFile())
    val changed = data.resolve(file)
    Files.writeString(changed, edit(Files.readString(changed)))
    System.setProperty("stubserver.data", data.toString())
    StubServer.reset()
}

/** Serves the seed data as it is. */
internal fun serveSeed() {
    System.clearProperty("stubserver.data")
    StubServer.reset()
}

/**
 * Opens the preview app's admin sign-in and signs in with the seed admin of preview.json; returns
 * the project list once it shows.
 */
internal fun signInAsPreviewAdmin(app: AppDriver): Activity {
    // Takes the first of the admins; fails if the array is empty.
    val admin = StubServer.seed("preview.json").asJsonObject.getAsJsonArray("admins")[0].asJsonObject
    val login = app.start(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    login.findViewById<TextView>(R.id.demoEmailTextInputEditText).text = admin["username"].asString
    login.findViewById<TextView>(R.id.demoPasswordTextInputEditText).text = admin["password"].asString
    AppDriver.tap(login.findViewById(R.id.goButton))
    // The activity alone is not enough, because the list fills after it opens. A missing adapter
    // counts as 0 items.
    return app.runUntil({
        it is ProjectsActivity && (it.findViewById<RecyclerView>(R.id.projectsRecyclerView).adapter?.itemCount ?: 0) > 0
    }, 60_000)
}

/**
 * Opens the project titled name in the project list and goes on past its how-to screen, which
 * tells how to leave the preview, to its home screen.
 */
internal fun openPreviewProject(app: AppDriver, projects: Activity, name: String): Activity {
    tapText(projects, name)
    val howTo = app.runUntil({ it is HowToActivity }, 60_000)
    assertTrue(shownTexts(howTo).containsAll(listOf(howTo.getString(R.string.preview_how_to_exit), howTo.getString(R.string.preview_touch_and_hold))))
    // The text stands off the screen's edge.
    assertTrue(howTo.findViewById<View>(R.id.howToExitTextView).left > 0)
    AppDriver.tap(howTo.findViewById(R.id.okButton))
    return app.runUntil({ it is GenesisNavigationActivity }, 60_000)
}

/** Signs the seed CRM person uid in with their one-time code, as the CRM sign-in screens do. */
internal fun signInWithCode(uid: Int, code: Int) {
    val connectivity = ConnectivityChecker.instance
    // Asks for the code first, as the sign-in screen does. Only its completion is awaited.
    finalState(SendOTCProvider(connectivity, SendOTCRequest(uid, SendOTCRequest.SENDING_METHOD_SMS)))
    val login = finalState(LoginWithOTCProvider(connectivity, LoginWithOTCRequest(uid, code)))
    var finished: String? = null
    // The cast fails if sign-in did not succeed. Work on Dispatchers.Main runs on the main looper,
    // which idleUntil turns.
    SccrmLoginHelper().loginSecondaryRequests(CoroutineScope(Dispatchers.Main), (login as CallState.Success<PermissionsContainer>).data,
        onSuccess = { finished = "ok" }, onFailure = { finished = it })
    // onFailure puts its message here, so anything but "ok" fails below.
    idleUntil { finished != null }
    assertTrue(finished == "ok")
}

private fun <T> finalState(provider: DataProvider<T>): CallState<T> {
    var state: CallState<T>? = null
    // Loading is passed over, so the wait ends on the first state after it.
    provider.requestData { if (it != CallState.Loading) state = it }
    idleUntil { state != null }
    return state!!
}

private fun idleUntil(done: () -> Boolean) {
    // Caps the wait at 20 s of wall time. Each pass runs the main looper's queue, then sleeps 10
    // ms so other threads can post. done() is checked once more at the end.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}
