/*
 * Paints a divider row in the theme's toolbar background color. It binds no data, so this is set
 * once.
 */
package com.norrevex.genesisapp.pages.viewholders

import android.view.View
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.pages.PageItemViewHolder

class SectionDivider(itemView: View) : PageItemViewHolder(itemView) {
    init {
        itemView.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
    }
}
