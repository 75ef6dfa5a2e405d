/*
 * Injects a ConnectivityChecker into the connectivityChecker field of a
 * LinkUsingUsernameAndPasswordViewModel after the instance has been created. The provider is
 * queried once per injectMembers call, and the static helper performs the plain field assignment.
 */
package mb.android.kits.ministryid.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.ministryid.di.ConnectivityChecker;

public final class LinkUsingUsernameAndPasswordViewModel_MembersInjector implements MembersInjector<LinkUsingUsernameAndPasswordViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public LinkUsingUsernameAndPasswordViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<LinkUsingUsernameAndPasswordViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new LinkUsingUsernameAndPasswordViewModel_MembersInjector(connectivityCheckerProvider);
  }

  /**
   * Calling this again replaces the field with whatever the provider returns next, because the
   * provider is consulted on every call.
   */
  @Override
  public void injectMembers(LinkUsingUsernameAndPasswordViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  public static void injectConnectivityChecker(LinkUsingUsernameAndPasswordViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
