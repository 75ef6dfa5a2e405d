/*
 * Supplies an OkHttp Interceptor from the module's session-context provider method, which takes no
 * inputs, so the module instance is the only state held.
 */
package mb.android.kits.sccrm.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@SuppressWarnings("unused")
public final class NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // The module is asked again on each call, so whether the same interceptor comes back depends
    // on the module.
    return provideSessionContextInterceptor$app_brandedRelease(module);
  }

  public static NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory create(
      NetModule module) {
    return new NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory(module);
  }

  public static Interceptor provideSessionContextInterceptor$app_brandedRelease(NetModule instance) {
    // A null interceptor from the module raises NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionContextInterceptor$app_brandedRelease());
  }
}
