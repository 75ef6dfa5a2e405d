package com.norrevex.genesisapp.messages

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.norrevex.genesisapp.AppDriver
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.helpers.NavigationUtil
import com.norrevex.genesisapp.messages.db.MessagesDatabase
import com.norrevex.genesisapp.models.store
import com.norrevex.genesisapp.navigation.grid.TiledNavigationActivity
import com.norrevex.genesisapp.services.MessagingService
import com.norrevex.genesisapp.workers.MessagesWorker
import mb.android.kits.kmm.shared.config.ConfigHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Messages (J24) against the server stand-in's seed messages (stubs/server/data/messages.json): in
 * the app's 30-day window the seed church has three sent messages, one deleted, one scheduled for
 * later; one older message and one of another church are outside it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class MessagesTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The three sent messages in the 30-day window; the deleted, scheduled, older and other-church
     * messages must never appear.
     */
    private val newestFirst = listOf("Potluck after service", "Youth group moves to Thursday", "Spring clean-up day")

    /** The screens this test opened, closed after it as the user leaves them. */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // The app runs in its default process, named after the package as on a device (Robolectric
        // leaves both names unset): WorkManager runs work only there.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        // Each test is a new process: the singletons that outlive an Application under Robolectric
        // (the process lifecycle, the messages database, WorkManager) are set up again for this one.
        ProcessLifecycleOwner::class.java.getDeclaredMethod("init\$lifecycle_process_release", Context::class.java)
            .invoke(null, app)
        // With the cached instance cleared, getDatabase builds a new database on this test's
        // Application.
        MessagesDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // LiveData posts to this test's main looper, not to the one of the test that came first.
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
        // Work of an earlier test (a sync waiting to be tried again) must not run into this one.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        // WorkManager as the Application starts it, on this test's Application (its workers' context,
        // preferences and work database), not on the first test's.
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        StubServer.start()
        // The assertions count requests with single and size, so they must see only this test's
        // requests.
        StubServer.reset()
        // The church's configuration as the start stores it after fetching it.
        ConfigHelper().getConfig(File("stubs/server/data/config.json").readText())!!.store()
        // Room refuses clearAllTables on the main thread, which under Robolectric is the test
        // thread, so it runs on its own thread and is joined.
        val clearing = Thread { MessagesDatabase.getDatabase(app).clearAllTables() }
        clearing.start()
        clearing.join()
    }

    @Test
    fun syncedMessagesShowNewestFirstWithTheUnreadCount() {
        sync()
        val list = open(Robolectric.buildActivity(MessageListActivity::class.java)).get()

        // All three window messages start unread.
        waitUntil { list.binding!!.tabsMain.getTabAt(0)!!.text == "Unread (3)" }
        // The Unread tab's "Mark all as read" is a finger's height and ends off the screen's edge.
        shadowOf(Looper.getMainLooper()).idle()
        val markAll = list.supportFragmentManager.fragments.filterIsInstance<UnreadMessagesFragment>().single()
            .requireView().findViewById<View>(R.id.markAllAsRead)
        val markAllAt = IntArray(2).also { markAll.getLocationInWindow(it) }
        assertTrue(AppDriver.fingerHigh(markAll)
            && markAllAt[0] + markAll.width < list.window.decorView.width)
        assertEquals(newestFirst, titles(receivedRows(list)))
        val query = StubServer.requests().single { it.method == "GET" && it.path == "v2/message" }.query
        assertTrue(query, query.contains("orgId=4848bd61-9389-45f6-874d-02628bafd10b"))
        // An empty modifiedSince on the first sync asks for every message.
        assertTrue(query, query.contains("modifiedSince=&"))
        assertTrue(KitUtils.hasUnreadMessages(app))
        // The Received tab's count heads its list.
        val received = list.supportFragmentManager.fragments.filterIsInstance<MessagesFragment>().single().requireView()
        val count = received.findViewById<TextView>(R.id.numberOfMessages)
        assertEquals("3", count.text.toString())
        assertTrue(count.bottom <= received.findViewById<View>(R.id.messages_recyclerview).top)

        // The home screen's Messages tile, the last, shows its unread badge.
        NavigationUtil.GO_BACK_TO_MENU = true
        val home = open(Robolectric.buildActivity(TiledNavigationActivity::class.java)).get()
        val tiles = home.findViewById<RecyclerView>(R.id.menuRecyclerView)
        // findViewHolderForAdapterPosition returns null for a position not laid out, so the grid
        // is scrolled to the last tile first.
        tiles.scrollToPosition(tiles.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        AppDriver.render(home.window.decorView, "j24-home-unread")
        val badge = tiles.findViewHolderForAdapterPosition(tiles.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.badge)
        assertTrue(badge.isShown && badge.width > 0 && badge.height > 0)
    }

    @Test
    fun openingAMessageShowsItAndMarksItRead() {
        sync()
        val list = open(Robolectric.buildActivity(MessageListActivity::class.java)).get()
        val row = receivedRows(list).single { it.findViewById<TextView>(R.id.textView).text == "Youth group moves to Thursday" }
        AppDriver.tap(row)

        val opened = shadowOf(list).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, opened.component!!.className)
        val detail = open(Robolectric.buildActivity(MessageDetailActivity::class.java, opened)).get()
        waitUntil { detail.findViewById<TextView>(R.id.messageSubject).text == "Youth group moves to Thursday" }
        AppDriver.render(detail.window.decorView, "j24-message")
        assertEquals(
            "Starting this week youth group meets Thursdays at 7 pm in the fellowship hall.",
            detail.findViewById<TextView>(R.id.messageBody).text.toString()
        )
        // Opening one message drops the unread count from 3 to 2.
        waitUntil { list.binding!!.tabsMain.getTabAt(0)!!.text == "Unread (2)" }
        // Row 1 is the opened message, second in newestFirst; its dot hides once it is read.
        waitUntil { receivedRows(list)[1].findViewById<View>(R.id.notificationDot).visibility == View.INVISIBLE }
        AppDriver.render(list.window.decorView, "j24-messages")
    }

    @Test
    fun pushOfTypeMessageShowsANotificationThatOpensTheList() {
        // The app is in the foreground (the process lifecycle sees a started screen).
        open(Robolectric.buildActivity(MessageListActivity::class.java))
        receivePush()

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(notificationManager).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Potluck after service" }
        assertEquals("Bring a dish to share.", notification.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MessageListActivity::class.java.name, tap.component!!.className)

        // The list passes the message on to its detail; the sync the push started stores it.
        val list = open(Robolectric.buildActivity(MessageListActivity::class.java, tap)).get()
        val opened = shadowOf(list).nextStartedActivity
        // The id is the push's typeId.
        assertEquals("6f1c2a10-0005-4c1e-9a01-5e3d7b2c0005", opened.getStringExtra(MessageDetailActivity.MESSAGE_ID_ARG))
        val detail = open(Robolectric.buildActivity(MessageDetailActivity::class.java, opened)).get()
        waitUntil { detail.findViewById<TextView>(R.id.messageSubject).text == "Potluck after service" }
    }

    @Test
    fun pushOfTypeMessageOnTheTiledHomeShowsAPopoverThatOpensIt() {
        val home = open(Robolectric.buildActivity(TiledNavigationActivity::class.java)).get()
        receivePush()

        // On the tiled home the push shows a popover, not only a notification.
        val popover = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        AppDriver.render(popover, "j24-push-popover")
        AppDriver.tap(popover)
        val list = open(Robolectric.buildActivity(MessageListActivity::class.java, shadowOf(home).nextStartedActivity)).get()
        val detail = open(Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(list).nextStartedActivity)).get()
        waitUntil { detail.findViewById<TextView>(R.id.messageSubject).text == "Potluck after service" }
    }

    @Test
    fun aLaterSyncAsksOnlyForChangesAndKeepsWhatWasRead() {
        sync()
        val read = Intent(app, MessageDetailActivity::class.java)
            .putExtra(MessageDetailActivity.MESSAGE_ID_ARG, "6f1c2a10-0005-4c1e-9a01-5e3d7b2c0005")
        val detail = open(Robolectric.buildActivity(MessageDetailActivity::class.java, read)).get()
        waitUntil { detail.findViewById<TextView>(R.id.messageSubject).text == "Potluck after service" }

        sync()

        val queries = StubServer.requests().filter { it.method == "GET" && it.path == "v2/message" }.map { it.query }
        assertEquals(2, queries.size)
        // The second sync sends a value in modifiedSince, so it asks only for changes.
        assertFalse(queries[1], queries[1].contains("modifiedSince=&"))
        val list = open(Robolectric.buildActivity(MessageListActivity::class.java)).get()
        // The message read between the syncs stays read.
        waitUntil { list.binding!!.tabsMain.getTabAt(0)!!.text == "Unread (2)" }
        assertEquals(newestFirst, titles(receivedRows(list)))
    }

    @Test
    fun aFailedSyncStoresNothingAndIsTriedAgain() {
        // Every GET of v2/message fails with 500, so the worker never stores anything.
        StubServer.fail("GET", "v2/message", 500)

        val info = sync()

        // ENQUEUED after a run means WorkManager has put the work back to run again.
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        val list = open(Robolectric.buildActivity(MessageListActivity::class.java)).get()
        shadowOf(Looper.getMainLooper()).idle()
        // With no messages stored the tab shows no count.
        assertEquals("Unread", list.binding!!.tabsMain.getTabAt(0)!!.text)
        assertFalse(KitUtils.hasUnreadMessages(app))
    }

    @After
    fun closeScreens() {
        // A screen left started would keep the process in the foreground for the next test.
        screens.asReversed().forEach { it.close() }
        // The process lifecycle marks the app stopped a moment after its last screen stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun <T : android.app.Activity> open(controller: ActivityController<T>): ActivityController<T> {
        screens.add(controller)
        // setup takes the screen through create, start and resume and makes it visible.
        return controller.setup()
    }

    /** Runs the MessagesWorker as the start enqueues it; returns once it has run (or is to run again). */
    private fun sync(): WorkInfo {
        val request = OneTimeWorkRequest.Builder(MessagesWorker::class.java)
            .addTag(MessageConstants.MESSAGES_WORKER_TAG)
            .build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var info: WorkInfo? = null
        waitUntil {
            info = workManager.getWorkInfoById(request.id).get()
            // A worker that asks to run again goes back to ENQUEUED with runAttemptCount above 0;
            // waiting only for a finished state would time out.
            info!!.state.isFinished || (info!!.state == WorkInfo.State.ENQUEUED && info!!.runAttemptCount > 0)
        }
        return info!!
    }

    /** A type-1 push (a new message) arrives, as Firebase hands it to the app's messaging service. */
    private fun receivePush() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "100000000000")
                .putExtra("message", """{"type": 1, "typeId": "6f1c2a10-0005-4c1e-9a01-5e3d7b2c0005",
                    "notification": {"title": "Potluck after service", "body": "Bring a dish to share."}}""")
        )
        // Runs what the service posted to the main looper, such as the notification or the
        // popover.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The rows of the "Received" tab, top first. */
    private fun receivedRows(list: MessageListActivity): List<View> {
        // Page 1 is the Received tab.
        list.binding!!.viewpagerMain.currentItem = 1
        val recycler = list.supportFragmentManager.fragments.filterIsInstance<MessagesFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.messages_recyclerview)
        waitUntil { recycler.childCount > 0 }
        // Only rows laid out are children; the three messages fit on the screen.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.textView).text.toString() }

    private fun waitUntil(condition: () -> Boolean) {
        // Deadline of 10 seconds of wall-clock time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The main looper's clock moves on with the time waited, as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Room and WorkManager work on their own threads, which need real time to pass.
            Thread.sleep(20)
        }
    }
}
