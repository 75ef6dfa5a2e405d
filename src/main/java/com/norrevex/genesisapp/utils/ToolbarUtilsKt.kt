/*
 * Recolors every menu item title by replacing it with a plain-text copy spanned end to end with
 * the given color, so earlier title styling is dropped.
 */
@file:JvmName("ToolbarUtilsKt")

package com.norrevex.genesisapp.utils

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu

import androidx.annotation.ColorInt

fun Menu.setItemsTextColor(@ColorInt textColor: Int) {
    val count = this.size()
    for (i in 0 until count) {
        val item = this.getItem(i)
        val title = SpannableString(item.title.toString())
        title.setSpan(ForegroundColorSpan(textColor), 0, title.length, 0)
        item.title = title
    }
}
