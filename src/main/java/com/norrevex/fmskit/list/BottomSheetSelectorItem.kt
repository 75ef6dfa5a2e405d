/*
 * Holds one selector row: name, value, selection state, optional typeface, enabled flag and icon
 * resource.
 */
package com.norrevex.fmskit.list

import android.graphics.Typeface

class BottomSheetSelectorItem<T> @JvmOverloads constructor(
    val name: String,
    var selected: Boolean,
    val value: T,
    val typeface: Typeface? = null,
    val enabled: Boolean = true,
    val icon: Int? = null
)
