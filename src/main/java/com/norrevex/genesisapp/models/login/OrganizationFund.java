/*
 * Holds a fund id and name that Gson reads and writes, one at a time or as a list. The name is
 * trimmed whenever the fund is shown as text.
 */
package com.norrevex.genesisapp.models.login;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrganizationFund {
    public Long fundid;
    public String fund;

    public OrganizationFund() {

    }

    public static OrganizationFund fromJSON(String j) {
        try {
            OrganizationFund u = new Gson().fromJson(j, OrganizationFund.class);
            return u;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The TypeToken keeps the element type, so the list holds OrganizationFund objects. Unlike
     * fromJSON, malformed JSON is not caught here.
     */
    public static ArrayList<OrganizationFund> fundsFromJSON(String j) {
        Type founds = new TypeToken<ArrayList<OrganizationFund>>() {
        }.getType();
        return new Gson().fromJson(j, founds);
    }

    public static String fundsToJSON(ArrayList<OrganizationFund> f) {
        return new Gson().toJson(f);
    }

    public String toJSONString() {
        return new Gson().toJson(this);
    }

    public String getName() {
        return this.toString();
    }

    /**
     * Trims the raw fund name, and getName returns this same text.
     */
    @Override
    public String toString() {
        return this.fund.trim();
    }
}
