/*
 * Holds a user's profile as public fields that Gson reads and writes. Helpers choose the display
 * name and check whether a PIN is set.
 */
package com.norrevex.genesisapp.models.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;

public class User {
    public long pid;
    public String fname;
    public String lname;
    public String preferredName;
    public String unityUserId;
    public String addr;
    public String city;
    public String state;
    public String zip;
    public Boolean cardOnFile;
    public boolean paysFee;
    public double paysFeeAmt;
    public boolean writeins;
    public String pin;
    public User() {

    }

    public static User fromJSON(String j) {
        try {
            User u = new Gson().fromJson(j, User.class);
            return u;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses preferredName in place of fname when it is non-empty, followed by lname.
     */
    public String getFullName() {
        String name = fname;
        if (preferredName != null && !preferredName.isEmpty()) {
            name = preferredName;
        }
        return String.format(Locale.US,"%s %s", name, lname);
    }

    /**
     * Always uses fname, not preferredName. Both fname and lname must be non-empty, or charAt
     * throws.
     */
    public String getInitials() {
        return String.format(Locale.US,"%s%s", fname.toString().charAt(0), lname.toString().charAt(0));
    }
    /**
     * Makes the same choice as getFullName, without the last name.
     */
    public String getFirstName(){
        String name = fname;
        if (preferredName != null && !preferredName.isEmpty()) {
            name = preferredName;
        }
        return name;
    }
    /**
     * False when pin is null or empty.
     */
    public boolean hasPIN(){
        return !TextUtils.isEmpty(pin);
    }
    public String toJSONString() {
        return new Gson().toJson(this);
    }
}
