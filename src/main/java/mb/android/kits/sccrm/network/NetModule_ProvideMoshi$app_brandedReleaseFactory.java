/*
 * Supplies the Moshi instance from NetModule, rejecting a null result through
 * checkNotNullFromProvides. Nothing is cached, so every get calls the module again; Retrofit and
 * SessionMetadata share one Moshi only because the component wraps this factory in DoubleCheck.
 */
package mb.android.kits.sccrm.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideMoshi$app_brandedReleaseFactory implements Factory<Moshi> {
  private final NetModule module;

  public NetModule_ProvideMoshi$app_brandedReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi$app_brandedRelease(module);
  }

  public static NetModule_ProvideMoshi$app_brandedReleaseFactory create(NetModule module) {
    return new NetModule_ProvideMoshi$app_brandedReleaseFactory(module);
  }

  public static Moshi provideMoshi$app_brandedRelease(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi$app_brandedRelease());
  }
}
