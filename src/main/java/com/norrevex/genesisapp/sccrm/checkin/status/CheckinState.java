/*
 * Keeps check-in flags in a process-wide singleton. Only the enabled flag is persisted to the
 * app's SharedPreferences. It is read whenever an instance is built and written on each
 * setCheckinEnabled. The live, checked-in and navigation flags live in memory only.
 */
package com.norrevex.genesisapp.sccrm.checkin.status;

import android.content.SharedPreferences;

import com.norrevex.genesisapp.GenesisAppApplication;

public class CheckinState {

    /**
     * Preference key for the one persisted flag.
     */
    private static final String CHECKIN_ENABLED_FLAG = "CheckinEnabledFlag";

    private static CheckinState instance;

    private boolean live;

    private boolean checkedIn;

    private boolean isTabbedNavigation;

    private boolean isTiledNavigation;

    /**
     * Overwritten in the constructor by loadFlags, which falls back to false when the key is
     * missing.
     */
    private boolean isCheckinEnabled = false;

    private CheckinState() {
        loadFlags();
    }

    public void reset() {
        // This replaces the shared instance, but the object this was called on keeps its old
        // values. Callers must fetch getInstance again; the new instance reloads only the enabled
        // flag.
        instance = new CheckinState();
    }

    public static CheckinState getInstance() {
        if(instance == null) {
            instance = new CheckinState();
        }
        return instance;
    }

    public boolean isLive() {
        // A stored live value of true still reads as false while check-in is disabled.
        return live && isCheckinEnabled();
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public boolean isTabbedNavigation() {
        return isTabbedNavigation;
    }

    public void setTabbedNavigation(boolean tabbedNavigation) {
        isTabbedNavigation = tabbedNavigation;
    }

    public boolean isTiledNavigation() {
        return isTiledNavigation;
    }

    public void setTiledNavigation(boolean tiledNavigation) {
        isTiledNavigation = tiledNavigation;
    }

    public boolean isCheckinEnabled() {
        return isCheckinEnabled;
    }

    public void setCheckinEnabled(boolean checkinEnabled) {
        isCheckinEnabled = checkinEnabled;
        persistFlags();
    }

    public void persistFlags() {
        getPreferences().edit()
                .putBoolean(CHECKIN_ENABLED_FLAG, isCheckinEnabled)
                .commit();
    }

    public void loadFlags() {
        isCheckinEnabled = getPreferences().getBoolean(CHECKIN_ENABLED_FLAG, false);
    }

    private SharedPreferences getPreferences() {
        return GenesisAppApplication.getInstance().prefs();
    }

}
