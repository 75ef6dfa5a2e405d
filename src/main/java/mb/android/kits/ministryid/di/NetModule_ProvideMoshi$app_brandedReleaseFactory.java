/*
 * Supplies a Moshi instance by delegating to the NetModule it holds and rejecting a null result.
 */
package mb.android.kits.ministryid.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideMoshi$app_brandedReleaseFactory implements Factory<Moshi> {
  private final NetModule module;

  public NetModule_ProvideMoshi$app_brandedReleaseFactory(NetModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again, so whether callers share one Moshi depends on the module
   * method or on scoping applied around this factory.
   */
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
