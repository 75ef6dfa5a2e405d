package com.norrevex.genesisapp.models

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.norrevex.genesisapp.widgets.RoundedButtonBuilder

/**
 * Sets the [view]'s background to the config's [ThemeColors.actionColor] and text color
 * to white (if it's a [Button]).
 */
fun setButtonColor(context: Context, view: View?) {
    // A null view is passed through unchanged, so only the background builder decides what a null
    // view means.
    RoundedButtonBuilder.createButtonBackground(view, Config.themeColors.actionColor)
    if (view is Button) {
        view.setTextColor(ContextCompat.getColor(context, android.R.color.white))
    }
}
