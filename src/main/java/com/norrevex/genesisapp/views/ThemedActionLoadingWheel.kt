/*
 * Tints the indeterminate spinner with the theme action color, read once from Config at
 * construction, so later Config changes do not recolor an existing wheel.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.norrevex.genesisapp.models.Config

class ThemedActionLoadingWheel @JvmOverloads constructor(
        context: Context,
        public val attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ProgressBar(context, attributes, defStyleAttr) {

    init {
        indeterminateTintList = ColorStateList.valueOf(Config.themeColors.actionColor)
    }

}
