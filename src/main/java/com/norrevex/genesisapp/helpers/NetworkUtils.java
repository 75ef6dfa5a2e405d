package com.norrevex.genesisapp.helpers;

import android.content.Context;
import android.net.ConnectivityManager;

import mb.android.kits.sccrm.network.ConnectivityChecker;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Connectivity check and request cancelling for the app's own OkHttp calls.
 */
public class NetworkUtils {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return new ConnectivityChecker(connectivityManager).isConnected();
    }

    /**
     * Cancels every queued or running call of the client whose request carries the tag, so a newer
     * request replaces them.
     */
    public static void cancelCallWithTag(OkHttpClient client, String tag) {
        // Calls still queued and calls already running are listed apart, so both lists are
        // searched.
        for (Call call : client.dispatcher().queuedCalls()) {
            // tag must not be null; requests without a tag never match.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
