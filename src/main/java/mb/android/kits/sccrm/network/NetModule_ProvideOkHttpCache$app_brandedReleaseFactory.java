/*
 * Supplies the OkHttp Cache that NetModule builds from an Application. The constructor and create
 * only store the module and the Application provider. get resolves the Application first and then
 * asks the module, so the Application provider must be usable whenever the cache is first
 * requested. A null Cache from the module throws through checkNotNullFromProvides.
 */
package mb.android.kits.sccrm.network;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCache$app_brandedReleaseFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideOkHttpCache$app_brandedReleaseFactory(NetModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // Each call resolves the Application again and asks the module for another Cache; the
    // component relies on DoubleCheck to keep a single one.
    return provideOkHttpCache$app_brandedRelease(module, applicationProvider.get());
  }

  public static NetModule_ProvideOkHttpCache$app_brandedReleaseFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvideOkHttpCache$app_brandedReleaseFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpCache$app_brandedRelease(NetModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache$app_brandedRelease(application));
  }
}
