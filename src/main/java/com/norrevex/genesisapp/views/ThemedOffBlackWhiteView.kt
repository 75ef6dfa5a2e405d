/*
 * Despite its name, this is a LinearLayoutCompat. Its background is set to the theme's
 * off-black/white color once, during construction.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import com.norrevex.genesisapp.models.Config

class ThemedOffBlackWhiteView @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attributes, defStyleAttr) {
    init {
        setBackgroundColor(Config.themeColors.offBlackWhite)
    }
}
