/*
 * Builds a Retrofit instance for dependency injection by taking an OkHttpClient and a Moshi from
 * their providers and passing both to the module's provider method. The static method accepts the
 * two dependencies directly, while get fetches them from the providers on each call.
 */
package mb.android.kits.sccrm.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unused")
public final class NetModule_ProvideRetrofit$app_brandedReleaseFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetModule_ProvideRetrofit$app_brandedReleaseFactory(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are asked left to right, client before Moshi, on every call, and nothing here
    // keeps the result between calls.
    return provideRetrofit$app_brandedRelease(module, okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetModule_ProvideRetrofit$app_brandedReleaseFactory create(
      NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetModule_ProvideRetrofit$app_brandedReleaseFactory(module, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit$app_brandedRelease(NetModule instance,
      OkHttpClient okHttpClient, Moshi moshi) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_brandedRelease(okHttpClient, moshi));
  }
}
