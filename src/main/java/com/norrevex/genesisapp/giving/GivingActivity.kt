/*
 * Hosts a giving page for one page id: start() puts the id into the launching intent, and onCreate
 * reads it back. It titles the toolbar from the matching menu item when one exists, then places a
 * GivingFragment for that id in the frame container.
 */
package com.norrevex.genesisapp.giving

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.TabbedFormsActivity
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

class GivingActivity : TabbedFormsActivity() {

    companion object {

        const val PAGE_ID_KEY = "pageId"

        fun start(context: Context, pageId: String) {
            val intent = Intent(context, GivingActivity::class.java)
                .apply { putExtra(PAGE_ID_KEY, pageId) }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_giving)

        // A missing extra or missing key both become an empty string, so the lookup and the
        // fragment below always get a non-null id.
        val pageId = intent.extras?.getString(PAGE_ID_KEY, "") ?: ""

        pageId
            .let { Config.projectConfig.getMenuItemByPageIdOrNull(it) }
            ?.also { setupToolbarWithTitle(it.title, false) }


        val fragment = GivingFragment.newInstance(pageId)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameContainer, fragment)
            .commit()
    }

}
