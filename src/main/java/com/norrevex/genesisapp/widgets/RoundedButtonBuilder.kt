package com.norrevex.genesisapp.widgets

import android.view.View
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.utils.RoundedColorDrawable

/**
 * Backgrounds for the app's buttons.
 */
object RoundedButtonBuilder {

    /**
     * Gives [view] a rounded background filled with [color], without a border; a null view is left
     * alone.
     */
    fun createButtonBackground(view: View?, color: Int) {
        view ?: return
        // Border width 0 leaves only the fill. The radius is the same one RoundedColorDrawable
        // uses.
        KitUtils.setRoundedDrawable(view, RoundedColorDrawable.radiusPx, color, 0, view.context)
    }
}
