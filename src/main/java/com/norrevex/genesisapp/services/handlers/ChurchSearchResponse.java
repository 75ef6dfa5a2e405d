/*
 * Plain data holder for one church search result, filled by Gson from JSON, with a helper that
 * joins the address parts into one line.
 */
package com.norrevex.genesisapp.services.handlers;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;

/**
 * One church of the MinistryOne church search (v2/search/church), read by Gson; its public fields
 * match the JSON keys.
 */
public class ChurchSearchResponse {
    public int churchId;
    public String organizationId;
    public String churchName;
    public String addr1;
    public String city;
    public String state;
    public String zip;
    public double latitude;
    public double longitude;
    public String logoUrl;
    public String projectDescription;

    public static ChurchSearchResponse fromJSON(String j) {
        try {
            return new Gson().fromJson(j, ChurchSearchResponse.class);
        } catch (JsonSyntaxException e) {
            // Malformed JSON returns null after the stack trace is printed, so callers must check
            // for null.
            e.printStackTrace();
            return null;
        }
    }

    public String getFullAddress() {
        // Locale.US keeps the output the same whatever the device language; a null part prints as
        // "null".
        return String.format(Locale.US, "%s, %s, %s %s", addr1, city, state, zip);
    }
}
