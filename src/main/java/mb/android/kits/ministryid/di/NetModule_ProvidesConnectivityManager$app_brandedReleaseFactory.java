/*
 * Obtains an Android ConnectivityManager by handing the Application from its provider to NetModule
 * and null-checking the result. get() fetches the Application and calls the module anew each time.
 */
package mb.android.kits.ministryid.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory implements Factory<ConnectivityManager> {
  private final NetModule module;

  private final Provider<Application> appProvider;

  public NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory(NetModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * The Application is resolved here rather than in the constructor, so the provider is not
   * touched until a ConnectivityManager is first requested.
   */
  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager$app_brandedRelease(module, appProvider.get());
  }

  public static NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory create(
      NetModule module, Provider<Application> appProvider) {
    return new NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory(module, appProvider);
  }

  public static ConnectivityManager providesConnectivityManager$app_brandedRelease(NetModule instance,
      Application app) {
    // Throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityManager$app_brandedRelease(app));
  }
}
