/*
 * Stores one username and password pair in the shared SecuredPreferenceStore under two fixed keys,
 * and reads them back. getCredentials returns a snapshot object. Clearing writes empty strings
 * instead of removing the keys, and hasCredentials treats empty as absent.
 */
package com.norrevex.genesisapp.helpers;

import devliving.online.securedpreferencestore.SecuredPreferenceStore;

public class Credentials {
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private String username;
    private String password;

    public String getUsername() {
        return this.username;
    }

    public String getPassword() {
        return this.password;
    }

    public static void setCredentials(String username, String password) {
        // Each value is written in its own edit and apply, so a read between the two writes can
        // see a new username with the old password.
        SecuredPreferenceStore settings = SecuredPreferenceStore.getSharedInstance();
        settings.edit().putString(USERNAME, username).apply();
        settings.edit().putString(PASSWORD, password).apply();
    }

    public static Credentials getCredentials() {
        Credentials user = new Credentials();
        SecuredPreferenceStore settings = SecuredPreferenceStore.getSharedInstance();
        // An absent key comes back as "" here, so callers get empty strings rather than null
        // before anything is stored.
        user.username = settings.getString(USERNAME, "");
        user.password = settings.getString(PASSWORD, "");
        return user;
    }

    public static void clearCredentials() {

        SecuredPreferenceStore settings = SecuredPreferenceStore.getSharedInstance();
        // Writing "" keeps both keys present, but hasCredentials then reports false because it
        // checks length, not presence.
        settings.edit().putString(USERNAME, "").apply();
        settings.edit().putString(PASSWORD, "").apply();
    }

    public static boolean hasCredentials() {
        boolean found = false;
        SecuredPreferenceStore settings = SecuredPreferenceStore.getSharedInstance();
        String username = settings.getString(USERNAME, "");
        String password = settings.getString(PASSWORD, "");
        // Both values must be non-empty; a username stored without a password still reports no
        // credentials.
        if (username.length() > 0 && password.length() > 0) {
            found = true;
        }
        return found;
    }
}
