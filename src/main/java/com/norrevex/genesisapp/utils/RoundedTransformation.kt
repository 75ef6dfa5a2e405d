/*
 * Picasso transformation that copies the source into a new ARGB bitmap of the same size, painting
 * it through a clamped shader inside a rounded rectangle inset by the margin on every side, so
 * pixels outside stay transparent. The key holds both dp values so Picasso caches each combination
 * separately.
 */
package com.norrevex.genesisapp.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

class RoundedTransformation(radiusDp: Float? = 4f, marginDp: Float = 0f) : Transformation {

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    private val radiusPx = radiusDp?.toPx()
    private val marginPx = marginDp.toPx()
    private val key = "rounded(radius=$radiusDp, margin=$marginDp)"

    override fun transform(source: Bitmap): Bitmap {
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader

        val roundRect = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(roundRect)
        // A null radius uses half the width and half the height, so a 200 by 100 bitmap becomes an
        // ellipse with radii of 100 and 50.
        canvas.drawRoundRect(
            marginPx, marginPx,
            source.width.toFloat() - marginPx, source.height.toFloat() - marginPx,
            radiusPx ?: source.width / 2f,
            radiusPx ?: source.height / 2f,
            paint
        )

        if (source != roundRect) {
            source.recycle()
        }

        return roundRect
    }

    override fun key(): String = key
}
