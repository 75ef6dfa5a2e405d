/*
 * Shows one calendar event by passing the CalendarItem from the launching Intent to a
 * CalendarEventDetailFragment in the layout's container. startActivity stores the item under the
 * "calendarItem" extra, and onCreate reads it back under that same key.
 */
package com.norrevex.genesisapp.calendar.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.models.CalendarItem
import com.norrevex.genesisapp.shared.GenesisBaseActivity

class CalendarEventDetailActivity : GenesisBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_calendar_event_detail)

        // The also block returns the non-null item, so finish() runs only when the extra is
        // missing or null, and the screen then closes without showing anything.
        intent?.getParcelableExtra<CalendarItem>("calendarItem")?.also { calendarItem ->
            val detailFragment = CalendarEventDetailFragment.newInstance(calendarItem)

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.calendarEventDetailContainer, detailFragment)
                commit()
            }
        } ?: finish()
    }

    companion object {
        fun startActivity(context: Context, calendarItem: CalendarItem) {
            val intent = Intent(context, CalendarEventDetailActivity::class.java)
                .putExtra("calendarItem", calendarItem)

            context.startActivity(intent)
        }
    }
}
