/*
 * Dagger members injector for LoginService: each injectMembers call fetches an OkHttpClient from
 * the provider and assigns it to the instance's client field. The static injectClient makes that
 * assignment directly for a client obtained elsewhere.
 */
package com.norrevex.genesisapp.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoginService_MembersInjector implements MembersInjector<LoginService> {

  private final Provider<OkHttpClient> clientProvider;

  public LoginService_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<LoginService> create(Provider<OkHttpClient> clientProvider) {
    return new LoginService_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(LoginService instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(LoginService instance, OkHttpClient client) {
    instance.client = client;
  }
}
