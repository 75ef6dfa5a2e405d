/*
 * Supplies an Android ConnectivityManager by taking the Application from its provider and passing
 * it to the module's method, which derives the manager from it. get resolves the Application on
 * each call, while the static method accepts one directly.
 */
package mb.android.kits.sccrm.network;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory implements Factory<ConnectivityManager> {
  private final NetModule module;

  private final Provider<Application> appProvider;

  public NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory(NetModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Application is fetched before the module method runs, so if the provider fails, the
    // module is never called.
    return providesConnectivityManager$app_brandedRelease(module, appProvider.get());
  }

  public static NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory create(
      NetModule module, Provider<Application> appProvider) {
    return new NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory(module, appProvider);
  }

  public static ConnectivityManager providesConnectivityManager$app_brandedRelease(NetModule instance,
      Application app) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityManager$app_brandedRelease(app));
  }
}
