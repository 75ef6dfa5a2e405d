/*
 * Shows a section title in the theme accent color. The color is applied once, when the view is
 * looked up. bind only replaces the text, so a recycled holder keeps its color.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.view.View
import android.widget.TextView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItem
import com.norrevex.genesisapp.pages.PageItemViewHolder

class Title(itemView: View) : PageItemViewHolder(itemView) {
    //region Properties.Private
    private val titleView: TextView = itemView.findViewById<TextView>(R.id.pageItemTitleText).apply {
        setTextColor(Config.themeColors.accentColor)
    }
    //endregion

    //region Public Functions
    fun bind(item: PageItem.SectionTitle) {
        titleView.text = item.title
    }
    //endregion
}
