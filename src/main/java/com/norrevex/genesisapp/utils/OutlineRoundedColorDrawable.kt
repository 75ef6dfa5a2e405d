package com.norrevex.genesisapp.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable

/**
 * A [RoundedColorDrawable] with an outline: the corners outside the rounded fill are painted in
 * [cornerColor] and a rounded line in [outlineColor] runs just inside the bounds.
 */
class OutlineRoundedColorDrawable(color: Int) : ColorDrawable(color) {

    private val cornerPaint = Paint().apply {
        isAntiAlias = true
        // Same width as RoundedColorDrawable.strokeWidthPx, which draw() also uses to place this
        // stroke. The stroke therefore covers the same band on both sides of the bounds.
        strokeWidth = RoundedColorDrawable.strokeWidthPx
        style = Paint.Style.STROKE
    }

    private val outlinePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = outlineWidthPx
        style = Paint.Style.STROKE
    }

    /**
     * Until set, both colours are the Paint default, opaque black.
     */
    var cornerColor: Int
        get() = cornerPaint.color
        set(value) {
            cornerPaint.color = value
        }

    var outlineColor: Int
        get() = outlinePaint.color
        set(value) {
            outlinePaint.color = value
        }

    companion object {
        val outlineWidthPx = 1F.toPx()
    }

    override fun draw(canvas: Canvas) {
        // The colour fill is drawn first, so both strokes land on top of it.
        super.draw(canvas)
        val radius = RoundedColorDrawable.radiusPx
        // The corner stroke straddles the bounds (as in RoundedColorDrawable); the outline sits
        // wholly inside them.
        val cornerInset = -RoundedColorDrawable.strokeWidthPx * 0.5F
        // A stroke is centred on its path, so insetting by half its width keeps the whole outline
        // inside the bounds.
        val outlineInset = outlineWidthPx * 0.5F
        // The corner stroke goes down before the outline, so the outline wins where the two
        // overlap.
        canvas.drawRoundRect(bounds.left + cornerInset, bounds.top + cornerInset, bounds.right - cornerInset,
            bounds.bottom - cornerInset, radius, radius, cornerPaint)
        canvas.drawRoundRect(bounds.left + outlineInset, bounds.top + outlineInset, bounds.right - outlineInset,
            bounds.bottom - outlineInset, radius, radius, outlinePaint)
    }
}
