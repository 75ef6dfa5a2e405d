/*
 * Hosts the interactions screen. It reads a page id from the launching intent. It titles the
 * toolbar from the project config's menu item with that id, then places an InteractionTabsFragment
 * for the same id in the frame container.
 */
package com.norrevex.genesisapp.interactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

class InteractionsActivity : GenesisBaseActivity() {

    companion object {

        const val PAGE_ID_KEY = "pageId"

        /**
         * Launch through this method so the page id extra is always present under PAGE_ID_KEY.
         */
        fun start(context: Context, pageId: String) {
            val start = Intent(context, InteractionsActivity::class.java)
            start.putExtra(PAGE_ID_KEY, pageId)
            context.startActivity(start)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactions)
        // A missing extra gives an empty page id. If no menu item matches the id, the toolbar
        // setup is skipped.
        val pageId = intent.extras?.getString(PAGE_ID_KEY, String()).orEmpty()
        Config.projectConfig.getMenuItemByPageIdOrNull(pageId)?.let {
            setupToolbarWithTitle(it.title, false)
        }

        supportFragmentManager.beginTransaction().replace(
            R.id.frameContainer, InteractionTabsFragment.newInstance(pageId)
        ).commit()
    }
}
