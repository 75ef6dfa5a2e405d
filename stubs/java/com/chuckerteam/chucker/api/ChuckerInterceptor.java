// Stand-in for Chucker's ChuckerInterceptor (com.chuckerteam.chucker, not served by any registry).
package com.chuckerteam.chucker.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The real interceptor records each exchange for an in-app inspector; this one records nothing and passes
 * the request on down the chain unchanged.
 */
public final class ChuckerInterceptor implements Interceptor {

    private ChuckerInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static final class Builder {

        /**
         * The context goes unused here; Chucker's builder keeps it to record exchanges.
         */
        public Builder(Context context) {
        }

        public ChuckerInterceptor build() {
            return new ChuckerInterceptor();
        }
    }
}
