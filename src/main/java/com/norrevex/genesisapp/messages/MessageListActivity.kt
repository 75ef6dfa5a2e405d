/*
 * Runs the messages screen: a tab layout tied to a view pager fed by MessagesPagerAdapter, themed
 * from Config.themeColors, with pull-to-refresh that queues a MessagesWorker job. When it is
 * started with a message id extra and the shared BACK_PRESSED flag is unset, it forwards that id
 * and the out-of-app flag to MessageDetailActivity and marks itself as a pass-through, so onResume
 * skips the page-view analytics once. setUnreadTitle lets other code put an unread count on the
 * first tab's label.
 */
package com.norrevex.genesisapp.messages

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivityMessagesBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.helpers.NavigationUtil
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.Events
import com.norrevex.genesisapp.models.currentMenuId
import com.norrevex.genesisapp.shared.TabbedFormsActivity
import com.norrevex.genesisapp.workers.MessagesWorker

import java.util.concurrent.TimeUnit

class MessageListActivity : TabbedFormsActivity(), GestureDetector.OnGestureListener{
    var binding: ActivityMessagesBinding? = null
    private var mDetector: GestureDetector? = null

    companion object {
        /**
         * Kept in the companion so its value carries over between instances; when it is true,
         * onCreate does not forward a message id and resets it to false.
         */
        var BACK_PRESSED = false
    }

    /**
     * Screen name that logAnalyticsForScreen passes to trackScreenView.
     */
    var SCREEN_NAME = "Profile"

    // True while this screen only forwards a notification's message to the detail screen
    var beingUsedAsAPassThroughScreen = false

    /**
     * Replaced on every refresh and posted through mHandler to stop the spinner.
     */
    private lateinit var mRunnable: Runnable
    /**
     * Created in setupSwipeRefresh, which onCreate calls, so it exists before any refresh gesture
     * can reach it.
     */
    private lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var ctx: Context = this

        // Inflate the layout using view binding
        binding = ActivityMessagesBinding.inflate(LayoutInflater.from(ctx))
        // Set the content view to the root of the layout
        setContentView(binding?.root)

        // Setup up the pager adapter using the Activity's
        // support fragment manager. Assign this pager adapter
        // to our view pager. Then relate this pager adapter and view pager
        // to our tab layout
        val adapter = MessagesPagerAdapter(supportFragmentManager)
        // The adapter is assigned before setupWithViewPager because the tab layout builds its tabs
        // from the pager adapter's pages.
        binding?.viewpagerMain?.adapter = adapter
        binding?.tabsMain?.setupWithViewPager(binding?.viewpagerMain)

        styleMessages()
        setupSwipeRefresh()

        demoAppSetup();

        var intent = intent
        if (intent != null) {
            // Both extras are copied into the detail intent and then removed from this activity's
            // intent, so later reads of getIntent find no message id to forward.
            if (intent.hasExtra(MessageDetailActivity.MESSAGE_ID_ARG) && !BACK_PRESSED) {
                beingUsedAsAPassThroughScreen = true
                val i = Intent(ctx, MessageDetailActivity::class.java)
                i.putExtra(
                        MessageDetailActivity.MESSAGE_FROM_OUT_OF_APP_NOTIFICATION,
                        intent.getBooleanExtra(MessageDetailActivity.MESSAGE_FROM_OUT_OF_APP_NOTIFICATION, false)
                )
                i.putExtra(
                        MessageDetailActivity.MESSAGE_ID_ARG,
                        intent.getStringExtra(MessageDetailActivity.MESSAGE_ID_ARG)
                )
                intent.removeExtra(MessageDetailActivity.MESSAGE_ID_ARG)
                intent.removeExtra(MessageDetailActivity.MESSAGE_FROM_OUT_OF_APP_NOTIFICATION)
                startActivity(i)
            } else {
                // Any launch that does not forward clears both flags, so a single back press
                // suppresses forwarding only once.
                BACK_PRESSED = false
                beingUsedAsAPassThroughScreen = false
            }
        }
    }

    private fun setupSwipeRefresh() {
        mHandler = Handler()
        // Each pull enqueues a one-time MessagesWorker job tagged MESSAGES_WORKER_TAG and hides
        // the spinner after a fixed 2 seconds (2000 ms), whether or not the work has finished.
        binding?.swiperefresh?.setOnRefreshListener {
            val workManager = WorkManager.getInstance()

            val request = OneTimeWorkRequest.Builder(MessagesWorker::class.java)
                .addTag(MessageConstants.MESSAGES_WORKER_TAG)
                .build()
            workManager.enqueue(request)

            mRunnable = Runnable { binding?.swiperefresh?.isRefreshing = false }
            mHandler.postDelayed(mRunnable, TimeUnit.SECONDS.toMillis(2))
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.backButton?.setOnClickListener({
            // With no current menu id, the back button opens the app's starting menu; otherwise it
            // just closes this screen.
            if (currentMenuId.isEmpty()) {
                startActivity(NavigationUtil.getStartingMenuIntent(this))
            } else {
                finish()
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // The page view is skipped only for the pass-through launch; the flag is then reset, so
        // later resumes, such as returning from the detail screen, are logged.
        if (!beingUsedAsAPassThroughScreen) {
            logAnalyticsForScreen()
        }
        beingUsedAsAPassThroughScreen = false
    }

    private fun logAnalyticsForScreen() {
        // Analytics failures are logged and swallowed so they cannot crash the screen.
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.MESSAGES)
            trackScreenView(SCREEN_NAME)
        } catch (e: java.lang.Exception) {
            Logging.logException(e)
        }
    }

    private fun styleMessages() {
        binding?.screenTitle?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.closeIcon?.setColorFilter(Config.themeColors.tintColor, PorterDuff.Mode.SRC_IN)
        binding?.header?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        binding?.tabsMain?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        binding?.tabsMain?.setSelectedTabIndicatorColor(Config.themeColors.actionColor)
        // Unselected tabs use the secondary text color and the selected tab uses the primary one.
        binding?.tabsMain?.setTabTextColors(
            Config.themeColors.primaryTextColorMDSecondaryText,
            Config.themeColors.primaryTextColor
        )
    }

    /**
     * Relabels tab 0: a count of 3 gives "Unread (3)", while 0 or a negative count gives plain
     * "Unread".
     */
    fun setUnreadTitle(numberOfUnread : Int) {
        if (numberOfUnread > 0)
            binding?.tabsMain?.getTabAt(0)?.text =  "Unread ($numberOfUnread)"
        else
            binding?.tabsMain?.getTabAt(0)?.text = "Unread"
    }

    /**
     * The gesture callbacks do nothing, and those that return a value return false, so no gesture
     * is reported as consumed.
     */
    override fun onShowPress(event: MotionEvent) {
    }

    override fun onDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onNotificationReceived(event: Events.NotificationReceived?) {

    }

    private fun exitDialog() {
        var exitIntent = Intent(this, ExitActivity::class.java)
        startActivity(exitIntent)
    }

    internal fun demoAppSetup(){
    }
}
