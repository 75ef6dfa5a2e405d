/*
 * Builds a button whose colors come from Config.themeColors at construction. Its rounded
 * background switches to a lighter or darker shade of the action color while the button is
 * pressed.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.utils.RoundedColorDrawable
import com.norrevex.genesisapp.utils.hslToRgb
import com.norrevex.genesisapp.utils.rgbToHsl
import android.graphics.drawable.StateListDrawable

class ThemedActionButton @JvmOverloads constructor(
        context: Context,
        public val attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatButton(context, attributes, defStyleAttr) {

    init {
        setTextColor(Config.themeColors.mainButtonTextColor)
        // Clearing the state-list animator leaves the background drawable as the only press
        // feedback.
        stateListAnimator = null
        gravity = Gravity.CENTER

        background = StateListDrawable().apply {
            setExitFadeDuration(100)
            val color = Config.themeColors.actionColor
            // Unpacks red, green and blue from the packed int; for example, 0xFF3366CC gives 51,
            // 102 and 204.
            val hsl = rgbToHsl(color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
            // Dark colors are lightened and others darkened by 15: a lightness of 10 becomes 25,
            // and 50 becomes 35.
            val rgb = hslToRgb(hsl.hue, hsl.saturation, if (hsl.lightness < 25) hsl.lightness + 15 else hsl.lightness - 15)
            // Color.rgb yields a fully opaque color whatever the original alpha was.
            val pressedColor = Color.rgb(rgb.red, rgb.green, rgb.blue)

            // Apply background color
            val pressedDrawable = RoundedColorDrawable(pressedColor)
            pressedDrawable.setCornerColor(Config.themeColors.backgroundColor)

            val defaultDrawable = RoundedColorDrawable(color)
            defaultDrawable.setCornerColor(Config.themeColors.backgroundColor)

            // The pressed entry goes first because the list is matched in order and the empty
            // state set matches anything.
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(intArrayOf(), defaultDrawable)
        }
    }

}
