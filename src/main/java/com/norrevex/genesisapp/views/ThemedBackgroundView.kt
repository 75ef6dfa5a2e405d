/*
 * Gives the view a two-state background built from the theme's background color. The normal state
 * shows that color as is. The pressed state shows a lighter or darker shade, made by moving the
 * color's lightness in HSL space.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View

import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.utils.hslToRgb
import com.norrevex.genesisapp.utils.rgbToHsl

class ThemedBackgroundView @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributes, defStyleAttr) {
    init {
        val colorInInt = Config.themeColors.backgroundColor

        val stateList = StateListDrawable()
        val rippleDrawableStateSet = intArrayOf()

        // Takes the red, green and blue bytes out of the packed color int and drops alpha, so the
        // pressed shade built by Color.rgb is always opaque.
        val hsl = rgbToHsl(colorInInt.shr(16).and(0xFF), colorInInt.shr(8).and(0xFF), colorInInt.and(0xFF))

        // Dark colors get lighter and others get darker, so the pressed shade stays visible. For
        // example, lightness 10 becomes 25, and lightness 60 becomes 45.
        val l = if (hsl.lightness < 25) hsl.lightness + 15 else hsl.lightness - 15
        val rgb = hslToRgb(hsl.hue, hsl.saturation, l)
        val adjustedColor = Color.rgb(rgb.red, rgb.green, rgb.blue)

        // android's special state for when a button, toggle etc is pressed.
        val pressedState = IntArray(1).apply {
            this[0] = android.R.attr.state_pressed
        }

        stateList.addState(pressedState, ColorDrawable(adjustedColor))
        // The empty state set matches every state. StateListDrawable uses the first set that
        // matches, so this entry must come after the pressed entry, or the pressed shade would
        // never show.
        stateList.addState(rippleDrawableStateSet, ColorDrawable(colorInInt))

        background = stateList
    }
}
