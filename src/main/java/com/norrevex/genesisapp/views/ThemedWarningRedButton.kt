/*
 * Centered button filled with the theme's warning color in rounded drawables cornered by the
 * background color, switching to a lightness-shifted shade while pressed.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.utils.RoundedColorDrawable
import com.norrevex.genesisapp.utils.hslToRgb
import com.norrevex.genesisapp.utils.rgbToHsl

class ThemedWarningRedButton @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attributes, defStyleAttr) {

    init {
        setTextColor(Config.themeColors.mainButtonTextColor)
        // Clears the default press elevation animation, so pressing only changes the background.
        stateListAnimator = null
        gravity = Gravity.CENTER

        val drawable = StateListDrawable()
        // The outgoing drawable fades over 100 ms on each state change.
        drawable.setExitFadeDuration(100)

        val color = Config.themeColors.warningTextColor

        val hsl = rgbToHsl(color shr 16 and 0xff, color shr 8 and 0xff, color and 0xff)
        // Lightness under 25 gains 15 (for example, 5 becomes 20); otherwise it loses 15 (50
        // becomes 35).
        val lightness = if (hsl.lightness < 25) hsl.lightness + 15 else hsl.lightness - 15
        val darkerColor = hslToRgb(hsl.hue, hsl.saturation, lightness)

        val pressedDrawable = RoundedColorDrawable(Color.rgb(darkerColor.red, darkerColor.green, darkerColor.blue))
        pressedDrawable.setCornerColor(Config.themeColors.backgroundColor)

        val drawable2 = RoundedColorDrawable(color)
        drawable2.setCornerColor(Config.themeColors.backgroundColor)

        drawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        // Must follow the pressed entry, because the first match wins and an empty set matches
        // every state.
        drawable.addState(intArrayOf(), drawable2)
        background = drawable
    }

}
