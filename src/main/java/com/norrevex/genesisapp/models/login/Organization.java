/*
 * Holds one organization record whose public fields Gson fills from JSON and writes back, plus
 * helpers that join the address fields into display strings.
 */
package com.norrevex.genesisapp.models.login;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;

public class Organization {
    public int churchid;
    public String churchname;
    public String addr1;
    public String city;
    public String state;
    public String zip;
    public String givingUrl;
    public double latitude;
    public double longitude;
    public boolean allowCard;
    public boolean allowACH;

    public Organization() {

    }

    /**
     * Returns null when the JSON is malformed.
     */
    public static Organization fromJSON(String j) {
        try {
            Organization u = new Gson().fromJson(j, Organization.class);
            return u;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String toJSONString() {
        return new Gson().toJson(this);
    }

    public String getCityState() {
        return String.format(Locale.US, "%s, %s", this.city, this.state);
    }

    /**
     * Builds addr1, then city and state joined by getCityState, then zip, as in "addr1, city,
     * state zip". A null field prints as the word null.
     */
    public String getFullAddress() {
        return String.format(Locale.US, "%s, %s %s", this.addr1, this.getCityState(), this.zip);
    }
}
