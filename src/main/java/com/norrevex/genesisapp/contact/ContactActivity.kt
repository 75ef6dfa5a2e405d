package com.norrevex.genesisapp.contact

import android.content.Context
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.TabbedPageActivity

/**
 * The contact page (contact and prayer request forms) opened from a page item.
 */
class ContactActivity : TabbedPageActivity() {

    override val layoutId = R.layout.activity_contact

    override fun newPageFragment(pageId: String) = ContactFragment.newInstance(pageId)

    companion object {
        // Callers pass only the page id; this class is given as the activity to open.
        fun start(context: Context, pageId: String) = TabbedPageActivity.start(context, ContactActivity::class.java, pageId)
    }
}
