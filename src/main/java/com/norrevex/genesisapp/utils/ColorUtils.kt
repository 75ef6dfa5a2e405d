package com.norrevex.genesisapp.utils

import android.graphics.Color

object ColorUtils {
    fun pastelFromId(id: Int): Int {
        // mix the id into a base color
        val hex = Color.LTGRAY // can be any color, but let's try and keep it light-ish

        // pretty standard RGB color mixing, mod'd w/ some random factors from above
        // ... could be tweaked further, such as by lerp curves and normalizing, but you get the gist
        // ... also could be converted to HSV
        val r = (Color.red(hex) + id * 499 % 256) / 2
        // Each channel averages the base with id times a prime mod 256, so the result stays in
        // 0-255 for non-negative ids.
        val g = (Color.green(hex) + id * 613 % 256) / 2
        val b = (Color.blue(hex) + id * 929 % 256) / 2

        return Color.rgb(r, g, b)
    }
}
