/*
 * Assigns the moshi and retrofit fields of MinistryIdApiInjections in one of two ways.
 * injectMembers pulls one value from each provider on every call, while the two static setters
 * take values the caller already holds, as DaggerNetComponent does for MinistryIdApi.
 */
package mb.android.kits.ministryid;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Writes the Moshi and Retrofit fields of MinistryIdApiInjections; the fields must be non-private.
 */
public final class MinistryIdApiInjections_MembersInjector implements MembersInjector<MinistryIdApiInjections> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MinistryIdApiInjections_MembersInjector(Provider<Moshi> moshiProvider,
      Provider<Retrofit> retrofitProvider) {
    this.moshiProvider = moshiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MinistryIdApiInjections> create(Provider<Moshi> moshiProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MinistryIdApiInjections_MembersInjector(moshiProvider, retrofitProvider);
  }

  /**
   * Moshi is set before Retrofit; whether repeated calls share instances depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(MinistryIdApiInjections instance) {
    injectMoshi(instance, moshiProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectMoshi(MinistryIdApiInjections instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectRetrofit(MinistryIdApiInjections instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
