/*
 * Injects a ConnectivityChecker into a StationCheckInViewModel. The Provider given to create or
 * the constructor is held until injectMembers, which obtains one checker from it on each call and
 * stores it through injectConnectivityChecker.
 */
package mb.android.kits.sccrm.checkin.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class StationCheckInViewModel_MembersInjector implements MembersInjector<StationCheckInViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public StationCheckInViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<StationCheckInViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new StationCheckInViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(StationCheckInViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Assigns directly to the view model's field, so that field must remain visible in this package.
   * Callers can pass an existing checker here instead of going through a Provider.
   */
  public static void injectConnectivityChecker(StationCheckInViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
