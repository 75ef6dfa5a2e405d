/*
 * Produces a Retrofit instance by pulling an OkHttpClient and a Moshi from their providers and
 * passing both to NetModule. Both are resolved on every get(), so separate Retrofit instances
 * share a client or Moshi only if those providers return shared objects.
 */
package mb.android.kits.ministryid.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofit$app_brandedReleaseFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetModule_ProvideRetrofit$app_brandedReleaseFactory(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient provider runs before the Moshi provider, because arguments are evaluated
    // left to right.
    return provideRetrofit$app_brandedRelease(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetModule_ProvideRetrofit$app_brandedReleaseFactory create(NetModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetModule_ProvideRetrofit$app_brandedReleaseFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit$app_brandedRelease(NetModule instance,
      OkHttpClient okHttpClient, Moshi moshi) {
    // A null Retrofit from the module ends here with a NullPointerException rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_brandedRelease(okHttpClient, moshi));
  }
}
