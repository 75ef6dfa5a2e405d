/*
 * Gives the frame the theme background color plus a shade that shows while it is pressed. Both
 * colors are fixed at construction by shifting the color's lightness.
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

class ThemedBackgroundFrameLayout @JvmOverloads constructor(
        context: Context,
        public val attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {

    init {
        // Set background color
        val color = Config.themeColors.backgroundColor
        background = StateListDrawable().apply {
            val hsl = rgbToHsl(color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
            // A lightness under 25 is raised by 15 and anything else is lowered by 15, so 20
            // becomes 35 and 60 becomes 45.
            val rgb = hslToRgb(hsl.hue, hsl.saturation, if (hsl.lightness < 25) hsl.lightness + 15 else hsl.lightness - 15)
            val pressedColor = Color.rgb(rgb.red, rgb.green, rgb.blue)

            // Pressed is listed before the empty state set, which matches every state and would
            // otherwise always win.
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
            addState(intArrayOf(), ColorDrawable(color))
        }
    }

}
