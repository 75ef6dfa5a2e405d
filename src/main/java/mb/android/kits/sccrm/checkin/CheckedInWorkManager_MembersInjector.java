/*
 * Supplies a CheckedInWorkManager with its ConnectivityChecker. Each injectMembers call asks the
 * held Provider for one value and passes it to the static injectConnectivityChecker, which writes
 * it straight into the instance's field.
 */
package mb.android.kits.sccrm.checkin;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class CheckedInWorkManager_MembersInjector implements MembersInjector<CheckedInWorkManager> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public CheckedInWorkManager_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<CheckedInWorkManager> create(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new CheckedInWorkManager_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(CheckedInWorkManager instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Assigns the field directly, so connectivityChecker must stay visible within this package.
   * Callers that already hold a checker can use this without a Provider.
   */
  public static void injectConnectivityChecker(CheckedInWorkManager instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
