/*
 * Dagger factory for an OkHttp HttpLoggingInterceptor. Both get() and the static provider call the
 * module's provideHttpLoggingInterceptor$app_brandedRelease() and pass the result through a null
 * check, so each call asks the module again.
 */
package mb.android.kits.ministryid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory for the HTTP logging interceptor; the component scopes it with DoubleCheck.
 */
public final class NetModule_ProvideHttpLoggingInterceptor$app_brandedReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideHttpLoggingInterceptor$app_brandedReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor$app_brandedRelease(module);
  }

  public static NetModule_ProvideHttpLoggingInterceptor$app_brandedReleaseFactory create(
      NetModule module) {
    return new NetModule_ProvideHttpLoggingInterceptor$app_brandedReleaseFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor$app_brandedRelease(
      NetModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never enters the graph as an interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor$app_brandedRelease());
  }
}
