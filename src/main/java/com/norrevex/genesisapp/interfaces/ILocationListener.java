/*
 * Callback that receives a Location each time the location is reported as updated.
 */
package com.norrevex.genesisapp.interfaces;

import android.location.Location;

public interface ILocationListener {
    void onLocationUpdated(Location location);
}
