/*
 * Fills its bounds with the solid color through ColorDrawable, then strokes a rounded rectangle
 * outline on top with an anti-aliased paint whose color is set by setCornerColor.
 */
package com.norrevex.genesisapp.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable

class RoundedColorDrawable(color: Int) : ColorDrawable(color) {

    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = strokeWidthPx
        style = Paint.Style.STROKE
    }

    companion object {
        val radiusPx = 4F.toPx()
        val strokeWidthPx = 2F.toPx()
    }

    fun setCornerColor(color: Int) {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Each edge moves out by half the stroke width because a stroke is centered on its path,
        // so the stroke's inner edge lands on the bounds.
        val left = bounds.left.toFloat() - strokeWidthPx * 0.5F
        val top = bounds.top.toFloat() - strokeWidthPx * 0.5F
        val right = (bounds.right + strokeWidthPx * 0.5F)
        val bottom = (bounds.bottom + strokeWidthPx * 0.5F)

        canvas.drawRoundRect(left, top, right, bottom, radiusPx, radiusPx, paint)
    }
}
