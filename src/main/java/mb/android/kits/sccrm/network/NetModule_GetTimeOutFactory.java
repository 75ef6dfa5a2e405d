/*
 * Exposes NetModule.getTimeOut as an Integer provider. get boxes the int from the static
 * getTimeOut and caches nothing; the component gets a single value only by wrapping this factory
 * in DoubleCheck.
 */
package mb.android.kits.sccrm.network;

import dagger.internal.Factory;

public final class NetModule_GetTimeOutFactory implements Factory<Integer> {
  private final NetModule module;

  public NetModule_GetTimeOutFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return getTimeOut(module);
  }

  public static NetModule_GetTimeOutFactory create(NetModule module) {
    return new NetModule_GetTimeOutFactory(module);
  }

  public static int getTimeOut(NetModule instance) {
    return instance.getTimeOut();
  }
}
