/*
 * Provides map utilities that turn a vector drawable resource into an optionally tinted marker
 * bitmap descriptor, and that resolve an address string to the point of its first geocoder match.
 */
package com.norrevex.genesisapp.people.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import java.io.IOException

object MapHelper {
    fun bitmapDescriptorFromVector(context: Context, vectorResId: Int, tint: Int?): BitmapDescriptor? {

        // Returns null when no drawable can be loaded for the resource id.
        return ContextCompat.getDrawable(context, vectorResId)?.run {
            // Bounds must match the bitmap size; a drawable with empty bounds would draw nothing
            // into the bitmap.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            tint?.let {
                DrawableCompat.setTint(this,it)
            }
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
    fun getLocationFromAddress(context: Context, strAddress: String): LatLng? {
        val coder = Geocoder(context)
        var address: List<Address>? = null
        var p1: LatLng? = null
        try {
            // Requests at most one match through the synchronous geocoder call, so only the best
            // candidate is used.
            address = coder.getFromLocationName(strAddress, 1)
            if (address != null){
                if(address.size > 0){
                    val location = address[0]
                    p1 = LatLng(location.latitude, location.longitude)

                }
            }

        } catch (ex: IOException) {

            ex.printStackTrace()
        }

        // Null when there was no match or the lookup threw an IOException, which is only printed.
        return p1
    }
}
