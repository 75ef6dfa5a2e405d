package com.norrevex.genesisapp.utils

import android.content.res.Resources

/**
 * dp to pixels on the device's display.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Unlike the Int version, this keeps the fraction: 3f at density 2.625 gives 7.875.
 */
fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density
