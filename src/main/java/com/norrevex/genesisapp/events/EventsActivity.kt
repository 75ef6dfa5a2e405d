package com.norrevex.genesisapp.events

import android.content.Context
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.TabbedPageActivity

/**
 * The events page (upcoming forms and my registrations) opened from a page item.
 */
class EventsActivity : TabbedPageActivity() {

    override val layoutId = R.layout.activity_events

    /**
     * The page id is handed on unchanged; the base activity decides when a page fragment is made.
     */
    override fun newPageFragment(pageId: String) = EventsFragment.newInstance(pageId)

    companion object {
        fun start(context: Context, pageId: String) = TabbedPageActivity.start(context, EventsActivity::class.java, pageId)
    }
}
