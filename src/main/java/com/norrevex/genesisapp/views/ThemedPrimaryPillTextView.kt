/*
 * A text view drawn over a pill-shaped fill in the theme's background color, with text in the
 * primary text color. The fill color is read once, when the paint is built.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.norrevex.genesisapp.models.Config

class ThemedPrimaryPillTextView @JvmOverloads constructor(context: Context, val attributes: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributes, defStyleAttr) {
    init {
        setTextColor(Config.themeColors.primaryTextColor)
    }

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Config.themeColors.backgroundColor
    }

    override fun onDraw(canvas: Canvas) {
        // A corner radius of half the height rounds the short ends fully. For example, a height of
        // 40 px gives a 20 px radius. The fill is drawn before super.onDraw so the text lands on
        // top of it.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), height * 0.5f, height * 0.5f, paint)
        super.onDraw(canvas)
    }
}
