/*
 * Supplies the HttpLoggingInterceptor that NetModule builds. get forwards to the static method,
 * which calls the module and passes the result through checkNotNullFromProvides, so a null from
 * the module throws here instead of reaching the OkHttpClient factory. Each get calls the module
 * again; the component keeps one interceptor only by wrapping this factory in DoubleCheck.
 */
package mb.android.kits.sccrm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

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
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor$app_brandedRelease());
  }
}
