/*
 * A radio button that only changes the default third constructor argument to the
 * MaterialComponents radio button style. All arguments go straight to AppCompatRadioButton, and no
 * theme colors are applied.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import com.norrevex.genesisapp.R

class ThemedRadioButton @JvmOverloads constructor(
    context: Context,
    val attributes: AttributeSet? = null,
    defStyle: Int = R.style.Widget_MaterialComponents_CompoundButton_RadioButton
) : AppCompatRadioButton(context, attributes, defStyle)
