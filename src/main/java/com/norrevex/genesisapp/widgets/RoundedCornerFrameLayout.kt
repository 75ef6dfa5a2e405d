package com.norrevex.genesisapp.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.norrevex.genesisapp.utils.RoundedColorDrawable

/**
 * A FrameLayout whose content shows with rounded corners: while enabled, the corners outside the
 * rounded rectangle are painted over in the corner colour (the colour of what lies behind).
 */
open class RoundedCornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val cornerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    /**
     * The path and bounds are reused on every draw, so dispatchDraw allocates nothing.
     */
    private val cornerPath = Path()
    private val cornerBounds = RectF()

    fun setCornerColor(color: Int) {
        cornerPaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so the corner paint covers them.
        super.dispatchDraw(canvas)
        // A disabled layout shows square corners.
        if (!isEnabled) {
            return
        }
        val radius = RoundedColorDrawable.radiusPx
        cornerBounds.set(0F, 0F, width.toFloat(), height.toFloat())
        cornerPath.reset()
        // With EVEN_ODD, the area inside both the rectangle and the rounded rectangle becomes a
        // hole. Only the four corner pieces are filled.
        cornerPath.fillType = Path.FillType.EVEN_ODD
        cornerPath.addRect(cornerBounds, Path.Direction.CW)
        cornerPath.addRoundRect(cornerBounds, radius, radius, Path.Direction.CW)
        canvas.drawPath(cornerPath, cornerPaint)
    }
}
