/*
 * An image view that tints its image with the theme's primary text color. A single-color
 * ColorStateList gives the same tint in every state.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.norrevex.genesisapp.models.Config

class ThemedPrimaryImageView @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attributes, defStyleAttr) {
    init {
        imageTintList = ColorStateList.valueOf(Config.themeColors.primaryTextColor)
    }
}
