/*
 * Injects a Retrofit into an existing SimpleChurchServiceInjections by writing it straight into
 * that object's retrofit field.
 */
package mb.android.kits.sccrm.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class SimpleChurchServiceInjections_MembersInjector implements MembersInjector<SimpleChurchServiceInjections> {
  private final Provider<Retrofit> retrofitProvider;

  public SimpleChurchServiceInjections_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<SimpleChurchServiceInjections> create(
      Provider<Retrofit> retrofitProvider) {
    return new SimpleChurchServiceInjections_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(SimpleChurchServiceInjections instance) {
    // The provider is read once per injection, and the value goes into the field with no null
    // check.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(SimpleChurchServiceInjections instance, Retrofit retrofit) {
    // A direct field write, so the field must be visible within this package; a null instance
    // throws NullPointerException.
    instance.retrofit = retrofit;
  }
}
