/*
 * Sets the Application context on a Features instance. injectMembers takes a fresh value from the
 * provider and passes it to injectContext, which writes the field directly; create builds an
 * injector around a given provider.
 */
package com.norrevex.genesisapp.shared;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Features_MembersInjector implements MembersInjector<Features> {

  private final Provider<Application> contextProvider;

  public Features_MembersInjector(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<Features> create(Provider<Application> contextProvider) {
    return new Features_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(Features instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(Features instance, Application context) {
    instance.context = context;
  }
}
