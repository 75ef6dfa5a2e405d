/*
 * Replaces the switch track with a drawable from Config.themeDrawables and the thumb with the
 * switch_thumb resource. Both are set once, when the view is created.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config

class ThemedActionSwitch @JvmOverloads constructor(
        context: Context,
        public val attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SwitchCompat(context, attributes, defStyleAttr) {

    init {
        trackDrawable = Config.themeDrawables.switchDrawable
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.switch_thumb)
    }

}
