package com.norrevex.fmskit.utils;

import android.app.NotificationChannel;

import com.norrevex.genesisapp.GenesisAppApplication;

// Holds newer-API calls outside their callers; version checks are done by the callers.
public final class CompatUtils$$ExternalSyntheticApiModelOutline0 {
    /**
     * getColor(int) on a Context needs API 23; callers check the version first.
     */
    public static int m(GenesisAppApplication application, int resourceId) {
        return application.getColor(resourceId);
    }

    public static NotificationChannel m(String channelId, CharSequence channelName, int importance) {
        // Notification channels exist only from API 26, so this is called only after that check.
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static void m() {
    }
}
