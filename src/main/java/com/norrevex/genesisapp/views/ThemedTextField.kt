/*
 * Outlined Material text input colored from the theme's secondary text color, with helpers that
 * read and write its inner edit text.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config

class ThemedTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox) : TextInputLayout(context, attrs, defStyle) {

    /**
     * Gives an empty string, never null, when no edit text is attached.
     */
    fun text() = editText?.text?.toString() ?: ""
    fun setText(text: String) { editText?.setText(text) }

    /**
     * Runs after inflation, so the inner edit text exists by now.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The hint keeps the secondary color's red, green and blue at alpha 128 of 255, roughly
        // half opacity.
        defaultHintTextColor = ColorStateList.valueOf(Color.argb(128, Color.red(Config.themeColors.secondaryTextColor), Color.green(Config.themeColors.secondaryTextColor), Color.blue(Config.themeColors.secondaryTextColor)))
        isHintEnabled = true

        editText?.setTextColor(Config.themeColors.secondaryTextColor)
    }

}
