package com.norrevex.genesisapp.utils

import android.os.Build

/**
 * The device's maker and model, e.g. "Google Pixel 7"; just the model when it already starts with
 * the maker's name.
 */
fun getDeviceName(): String {
    // Only the first letter is capitalized, e.g. samsung becomes Samsung.
    val manufacturer = Build.MANUFACTURER.replaceFirstChar { it.uppercase() }
    return if (Build.MODEL.startsWith(Build.MANUFACTURER, ignoreCase = true)) Build.MODEL
    else "$manufacturer ${Build.MODEL}"
}
