/*
 * An outlined button styled from the theme. Its background is a state list of two rounded,
 * outlined drawables. The normal state is filled with the toolbar background color, and the
 * pressed state is filled with a lightness-shifted version of that color. The text uses the
 * primary text color. Compound drawables are tinted on the first draw, not in init.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.StateListDrawable
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.utils.OutlineRoundedColorDrawable
import com.norrevex.genesisapp.utils.hslToRgb
import com.norrevex.genesisapp.utils.rgbToHsl

class ThemedPrimaryMaterialOutlineButton @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attributes, defStyleAttr) {
    init {
        setTextColor(Config.themeColors.primaryTextColor)
        // Removes any state list animator from the button style, so only the background drawable
        // reacts to presses.
        stateListAnimator = null
        gravity = Gravity.CENTER
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.gridHalf)

        // The left and right padding use the full grid dimension, and the top and bottom use a
        // quarter grid.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.grid),
            resources.getDimensionPixelSize(R.dimen.gridQuarter),
            resources.getDimensionPixelSize(R.dimen.grid),
            resources.getDimensionPixelSize(R.dimen.gridQuarter)
        )

        val stateList = StateListDrawable().apply {
            // When the drawable leaves a state, such as on release after a press, it fades out
            // over 100 ms instead of switching at once.
            setExitFadeDuration(100)
        }
        // This value is the toolbar background color, unchanged. It is the normal fill, and the
        // pressed fill is derived from it.
        val adjustedColor = Config.themeColors.toolbarBackgroundColor

        val hsl = rgbToHsl(adjustedColor.shr(16).and(0xFF), adjustedColor.shr(8).and(0xFF), adjustedColor.and(0xFF))

        // Same rule as the plain themed background: lightness below 25 goes up by 15, and anything
        // else goes down by 15. For example, 70 becomes 55.
        val l = if (hsl.lightness < 25) hsl.lightness + 15 else hsl.lightness - 15
        val rgb = hslToRgb(hsl.hue, hsl.saturation, l)
        val adjustedFillColor = Color.rgb(rgb.red, rgb.green, rgb.blue)

        val pressedColor = OutlineRoundedColorDrawable(adjustedFillColor).apply {
            cornerColor = Config.themeColors.backgroundColor
            outlineColor = Config.themeColors.primaryTextColor
        }

        // Both drawables share the same corner and outline colors, so only the fill changes
        // between the two states.
        val rippleColor = OutlineRoundedColorDrawable(adjustedColor).apply {
            cornerColor = Config.themeColors.backgroundColor
            outlineColor = Config.themeColors.primaryTextColor
        }

        stateList.addState(intArrayOf(android.R.attr.state_pressed), pressedColor)
        // This catch-all empty state set must follow the pressed entry, because the first matching
        // entry wins.
        stateList.addState(intArrayOf(), rippleColor)
        background = stateList
    }

    /**
     * Set to false after the first onDraw, so the tint is applied only once.
     */
    var firstDraw = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Tinting at the first draw, not in init, also covers compound drawables set after
        // construction but before the view first draws. Drawables set after that are not tinted.
        if (firstDraw) {
            compoundDrawables.forEach {
                it?.setTint(Config.themeColors.primaryTextColor)
            }

            firstDraw = false
        }
    }
}
