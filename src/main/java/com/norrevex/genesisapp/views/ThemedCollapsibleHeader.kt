/*
 * Colors the collapse icon, the header text and the header text's compound drawables with the
 * theme's primary text color once inflation is complete.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import com.norrevex.genesisapp.models.Config

class ThemedCollapsibleHeader @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : CollapsibleHeader(context, attributes, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()

        headerCollapseView.imageTintList = ColorStateList.valueOf(Config.themeColors.primaryTextColor)
        headerTextView.setTextColor(Config.themeColors.primaryTextColor)
        // The compound drawable array has null in each slot with no drawable, and ?. skips those
        // slots.
        headerTextView.compoundDrawables.forEach {
            it?.setTint(Config.themeColors.primaryTextColor)
        }
    }
}
