/*
 * Binds one calendar event row. Theme colours are applied once when the holder is created, bind
 * fills the text and thumbnail for each item, and a tap opens the event detail screen. The click
 * listener is set in init and reads calendarItem at tap time, so it always uses the item bound
 * most recently.
 */
package com.norrevex.genesisapp.calendar.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.calendar.models.CalendarUIModel
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout
import com.squareup.picasso.Picasso

class CalendarListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.calendarEventItemTitle)
    private val time: TextView = view.findViewById(R.id.calendarEventItemTime)
    private val imageContainer: RoundedCornerFrameLayout =
        view.findViewById(R.id.calendarEventItemImageContainer)
    private val image: ImageView = view.findViewById(R.id.calendarEventItemImage)
    private val imageMargin: Space = view.findViewById(R.id.calendarEventItemImageMargin)
    /**
     * Null until the first bind, so a tap before that does nothing.
     */
    private var calendarItem: CalendarUIModel.Item? = null

    init {
        imageContainer.setCornerColor(Config.themeColors.backgroundColor)

        image.setBackgroundColor(Config.themeColors.backgroundColorForImage)
        name.setTextColor(Config.themeColors.primaryTextColor)
        time.setTextColor(Config.themeColors.secondaryTextColor)

        view.setOnClickListener {
            calendarItem?.let { item ->
                CalendarEventDetailActivity.startActivity(
                    view.context,
                    item.apiItem
                )
            }
        }
    }

    fun bind(calendarItem: CalendarUIModel.Item) {
        this.calendarItem = calendarItem
        name.text = calendarItem.title
        time.text = calendarItem.timeText()
        // The image container and its margin space are hidden together, so a row without a
        // thumbnail leaves no gap.
        imageContainer.visibility =
            if (calendarItem.showThumbnail) View.VISIBLE else View.GONE
        imageMargin.visibility = if (calendarItem.showThumbnail) View.VISIBLE else View.GONE

        // An image is loaded on every bind, even when it is hidden. An empty URL loads the
        // placeholder directly; otherwise the placeholder shows until the URL's image arrives.
        // Loading into the same ImageView replaces any earlier request for this recycled row.
        if (calendarItem.formImageUrl.isNotEmpty()) {
            Picasso.with(image.context)
                .load(calendarItem.formImageUrl)
                .placeholder(R.drawable.calendar_placeholder)
                .into(image)
        } else {
            Picasso.with(image.context)
                .load(R.drawable.calendar_placeholder)
                .into(image)
        }
    }

    companion object {
        /**
         * Inflated without attaching, because the RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup): CalendarListViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.calendar_event_item, parent, false)
            return CalendarListViewHolder(view)
        }
    }
}
