/*
 * Supplies an OkHttp Interceptor from NetModule, which needs no other inputs; the result is
 * null-checked before it is returned.
 */
package mb.android.kits.ministryid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory implements Factory<Interceptor> {
  private final NetModule module;

  public NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideSessionContextInterceptor$app_brandedRelease(module);
  }

  public static NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory create(
      NetModule module) {
    return new NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory(module);
  }

  /**
   * Being static, this lets code that holds a NetModule get the interceptor without creating a
   * factory; each call invokes the module method again.
   */
  public static Interceptor provideSessionContextInterceptor$app_brandedRelease(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionContextInterceptor$app_brandedRelease());
  }
}
