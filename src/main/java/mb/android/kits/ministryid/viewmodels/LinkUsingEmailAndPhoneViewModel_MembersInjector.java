/*
 * Fills the connectivityChecker field of an already constructed LinkUsingEmailAndPhoneViewModel
 * with a value from its provider. injectMembers fetches one ConnectivityChecker per call and
 * assigns it through the static helper, which writes the field directly.
 */
package mb.android.kits.ministryid.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.ministryid.di.ConnectivityChecker;

public final class LinkUsingEmailAndPhoneViewModel_MembersInjector implements MembersInjector<LinkUsingEmailAndPhoneViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public LinkUsingEmailAndPhoneViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<LinkUsingEmailAndPhoneViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new LinkUsingEmailAndPhoneViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(LinkUsingEmailAndPhoneViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Assigns without a null check and overwrites any earlier value; the direct write requires the
   * field to be visible within this package.
   */
  public static void injectConnectivityChecker(LinkUsingEmailAndPhoneViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
