/*
 * Shows the people tabs for one menu page. start passes the page id in the intent, and onCreate
 * titles the toolbar from the matching menu item and loads the tabs fragment for that id.
 */
package com.norrevex.genesisapp.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.TabbedFormsActivity
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

class PeopleActivity : TabbedFormsActivity() {
    companion object {
        const val PAGE_ID_KEY = "pageId"

        fun start(context: Context, pageId: String) {
            val intent = Intent(context, PeopleActivity::class.java)
            intent.putExtra(PAGE_ID_KEY, pageId)
            context.startActivity(intent)
        }
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_people)

        // A missing extra yields an empty id, which is still used for the menu lookup and the
        // fragment.
        val pageId = intent.extras?.getString(PAGE_ID_KEY, "") ?: ""

        val menuItem = Config.projectConfig.getMenuItemByPageIdOrNull(pageId)

        // Without a matching menu item the toolbar title is left unset.
        if (menuItem != null)
            setupToolbarWithTitle(menuItem.title, false)

        supportFragmentManager.beginTransaction().replace(R.id.frameContainer, PeopleTabsFragmentKt.newInstance(pageId)).commit()
    }
}
