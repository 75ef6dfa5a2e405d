/*
 * Assembles an OkHttpClient from four inputs, each drawn from its own provider: an Interceptor, a
 * logging interceptor, a cache and a timeout. get() resolves every provider on each call, then the
 * static helper passes the values to NetModule and null-checks the client it returns.
 */
package mb.android.kits.ministryid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpClient$app_brandedReleaseFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Interceptor> sessionInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Boxed here but unboxed to int when passed to the static helper, so a provider returning null
   * raises a NullPointerException inside get().
   */
  private final Provider<Integer> timeoutProvider;

  public NetModule_ProvideOkHttpClient$app_brandedReleaseFactory(NetModule module,
      Provider<Interceptor> sessionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Integer> timeoutProvider) {
    this.module = module;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.httpInterceptorProvider = httpInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.timeoutProvider = timeoutProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the session interceptor provider runs first and
    // the timeout provider last; if an earlier provider throws, the later ones are never called.
    return provideOkHttpClient$app_brandedRelease(module, sessionInterceptorProvider.get(), httpInterceptorProvider.get(), cacheProvider.get(), timeoutProvider.get());
  }

  public static NetModule_ProvideOkHttpClient$app_brandedReleaseFactory create(NetModule module,
      Provider<Interceptor> sessionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Integer> timeoutProvider) {
    return new NetModule_ProvideOkHttpClient$app_brandedReleaseFactory(module, sessionInterceptorProvider, httpInterceptorProvider, cacheProvider, timeoutProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_brandedRelease(NetModule instance,
      Interceptor sessionInterceptor, HttpLoggingInterceptor httpInterceptor, Cache cache,
      int timeout) {
    // A null client from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_brandedRelease(sessionInterceptor, httpInterceptor, cache, timeout));
  }
}
