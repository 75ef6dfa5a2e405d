/*
 * A flat button whose text and compound drawables take the theme's primary text color.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.norrevex.genesisapp.models.Config

class ThemedPrimaryFlatButton @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attributes, defStyleAttr) {
    init {
        setTextColor(Config.themeColors.primaryTextColor)
        // Only drawables that exist when init runs are tinted. Any drawable set later keeps its
        // own color.
        compoundDrawables.forEach {
            it?.setTint(Config.themeColors.primaryTextColor)
        }
    }
}
