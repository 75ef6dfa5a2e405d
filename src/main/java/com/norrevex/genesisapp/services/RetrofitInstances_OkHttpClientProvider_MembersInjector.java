/*
 * Dagger members injector for the nested RetrofitInstances.OkHttpClientProvider class.
 * injectMembers asks the provider for a client and stores it in the target's client field. That
 * field must be visible from this package for the direct assignment to compile.
 */
package com.norrevex.genesisapp.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitInstances_OkHttpClientProvider_MembersInjector implements MembersInjector<RetrofitInstances.OkHttpClientProvider> {

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitInstances_OkHttpClientProvider_MembersInjector(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<RetrofitInstances.OkHttpClientProvider> create(
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitInstances_OkHttpClientProvider_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(RetrofitInstances.OkHttpClientProvider instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(RetrofitInstances.OkHttpClientProvider instance,
      OkHttpClient client) {
    instance.client = client;
  }
}
