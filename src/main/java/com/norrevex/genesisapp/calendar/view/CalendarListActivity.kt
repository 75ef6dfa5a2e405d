/*
 * Hosts the calendar list for one configured page. start puts the page id in the Intent, and
 * onCreate reads it back, defaulting to an empty string. The toolbar is titled from the project
 * config's menu item for that page only when one exists. A CalendarListFragment for the same page
 * id is then placed in the frame container.
 */
package com.norrevex.genesisapp.calendar.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import mb.android.kits.kmm.shared.config.getMenuItemByPageIdOrNull

class CalendarListActivity : GenesisBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_calendar)

        val pageId = intent?.extras?.getString(PAGE_ID_KEY, "") ?: ""

        // Screen name
        val menuItem = Config.projectConfig.getMenuItemByPageIdOrNull(pageId)
        if (menuItem != null) {
            setupToolbarWithTitle(menuItem.title, false)
        }

        val calendarFragment = CalendarListFragment.newInstance(pageId)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameContainer, calendarFragment)
            commit()
        }
    }

    companion object {
        const val PAGE_ID_KEY = "pageId"

        fun start(context: Context, pageId: String) {
            val intent = Intent(context, CalendarListActivity::class.java).also {
                it.putExtra(PAGE_ID_KEY, pageId)
            }
            context.startActivity(intent)
        }
    }
}
