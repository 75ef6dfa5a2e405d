/*
 * get() passes the module given at construction to the static providesApplication, so callers can
 * use either the Provider instance or the static form, and create is the static constructor.
 */
package mb.android.kits.sccrm.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that hands out the Application supplied by AppModule.
 */
public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public AppModule_ProvidesApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Application get() {
        return providesApplication(this.module);
    }

    public static AppModule_ProvidesApplicationFactory create(AppModule module) {
        return new AppModule_ProvidesApplicationFactory(module);
    }

    public static Application providesApplication(AppModule instance) {
        // checkNotNullFromProvides throws if the module's providesApplication returns null, so a
        // null Application never enters the graph.
        return Preconditions.checkNotNullFromProvides(instance.providesApplication());
    }
}
