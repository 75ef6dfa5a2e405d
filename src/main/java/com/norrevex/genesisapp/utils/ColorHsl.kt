/*
 * HSL color as whole numbers: hue in degrees, saturation and lightness in percent.
 */
package com.norrevex.genesisapp.utils

data class ColorHsl(
    val hue: Int,
    val saturation: Int,
    val lightness: Int
)
