// Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf, not served by any registry).
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The real wrapper times the call for the performance dashboard; here the call is only enqueued, so the
 * callback gets the same response or failure.
 */
public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
