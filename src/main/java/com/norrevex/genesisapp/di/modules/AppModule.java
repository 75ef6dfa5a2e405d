package com.norrevex.genesisapp.di.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the one Application instance to the graph; NetModule builds the cache and client on it.
 */
@Module
public class AppModule {

    private final Application application;

    /**
     * This instance is the only Application the graph hands out; the singleton scope keeps it
     * single.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }
}
