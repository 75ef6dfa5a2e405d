/*
 * Text view drawn in the theme's unselected text color, read from Config once at construction, so
 * a later theme change leaves existing instances unchanged.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norrevex.genesisapp.models.Config

class ThemedUnselectedTextView @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributes, defStyleAttr) {

    init {
        setTextColor(Config.themeColors.unselectedTextColor)
    }

}
