/*
 * Adapts NetModule.provideOkHttpClient to the Provider interface. get() pulls the Application and
 * the Cache from their providers and calls the module method, so every get() builds a new client
 * unless a caller wraps this factory in a memoizing provider, as the component does with
 * DoubleCheck.
 */
package com.norrevex.genesisapp.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Cache> cacheProvider;

  public NetModule_ProvideOkHttpClientFactory(
      NetModule module, Provider<Application> applicationProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Application provider is resolved before the Cache provider, and a fresh client is built
    // on every call.
    return provideOkHttpClient(module, applicationProvider.get(), cacheProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(
      NetModule module, Provider<Application> applicationProvider, Provider<Cache> cacheProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, applicationProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetModule instance, Application application, Cache cache) {
    // Throws if the module method returns null, so a null client never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application, cache));
  }
}
