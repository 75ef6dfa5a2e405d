/*
 * Gives an AddPersonViewModel its ConnectivityChecker. injectMembers takes one value from the
 * stored Provider on every call and hands it to the static injectConnectivityChecker, which
 * assigns it to the view model's field.
 */
package mb.android.kits.sccrm.checkin.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class AddPersonViewModel_MembersInjector implements MembersInjector<AddPersonViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public AddPersonViewModel_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<AddPersonViewModel> create(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new AddPersonViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(AddPersonViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Writes the field without any check, so a null checker is stored as is. The field must be
   * reachable from this package for the assignment to compile.
   */
  public static void injectConnectivityChecker(AddPersonViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
