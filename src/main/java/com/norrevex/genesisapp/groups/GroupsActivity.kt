/*
 * Hosts the groups tabs for one menu page. start packs the page id into the intent, and onCreate
 * reads it back, titles the toolbar from the matching menu item and places a GroupTabsFragment for
 * that page in the frame container.
 */
package com.norrevex.genesisapp.groups

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.TabbedFormsActivity

import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

class GroupsActivity : TabbedFormsActivity() {

    companion object {
        const val PAGE_ID_KEY = "pageId"

        fun start(context: Context, pageId: String) {
            val intent = Intent(context, GroupsActivity::class.java)
            intent.putExtra(PAGE_ID_KEY, pageId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_groups)

        // A missing extra becomes an empty page id rather than null.
        val pageId = intent.extras?.getString(PAGE_ID_KEY, "") ?: ""
        // If no menu item matches the page id, this step sets no toolbar title.
        Config.projectConfig.getMenuItemByPageIdOrNull(pageId)?.let {
            setupToolbarWithTitle(it.title, false)
        }

        // This runs on every onCreate, so after recreation a fresh tabs fragment replaces the
        // restored one.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameContainer, GroupTabsFragment.newInstance(pageId))
            .commit()
    }
}
