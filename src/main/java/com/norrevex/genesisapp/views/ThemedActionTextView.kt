/*
 * Sets the text color to the theme action color at construction; later Config changes do not reach
 * an existing view.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norrevex.genesisapp.models.Config

class ThemedActionTextView @JvmOverloads constructor(
        context: Context,
        public val attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attributes, defStyleAttr) {

    init {
        setTextColor(Config.themeColors.actionColor)
    }

}
