/*
 * TextView helpers that resolve text from the application's resources and spread a drawable array
 * over the four compound drawable slots.
 */
@file:JvmName("TextViewUtilsKt")

package com.norrevex.genesisapp.utils

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.StringRes

import com.norrevex.genesisapp.GenesisAppApplication

fun TextView.setText(@StringRes stringRes: Int, vararg formatArgs: Any) {
    val context = GenesisAppApplication.getInstance()
    text = context.getString(stringRes, *formatArgs)
}

/**
 * Slots are left, top, right, bottom; a null array clears all four.
 */
fun TextView.setCompoundDrawables(drawables: Array<Drawable?>?) =
    setCompoundDrawables(drawables?.get(0), drawables?.get(1), drawables?.get(2), drawables?.get(3))
