/*
 * Image view tinted with the theme's unselected text color, read from Config once when the view is
 * constructed.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.norrevex.genesisapp.models.Config

class ThemedUnselectedImageView @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attributes, defStyleAttr) {

    init {
        // One tint color for every view state.
        imageTintList = ColorStateList.valueOf(Config.themeColors.unselectedTextColor)
    }

}
