/*
 * Fills the connectivityChecker field of a FindUserByContactMethodViewModel that already exists,
 * using a ConnectivityChecker from a provider. Dagger calls injectMembers on the instance. Other
 * code can call the static injectConnectivityChecker directly to set a checker it already has.
 */
package mb.android.kits.sccrm.signin.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class FindUserByContactMethodViewModel_MembersInjector
    implements MembersInjector<FindUserByContactMethodViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public FindUserByContactMethodViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<FindUserByContactMethodViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new FindUserByContactMethodViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(FindUserByContactMethodViewModel instance) {
    // The provider is read here rather than in the constructor, so no checker is fetched until an
    // instance is actually injected.
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  public static void injectConnectivityChecker(FindUserByContactMethodViewModel instance,
      ConnectivityChecker connectivityChecker) {
    // Plain assignment: calling this again replaces any checker set earlier.
    instance.connectivityChecker = connectivityChecker;
  }
}
