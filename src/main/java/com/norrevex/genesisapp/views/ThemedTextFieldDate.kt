/*
 * Frame layout expected to hold an image view as its second child and a ThemedTextField somewhere
 * inside; it tints the image after inflation and fills the field with a date converted by
 * apiToSlashFormat.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.utils.apiToSlashFormat

class ThemedTextFieldDate @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The second child must be an AppCompatImageView, or this cast throws a
        // ClassCastException.
        val calendarImageView = getChildAt(1) as AppCompatImageView
        calendarImageView.imageTintList = ColorStateList.valueOf(Config.themeColors.secondaryTextColor)
    }

    fun setDate(responseDateString: String) {
        // Requires a ThemedTextField with the id themedTextFieldDate among the descendants.
        val themedTextField = findViewById<ThemedTextField>(R.id.themedTextFieldDate)
        themedTextField.setText(apiToSlashFormat(responseDateString))
    }

}
