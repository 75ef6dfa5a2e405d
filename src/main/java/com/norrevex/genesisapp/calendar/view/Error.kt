/*
 * Row view holder that shows a plain error string in the calendar list, coloured with the theme's
 * secondary text colour once at construction.
 */
package com.norrevex.genesisapp.calendar.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config

class Error(
    val view: TextView   // dumb textview that only shows strings
) : RecyclerView.ViewHolder(view) {

    init {
        view.setTextColor(Config.themeColors.secondaryTextColor)
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): Error {
            // The root of the calendar_error layout must be a TextView, or this cast throws.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.calendar_error, parent, false) as TextView
            return Error(
                view
            )
        }
    }
}
