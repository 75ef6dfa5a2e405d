// Stand-in for the Fabric SDK's Fabric entry point (io.fabric.sdk.android, not served by any registry).
package io.fabric.sdk.android;

/**
 * Fabric is initialised by Fabric.with(...); the app never calls it (it reports through Firebase
 * Crashlytics), so Fabric is never initialised here.
 */
public final class Fabric {

    private Fabric() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
