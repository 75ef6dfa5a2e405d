/*
 * Pairs a display name with a typeface loaded from the app's bundled font resources, and builds a
 * fixed list of ten signature font choices in one call.
 */
package com.norrevex.fmskit.list

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.norrevex.genesisapp.R

data class SignatureFontItem(val name: String, val typeface: Typeface?) {

    companion object {
        /**
         * Each call loads every font again through ResourcesCompat.getFont, so callers that reuse
         * the list should keep the result. The typeface is nullable because getFont may return
         * null when a font cannot be loaded.
         */
        fun availableFonts(context: Context): List<SignatureFontItem> = listOf(
            SignatureFontItem("Dancing Script", ResourcesCompat.getFont(context, R.font.dancing_script)),
            SignatureFontItem("Alex Brush", ResourcesCompat.getFont(context, R.font.alex_brush)),
            SignatureFontItem("Arizonia", ResourcesCompat.getFont(context, R.font.arizonia)),
            SignatureFontItem("Cedarville Cursive", ResourcesCompat.getFont(context, R.font.cedarville_cursive)),
            SignatureFontItem("Great Vibes", ResourcesCompat.getFont(context, R.font.great_vibes)),
            SignatureFontItem("Leckerli One", ResourcesCompat.getFont(context, R.font.leckerli_one)),
            SignatureFontItem("Pacifico", ResourcesCompat.getFont(context, R.font.pacifico)),
            SignatureFontItem("Rochester", ResourcesCompat.getFont(context, R.font.rochester)),
            SignatureFontItem("Satisfy", ResourcesCompat.getFont(context, R.font.satisfy)),
            SignatureFontItem("Yesteryear", ResourcesCompat.getFont(context, R.font.yesteryear))
        )
    }
}
