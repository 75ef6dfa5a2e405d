package com.norrevex.genesisapp.helpers;

/**
 * Lets a test wait for the app's background work: the screen marks itself busy while it waits
 * (setIdleState(false)) and idle when done. Present only once a test created it.
 */
public class GenesisIdlingResource {

    private static GenesisIdlingResource idlingResource;

    /**
     * volatile, so a change made on one thread is seen by a thread polling isIdleNow.
     */
    private volatile boolean idle = true;

    public static GenesisIdlingResource getIdlingResource() {
        // Null until createIdlingResource has been called.
        return idlingResource;
    }

    public static GenesisIdlingResource createIdlingResource() {
        idlingResource = new GenesisIdlingResource();
        return idlingResource;
    }

    public void setIdleState(boolean idle) {
        this.idle = idle;
    }

    public boolean isIdleNow() {
        return idle;
    }
}
