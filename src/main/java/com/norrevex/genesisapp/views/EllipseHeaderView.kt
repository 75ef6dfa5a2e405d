/*
 * Draws a filled shape that covers the view, with a bottom edge that dips downward between the two
 * sides, in a color taken from XML or set through setColor. The outline is built once as a Path
 * and cached. onDraw rebuilds it only when the canvas size differs from the size it last stored.
 */
package com.norrevex.genesisapp.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.toPx

class EllipseHeaderView @JvmOverloads constructor(
        context: Context,
        public val attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr) {

    /**
     * Depth of the curve: the sides end this far above the bottom, and the middle dips toward the
     * bottom edge.
     */
    private val arcHeight = 32f.toPx()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var backgroundPath: Path? = null
    /**
     * Canvas size the cached path was built for; null until the first draw forces a build.
     */
    private var canvasHeight: Int? = null
    private var canvasWidth: Int? = null

    init {
        // Get specified attributes
        if (attributes != null) {
            val a: TypedArray = context.obtainStyledAttributes(attributes, R.styleable.EllipseHeaderView, 0, 0)

            // Without a color attribute the fill is transparent, so nothing visible is drawn until
            // setColor is called.
            paint.color = a.getColor(0, Color.TRANSPARENT)

            a.recycle()
        }
    }

    /**
     * Changes only the paint, so the new color appears when the view next draws.
     */
    fun setColor(color: Int) {
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Initialize or recalculate background path when needed
        if (backgroundPath == null || (canvas.height != canvasHeight || (canvasWidth == null || canvas.width != canvasWidth!!))) {
            canvasWidth = canvas.width
            canvasHeight = canvas.height
            backgroundPath = createBackgroundPath(width, height)
        }

        backgroundPath?.let { path ->
            canvas.drawPath(path, paint)
        }
    }

    private fun createBackgroundPath(width: Int, height: Int): Path {
        val arcHeightFloat = arcHeight

        return Path().apply {
            lineTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat() - arcHeightFloat)
            // Both control points lie on the bottom edge, so the curve from the right side back to
            // the left bulges downward. With height 200 and arcHeight 64 px, the sides end at y
            // 136 and the midpoint reaches 200 - 64/4 = 184.
            cubicTo(width * 0.6f, height * 1f, width * 0.4f, height.toFloat(), 0f, height.toFloat() - arcHeightFloat)
            lineTo(0f, 0f)
            close()
        }
    }
}
