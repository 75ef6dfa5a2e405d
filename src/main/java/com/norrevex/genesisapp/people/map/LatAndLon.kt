/*
 * Holds a point that comes either from the given coordinates or, when both are 0.0, from geocoding
 * the address. It also records whether usable coordinates resulted.
 */
package com.norrevex.genesisapp.people.map

import android.content.Context
import com.google.android.gms.maps.model.LatLng

class LatAndLon(val context: Context, var lat: Double, var lon: Double, val address: String) {

    val latLng: LatLng?
    var hasCoordinates = false

    init {
        if (lat == 0.0 && lon == 0.0){
            if (address.isEmpty()){
                latLng = LatLng(lat, lon)
            } else {
                // No coordinates given, look them up from the address
                latLng = MapHelper.getLocationFromAddress(context, address)
                this.lat = latLng?.latitude ?: 0.0
                this.lon = latLng?.longitude ?: 0.0
            }
        } else {
            latLng = LatLng(lat, lon)
        }
        // False when geocoding returned null or the point is still (0.0, 0.0); for example, an
        // empty address leaves LatLng(0.0, 0.0) with hasCoordinates false.
        hasCoordinates = !(latLng  == null || (this.lat == 0.0 && this.lon == 0.0))
    }

}
