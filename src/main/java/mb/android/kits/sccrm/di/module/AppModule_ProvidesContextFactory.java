/*
 * Supplies a Context for dependency injection by calling the AppModule's providesContext. get()
 * goes through the static providesContext, which passes the result to checkNotNullFromProvides, so
 * a null from the module fails at once instead of being injected.
 */
package mb.android.kits.sccrm.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvidesContextFactory(AppModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Context get() {
        return providesContext(this.module);
    }

    public static AppModule_ProvidesContextFactory create(AppModule module) {
        return new AppModule_ProvidesContextFactory(module);
    }

    public static Context providesContext(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesContext());
    }
}
