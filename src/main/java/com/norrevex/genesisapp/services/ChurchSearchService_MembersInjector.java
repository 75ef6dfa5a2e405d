/*
 * Dagger members injector for ChurchSearchService: injectMembers takes an OkHttpClient from the
 * provider on each call and writes it into the package-visible client field. The static
 * injectClient makes the same write without a provider.
 */
package com.norrevex.genesisapp.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChurchSearchService_MembersInjector implements MembersInjector<ChurchSearchService> {

  private final Provider<OkHttpClient> clientProvider;

  public ChurchSearchService_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<ChurchSearchService> create(
      Provider<OkHttpClient> clientProvider) {
    return new ChurchSearchService_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(ChurchSearchService instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(ChurchSearchService instance, OkHttpClient client) {
    instance.client = client;
  }
}
