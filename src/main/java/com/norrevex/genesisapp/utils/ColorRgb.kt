/*
 * RGB color; hslToRgb fills each channel with 0 to 255.
 */
package com.norrevex.genesisapp.utils

data class ColorRgb(
    val red: Int,
    val green: Int,
    val blue: Int,
)
