/*
 * Sets the ConnectivityChecker on a PersonCheckInViewModel. The Provider kept from construction is
 * queried in injectMembers, once per call, and the value is written into the instance by the
 * static injectConnectivityChecker.
 */
package mb.android.kits.sccrm.checkin.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class PersonCheckInViewModel_MembersInjector implements MembersInjector<PersonCheckInViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public PersonCheckInViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<PersonCheckInViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new PersonCheckInViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(PersonCheckInViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Overwrites whatever the field held before, so injecting the same instance twice leaves the
   * second checker in place. The field must be accessible from this package.
   */
  public static void injectConnectivityChecker(PersonCheckInViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
