package com.norrevex.genesisapp.navigation.tabs

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.models.ThemeColors
import com.norrevex.genesisapp.view_holders.GenesisViewHolder
import mb.android.kits.kmm.shared.config.menu.Menu

/**
 * Provides a reference and methods for a single view in [more_frag] recycler view
 *
 * @param view The [View] of the single Cell item for Menu item [Menu].MenuItem
 * @param appearance An instance of [ThemeColors] containing visual control properties
 */

class MoreMenuViewHolder(val view: View, val appearance: ThemeColors): GenesisViewHolder(view, appearance) {

    /**
     * Both views must exist in more_cell_item or findViewById fails when the holder is built.
     */
    private val name: TextView = view.findViewById(R.id.more_name)
    private  val icon: ImageView = view.findViewById(R.id.more_icon)

    /**
     * Uses data from [Menu].MenuItem object to set resource values for [name] ([TextView]) and
     * [icon] ([ImageView]).
     * Also configures the Icon color using specifications from [ThemeColors]
     *
     * @param item [Menu].MenuItem object used to populate the [more_frag] recycler view.
     */

    fun setMenuItem(item: Menu.MenuItem) {
        name.text = item.title

        // The drawable is looked up by the icon name converted to a resource id; a null drawable
        // leaves the previous image in a recycled cell.
        val iconSmall = ContextCompat.getDrawable(this.view.context, KitUtils.getResourceId(item.icon))
        // SRC_ATOP tints only the icon's opaque pixels with the theme color, keeping its shape.
        iconSmall?.setColorFilter(appearance.menuIconColor, PorterDuff.Mode.SRC_ATOP)

        iconSmall?.let {
            icon.setImageDrawable(iconSmall)
        }
    }
}
