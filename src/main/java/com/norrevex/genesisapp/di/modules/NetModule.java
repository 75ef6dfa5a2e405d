/*
 * Supplies the networking singletons: a 25 MiB disk cache in the application's cache directory,
 * and an OkHttpClient that uses that cache with 90-second read, write and connect timeouts.
 */
package com.norrevex.genesisapp.di.modules;

import android.app.Application;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@dagger.Module(
        includes = AppModule.class
)
public class NetModule {

    @Provides
    @Singleton
    Cache provideOkHttpCache(Application application) {
        // 25 * 1024 * 1024 = 26,214,400 bytes, which fits easily in an int and is used as the
        // cache's maximum size.
        int cacheSize = 25 * 1024 * 1024;

        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Application application, Cache cache) {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // Each phase (connect, read, write) may wait up to 90 seconds before the call fails with a
        // timeout.
        okHttpClientBuilder.readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .connectTimeout(90, TimeUnit.SECONDS)
                .cache(cache)

        ;

        return okHttpClientBuilder.build();
    }


}
