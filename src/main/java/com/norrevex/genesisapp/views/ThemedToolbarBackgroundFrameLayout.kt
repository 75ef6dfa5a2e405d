/*
 * Frame layout using the theme's toolbar color as its background, with a shifted shade shown while
 * pressed.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.utils.hslToRgb
import com.norrevex.genesisapp.utils.rgbToHsl

class ThemedToolbarBackgroundFrameLayout @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributes, defStyleAttr) {

    init {
        val color = Config.themeColors.toolbarBackgroundColor

        val drawable = StateListDrawable()
        // Pressed state: lighten dark colors, darken the rest
        val hsl = rgbToHsl(color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
        // For example, lightness 10 becomes 25 and 60 becomes 45; the shifts above read red, green
        // and blue from the packed ARGB color int.
        val lightness = if (hsl.lightness < 25) hsl.lightness + 15 else hsl.lightness - 15
        val pressedColor = hslToRgb(hsl.hue, hsl.saturation, lightness)
        drawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(Color.rgb(pressedColor.red, pressedColor.green, pressedColor.blue)))
        // The empty state set matches every state, so it must follow the pressed entry or the
        // pressed shade would never show.
        drawable.addState(intArrayOf(), ColorDrawable(color))
        background = drawable
    }

}
