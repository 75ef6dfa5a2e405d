/*
 * Text view drawn in the theme's secondary text color, taken from Config once during construction,
 * so later theme changes don't reach existing instances.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norrevex.genesisapp.models.Config

class ThemedSecondaryTextView @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributes, defStyleAttr) {

    init {
        setTextColor(Config.themeColors.secondaryTextColor)
    }

}
