/*
 * Supplies the OkHttpClient that NetModule assembles from a session interceptor, a logging
 * interceptor, a cache, a timeout and a Context. get resolves the five providers and then calls
 * the static method, which forwards them to the module and rejects a null client through
 * checkNotNullFromProvides. Nothing is cached here: each get resolves its inputs again and builds
 * another client, so the component wraps this factory in DoubleCheck to share one.
 */
package mb.android.kits.sccrm.network;

import android.content.Context;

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

  private final Provider<Integer> timeoutProvider;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideOkHttpClient$app_brandedReleaseFactory(NetModule module,
      Provider<Interceptor> sessionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<Cache> cacheProvider, Provider<Integer> timeoutProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.httpInterceptorProvider = httpInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.timeoutProvider = timeoutProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the session interceptor is resolved first and
    // an exception from any provider prevents the later ones from being resolved. The Integer from
    // timeoutProvider is unboxed to int when passed, so a null timeout would throw
    // NullPointerException before the module is called.
    return provideOkHttpClient$app_brandedRelease(module, sessionInterceptorProvider.get(), httpInterceptorProvider.get(), cacheProvider.get(), timeoutProvider.get(), contextProvider.get());
  }

  public static NetModule_ProvideOkHttpClient$app_brandedReleaseFactory create(NetModule module,
      Provider<Interceptor> sessionInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpInterceptorProvider,
      Provider<Cache> cacheProvider, Provider<Integer> timeoutProvider,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideOkHttpClient$app_brandedReleaseFactory(module, sessionInterceptorProvider, httpInterceptorProvider, cacheProvider, timeoutProvider, contextProvider);
  }

  /**
   * The timeout arrives as a primitive int, so it can never be null inside the module method.
   */
  public static OkHttpClient provideOkHttpClient$app_brandedRelease(NetModule instance,
      Interceptor sessionInterceptor, HttpLoggingInterceptor httpInterceptor, Cache cache,
      int timeout, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_brandedRelease(sessionInterceptor, httpInterceptor, cache, timeout, context));
  }
}
