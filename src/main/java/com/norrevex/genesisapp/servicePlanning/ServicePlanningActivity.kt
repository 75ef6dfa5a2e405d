/*
 * Hosts service planning for one menu page. start() puts the page id into the launching intent,
 * and onCreate reads it back. onCreate then titles the toolbar from the matching menu item in
 * Config.projectConfig and loads ServicePlanningTabsFragment for that page into frameContainer.
 */
package com.norrevex.genesisapp.servicePlanning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

class ServicePlanningActivity : GenesisBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interactions)

        // Missing extras or a missing key both yield an empty page id, which is still passed to
        // the menu lookup and to the tabs fragment.
        val pageId = intent.extras?.getString(PAGE_ID_KEY, "") ?: ""

        // If no menu item matches the id, setupToolbarWithTitle is not called.
        Config.projectConfig.getMenuItemByPageIdOrNull(pageId)?.let {
            setupToolbarWithTitle(it.title, false)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, ServicePlanningTabsFragment.newInstance(pageId))
            .commit()
    }

    companion object {

        const val PAGE_ID_KEY = "pageId"

        fun start(context: Context, pageId: String) {
            val intent = Intent(context, ServicePlanningActivity::class.java).apply {
                putExtra(PAGE_ID_KEY, pageId)
            }
            context.startActivity(intent)
        }
    }
}
