/*
 * Shows one station as an all-caps row in the primary text colour. Its background and chevron icon
 * depend on the theme flag given at construction, with the light and dark themes using swapped
 * background colours.
 */
package com.norrevex.genesisapp.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.ThemeColors

class StationViewHolder(val view: View, private val appearance: ThemeColors, private val isLightTheme: Boolean) : GenesisViewHolder(view, appearance) {
    private val title: TextView = view.findViewById(R.id.station_select_text)
    private val entireCell = view.findViewById<ConstraintLayout>(R.id.entireCell)
    private val chevron = view.findViewById<ImageView>(R.id.select_chevron)
    private val chevronDark = view.findViewById<ImageView>(R.id.select_chevron_dark_theme)


    fun setName(name: String) {
        title.setTextColor(appearance.primaryTextColor)
        title.isAllCaps = true
        title.text = name
        // Only the dark branch changes chevron visibility. In the light theme both chevrons keep
        // whatever visibility the layout gives them.
        if (isLightTheme) {
            entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)
        } else {
            chevron.visibility = View.GONE
            chevronDark.visibility = View.VISIBLE
            entireCell.setBackgroundColor(appearance.backgroundColor)
        }
    }

}
