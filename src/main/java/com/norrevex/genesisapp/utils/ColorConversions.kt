/*
 * Converts between RGB channels (0 to 255) and whole-number HSL (hue in degrees, saturation and
 * lightness in percent), and derives pressed-state colors from packed color Ints. Rounding to
 * whole numbers lets round trips drift slightly.
 */
package com.norrevex.genesisapp.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Example: (255, 0, 0) has delta 1 with red as the maximum, giving hue 0, lightness 0.5 and
 * saturation 1, so ColorHsl(0, 100, 50).
 */
fun rgbToHsl(red: Int, green: Int, blue: Int): ColorHsl {
    val r = red / 255f
    val g = green / 255f
    val b = blue / 255f
    val cMax = max(max(r, g), b)
    val cMin = min(min(r, g), b)
    val delta = cMax - cMin

    val hue = when {
        delta == 0f -> 0f
        // Red-dominant colors can give a negative angle, fixed by adding 360: (255, 0, 128) gives
        // about -30, so hue 330.
        cMax == r -> ((g - b) / delta) % 6 * 60
        cMax == g -> ((b - r) / delta + 2) * 60
        else -> ((r - g) / delta + 4) * 60
    }.let { if (it < 0) it + 360 else it }

    val lightness = (cMax + cMin) / 2f
    val saturation = if (delta == 0f) 0f else delta / (1 - abs(2 * lightness - 1))

    return ColorHsl(
        hue.roundToInt(),
        (saturation * 100).roundToInt(),
        (lightness * 100).roundToInt()
    )
}

/**
 * Saturation 0 gives grey: lightness 50 gives 127.5, rounded to 128 on each channel.
 */
fun hslToRgb(hue: Int, saturation: Int, lightness: Int): ColorRgb {
    val h = hue / 360f
    val s = saturation / 100f
    val l = lightness / 100f
    val rgb = if (s == 0f) {
        (l * 255).roundToInt().let { ColorRgb(it, it, it) }
    } else {
        val q = if (l < 0.5f) l * (1 + s) else l + s - l * s
        val p = 2 * l - q
        val r = hueToRgb(p, q, h + 1f / 3)
        val g = hueToRgb(p, q, h)
        val b = hueToRgb(p, q, h - 1f / 3)

        ColorRgb((r * 255).roundToInt(), (g * 255).roundToInt(), (b * 255).roundToInt())
    }

    return rgb
}

val Int.pressedColor: Int
    get() {
        val hsl = rgbToHsl(red, green, blue)
        val lightness = hsl.lightness
        // Dark colors get lighter and the rest darker: 20 becomes 35, 60 becomes 45.
        val pressedColor = if(lightness < 25) {
            lightness + 15
        } else {
            lightness - 15
        }

        val rgb = hslToRgb(hsl.hue, hsl.saturation, pressedColor)

        return Color.rgb(rgb.red, rgb.green, rgb.blue)
    }

val Int.alpha50: Int
    get() {
        return Color.argb(128, red, green, blue)
    }

val Int.stateList: StateListDrawable
    get() {
        val stateListDrawable = StateListDrawable()
        // The pressed state goes first, because the empty state set matches every state and wins
        // if listed earlier.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
        stateListDrawable.addState(intArrayOf(), ColorDrawable(this))
        return stateListDrawable
    }

private fun hueToRgb(p: Float, q: Float, h: Float): Float {
    // Wraps the hue back into 0..1 once, which is enough for the one-third shifts hslToRgb
    // applies.
    val hu = if (h < 0) h + 1 else if (h > 1) h - 1 else h
    return when {
        hu < 1f / 6 -> p + ((q - p) * 6 * hu)
        hu < 1f / 2 -> q
        hu < 2f / 3 -> p + ((q - p) * (2f / 3 - hu) * 6)
        else -> p
    }
}
