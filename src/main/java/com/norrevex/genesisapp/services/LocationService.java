package com.norrevex.genesisapp.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.interfaces.ILocationListener;

/**
 * Finds the device's location once for the church search: the last known fix when there is one,
 * otherwise the next fix of the network or GPS provider. The caller holds the location permission.
 */
public class LocationService implements LocationListener {

    private final LocationManager locationManager;
    private final ILocationListener listener;

    public LocationService(Context context, ILocationListener listener) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    /**
     * Hands the listener the newest last-known location; without one, waits for the next fix.
     */
    @SuppressLint("MissingPermission")
    public void GetLastLocationOnce() {
        try {
            Location lastLocation = null;
            // Only enabled providers are read, and the fix with the latest time among them wins.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                    lastLocation = location;
                }
            }
            if (lastLocation != null) {
                // The answer comes on the caller's thread, and no update listener is registered.
                listener.onLocationUpdated(lastLocation);
                return;
            }
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Both providers may be registered. The first fix from either removes this
                    // listener from both, so the listener gets one call on the main thread. With
                    // neither provider enabled it is never called.
                    locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Without the permission the failure is only logged, and the listener gets no call.
            Logging.logException(e);
        }
    }

    /**
     * Stops waiting for a fix.
     */
    public void removeListener() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        removeListener();
        listener.onLocationUpdated(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
