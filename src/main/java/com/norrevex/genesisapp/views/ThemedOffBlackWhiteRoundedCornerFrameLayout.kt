/*
 * Sets the rounded-corner layout's corner color to the theme's off-black/white value once, during
 * construction. attrs and defStyle pass to the superclass unchanged.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet

import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.widgets.RoundedCornerFrameLayout

class ThemedOffBlackWhiteRoundedCornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundedCornerFrameLayout(context, attrs, defStyle) {
    init {
        setCornerColor(Config.themeColors.offBlackWhite)
    }
}
