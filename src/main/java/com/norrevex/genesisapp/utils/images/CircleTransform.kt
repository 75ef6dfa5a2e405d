package com.norrevex.genesisapp.utils.images

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso caches results by key(), so both shadow and plain variants share the "circle" key and
 * may be served from the same cache entry.
 */
@Suppress("DEPRECATION")
class CircleTransform(val shadow: Boolean = false) : Transformation {
    companion object {
        private val circlePaint = Paint().apply {
            isAntiAlias = true
        }

        val shadowPaint = Paint().apply {
            // A 35px outer blur means the extracted alpha grows by the blur radius on each side.
            maskFilter = BlurMaskFilter(35f, BlurMaskFilter.Blur.OUTER)
        }
    }

    override fun key(): String {
        return "circle"
    }

    /**
     * Picasso requires the returned bitmap to differ from source or source to be recycled;
     * clampToCircle always returns a new bitmap.
     */
    override fun transform(source: Bitmap): Bitmap {
        val circledSource = clampToCircle(source)
        if (shadow)
            return addShadowToBitmap(circledSource)
        else
            return circledSource
    }

    private fun clampToCircle(source: Bitmap): Bitmap {
        // Crops the centre square: a 300x200 source gives minEdge 200, xOffset 50, yOffset 0.
        val minEdge = Math.min(source.width, source.height)
        val xOffset = (source.width - minEdge) / 2
        val yOffset = (source.height - minEdge) / 2
        val squaredBitmap = Bitmap.createBitmap(source, xOffset, yOffset, minEdge, minEdge)
        // createBitmap can return the source itself when the crop covers it all, so recycling it
        // then would destroy the pixels still needed.
        if (squaredBitmap != source) {
            source.recycle()
        }

        // source.config is read after source may be recycled; the config is still available on a
        // recycled bitmap.
        val output = Bitmap.createBitmap(minEdge, minEdge, source.config)
        val canvas = Canvas(output)

        // Each call copies the shared static paint before setting a shader, so concurrent
        // transforms on different threads do not share it.
        val paint = Paint(circlePaint)
        paint.shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)


        canvas.drawCircle(minEdge / 2f, minEdge / 2f, minEdge / 2f, paint)

        // Safe to release once drawn because output holds its own pixels.
        squaredBitmap.recycle()
        return output
    }

    private fun addShadowToBitmap(logoBitmap: Bitmap): Bitmap {
        // Extract alpha channel (shape) from the logo bitmap
        val extractedArray = intArrayOf(0, 0)
        // extractAlpha writes the offset of the grown bitmap into extractedArray, typically
        // negative values such as -35, -35.
        val shadowBitmap = logoBitmap.extractAlpha(shadowPaint, extractedArray)

        // Convert the extracted alpha into ARGB_8888 (4 channels)
        val shadowBitmapCopy = shadowBitmap.copy(Bitmap.Config.ARGB_8888, true)

        // Create a new Canvas to allow combining bitmaps
        val resultBitmap = shadowBitmapCopy
        // The ARGB_8888 copy is mutable, which Canvas requires.
        val resultCanvas = Canvas(resultBitmap)

        // Now, draw the original logo on top of the transparent shadow
        resultCanvas.drawBitmap(logoBitmap, -extractedArray[0].toFloat(), -extractedArray[1].toFloat(), null)
        // Return the combined bitmap
        return resultBitmap
    }
}
