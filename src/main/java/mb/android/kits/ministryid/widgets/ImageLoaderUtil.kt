/*
 * Shows a round badge of a name's initials in an ImageView and, when a URL is given, replaces it
 * with the image Picasso loads, wrapped in a blurred outer shadow. The badge is set first, so it
 * stays visible while the image loads and if loading or shadow drawing fails. With no URL but a
 * name, Picasso gets the same badge as both its placeholder and its error drawable.
 */
package mb.android.kits.ministryid.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.amulyakhare.textdrawable.TextDrawable
import com.norrevex.genesisapp.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

object ImageLoaderUtil {

    /**
     * Raises elevation and sets the badge synchronously. The remote bitmap, if any, arrives later
     * through the Target and overwrites it.
     */
    fun loadImageIntoView(url: String?, imageView: ImageView, name: String?) {
        imageView.elevation = 20f
        loadNameAsLogo(imageView, name)

        if (!url.isNullOrEmpty()) {
            Picasso.with(imageView.context).load(url).into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    bitmap?.run {
                        // Any exception while building the shadow is dropped, so the initials
                        // badge stays on screen.
                        try {
                            loadBitmapIntoImageView(addShadowToBitmap(bitmap), imageView)
                        } catch (ignored: Exception) { }
                    }
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) { }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) { }
            })
        } else if (!name.isNullOrEmpty()) {
            val logoTextDrawable = getLogoTextDrawable(name, imageView.context)
            Picasso.with(imageView.context)
                .load("nothing")
                .error(logoTextDrawable)
                .placeholder(logoTextDrawable)
                .into(imageView)
        }
    }

    /**
     * Returns a new bitmap larger than the logo, with the blurred alpha glow around it and the
     * logo drawn on top.
     */
    fun addShadowToBitmap(logoBitmap: Bitmap) : Bitmap {
        val radius = 35
        val blurFilter = BlurMaskFilter(radius.toFloat(), BlurMaskFilter.Blur.OUTER)
        val shadowPaint = Paint()
        shadowPaint.maskFilter = blurFilter

        val offsetSize = 2
        val offsetXY = IntArray(offsetSize)
        // extractAlpha fills offsetXY with where the mask sits relative to the logo; a blur that
        // widens the mask by r pixels per side gives (-r, -r).
        val shadowAlpha = logoBitmap.extractAlpha(shadowPaint, offsetXY)
        // The extracted mask is copied into a mutable ARGB_8888 bitmap so a Canvas can draw the
        // full-colour logo into it.
        val shadowBitmap = shadowAlpha.copy(Bitmap.Config.ARGB_8888, true)

        val c = Canvas(shadowBitmap)
        // Negating the offset centres the logo in the glow, so with an offset of (-r, -r) the logo
        // is drawn at (r, r).
        c.drawBitmap(logoBitmap, -offsetXY[0].toFloat(), -offsetXY[1].toFloat(), null)
        return shadowBitmap
    }

    private fun loadNameAsLogo(imageView: ImageView, name: String?) {
        if (!name.isNullOrEmpty()) {
            imageView.setImageDrawable(getLogoTextDrawable(name, imageView.context))
        }
    }

    fun loadBitmapIntoImageView(bitmap: Bitmap?, imageView: ImageView, borderWidthHalf: Int = 10) {
        bitmap?.run {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Builds a 150×150 white circle with black initials. If the font resource cannot be loaded, it
     * uses the default typeface.
     */
    fun getLogoTextDrawable(name: String?, context: Context) : Drawable {
        val font = ResourcesCompat.getFont(context, R.font.montserrat_medium) ?: Typeface.DEFAULT
        val builder = TextDrawable.builder().beginConfig().width(150).height(150).textColor(Color.BLACK).fontSize(48).useFont(font).endConfig()
        val acronym: String = getAcronym(name, 4)
        return builder.buildRound(acronym, Color.WHITE)
    }

    fun getAcronym(source: String?, acronymLength: Int): String {
        var result = ""
        if (source != null) {
            // Removes every character not at a word start and every non-letter, then upper-cases:
            // "Grace Community Church" gives "GCC" and "new life" gives "NL"; a null source gives
            // "".
            result = source.replace("\\B.|\\P{L}".toRegex(), "").uppercase()
            if (result.length > acronymLength) {
                result = result.substring(0, acronymLength)
            }
        }
        return result
    }
}
