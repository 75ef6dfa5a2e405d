/*
 * A FrameLayout whose background is set to the theme's off-black/white color once, in init. Later
 * changes to Config do not reach it.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.norrevex.genesisapp.models.Config

class ThemedOffBlackWhiteFrameLayout @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributes, defStyle) {
    init {
        setBackgroundColor(Config.themeColors.offBlackWhite)
    }
}
