/*
 * Shows one configured page as a scrolling list. newInstance puts the page id into the arguments,
 * and onViewCreated uses it to find the page in the project config, builds the list through
 * setupAdapter and subscribes to the event bus. Stream status events then add or remove the live
 * stream row on the adapter that is already showing. Pull to refresh runs setupAdapter again,
 * which replaces the whole adapter. A page view is logged on each start unless the host activity
 * has flagged that it just got an activity result.
 */
package com.norrevex.genesisapp.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.Events
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.shared.GenesisNavigationFragment
import com.norrevex.genesisapp.streaming.Stream
import com.norrevex.genesisapp.streaming.StreamingService

import kotlinx.coroutines.launch

import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull
import mb.android.kits.kmm.shared.config.pages.Page

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PageFragment : GenesisNavigationFragment() {

    private var page: Page? = null
    private var recyclerView: RecyclerView? = null
    private var refreshView: SwipeRefreshLayout? = null

    private val config = Config

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshView = view.findViewById(R.id.pageRefreshLayout)
        recyclerView = view.findViewById(R.id.pageRecyclerView)

        // Stop the stream service if it is running when the page opens
        if (Stream.started)
            StreamingService.StopStreamService(context, false)

        // Without arguments or an id, nothing below runs, so no adapter is set and there is no bus
        // subscription. An id that matches no configured page leaves page null, which disables
        // refresh and makes setupAdapter return at once.
        arguments?.let { arguments ->
            arguments[ID_KEY]?.let { id ->
                page = config.projectConfig.pages.firstOrNull { page ->  page.id == id }

                // If the page has content that has the possibility to refresh, enable the refresh view.
                refreshView?.isEnabled = page?.let { it.hasRefreshableContent() } ?: false

                // A refresh fetches the sermons and events again and builds a new adapter instead
                // of updating the current one.
                refreshView?.setOnRefreshListener {
                    setupAdapter()
                }

                setupAdapter()

                // Listen for live stream events
                if (!EventBus.getDefault().isRegistered(this))
                    // EventBus throws if a subscriber registers twice, and onViewCreated runs
                    // again each time the view is recreated, hence the check.
                    EventBus.getDefault().register(this)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        logAnalyticsForScreen()
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()

        configureToolbar(showToolbar = true, showTabs = false)
    }

    private fun setupAdapter() {
        val page = this.page ?: return
        // pageItems suspends until every sermon and event fetch has answered, so it runs in a
        // coroutine tied to the fragment's lifecycle.
        lifecycleScope.launch {
            // The fragment may be detached by the time the coroutine runs; in that case the list
            // is left as it was.
            val activity = activity ?: return@launch
            if (page.hasRefreshableContent()) {
                refreshView?.isRefreshing = true
            }

            recyclerView?.adapter = PageAdapter(page.pageItems(), activity)
            refreshView?.isRefreshing = false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStreamStatusUpdateEvent(streamStatusUpdate: Events.StreamStatusUpdate) {

        val streamNotLiveOrDisabled = !Stream.liveAndEnabled

        if (streamNotLiveOrDisabled) {
            // Before setupAdapter's coroutine has set an adapter, the cast gives null and the
            // update is dropped.
            val pageAdapter = recyclerView?.adapter as? PageAdapter
            pageAdapter?.removeStreamItem()
        } else {
            // When the stream is live and enabled, only a page holding sermons or events gets the
            // stream row.
            page?.let { page ->
                if (page.isDiscoverPage()) {
                    val pageAdapter = recyclerView?.adapter as? PageAdapter
                    pageAdapter?.addStreamItem()
                }
            }
        }
    }

    private fun logAnalyticsForScreen() {
        try {
            // When the activity is null or of another type, this cast throws; the catch logs it
            // and no page view is recorded.
            val activity = activity as GenesisBaseActivity
            if (!activity.activityResultCalled) {
                val id = arguments?.getString(ID_KEY, "") ?: ""
                // With no menu item for the id, the title falls back to the PAGES event name.
                val menuItemTitle = Config.projectConfig.getMenuItemByPageIdOrNull(id)?.title
                    ?: MbaTypes.EventNames.PAGES.eventName

                if (page?.isDiscoverPage() == true)
                    AnalyticsEvent.logPageView(MbaTypes.EventNames.DISCOVER, menuItemTitle)
                else
                    AnalyticsEvent.logPageView(MbaTypes.EventNames.PAGES, menuItemTitle)
            } else {
                // Skips exactly one start, so returning from an activity result is not counted as
                // a second page view.
                activity.activityResultCalled = false
            }
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    companion object {
        /**
         * Written by newInstance and read back both by onViewCreated and by the analytics code.
         */
        private const val ID_KEY = "id"

        @JvmStatic
        fun newInstance(pageId: String): PageFragment {
            val fragment = PageFragment()

            val args = Bundle()
            args.putString(ID_KEY, pageId)

            fragment.arguments = args

            return fragment
        }
    }

}
