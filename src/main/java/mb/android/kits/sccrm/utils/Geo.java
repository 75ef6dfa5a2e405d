/*
 * Computes the great-circle distance between two latitude/longitude points in degrees, using the
 * spherical law of cosines. The result is in statute miles, converted to kilometres for 'K' or
 * nautical miles for 'N'. Any other unit character leaves it in miles.
 */
package mb.android.kits.sccrm.utils;

public class Geo {

    public double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Clamping keeps rounding error from pushing the cosine outside [-1, 1], where acos would
        // return NaN.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        dist = rad2deg(dist);
        // Central angle in degrees times 60 nautical miles per degree, times 1.1515, gives statute
        // miles.
        dist = dist * 60 * 1.1515;
        if (unit == 'K') {
            dist = dist * 1.609344;
        } else if (unit == 'N') {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    /*::  This function converts decimal degrees to radians             :*/
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /*::  This function converts radians to decimal degrees             :*/
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

}
