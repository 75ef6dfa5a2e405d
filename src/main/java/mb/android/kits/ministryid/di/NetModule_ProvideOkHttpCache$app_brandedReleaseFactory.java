/*
 * Builds an OkHttp Cache by passing the Application from a provider to NetModule and failing if
 * the module returns null. The Application is fetched only when get() runs, not at construction.
 */
package mb.android.kits.ministryid.di;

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

  /**
   * The static helper below can also be called directly by any code that already holds both the
   * module and an Application.
   */
  @Override
  public Cache get() {
    return provideOkHttpCache$app_brandedRelease(module, applicationProvider.get());
  }

  public static NetModule_ProvideOkHttpCache$app_brandedReleaseFactory create(NetModule module,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvideOkHttpCache$app_brandedReleaseFactory(module, applicationProvider);
  }

  public static Cache provideOkHttpCache$app_brandedRelease(NetModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null Cache.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpCache$app_brandedRelease(application));
  }
}
