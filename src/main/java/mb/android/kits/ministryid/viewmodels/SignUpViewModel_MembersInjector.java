/*
 * Sets the connectivityChecker field on an existing SignUpViewModel, taking the value from the
 * provider stored at construction.
 */
package mb.android.kits.ministryid.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.ministryid.di.ConnectivityChecker;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public SignUpViewModel_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<SignUpViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new SignUpViewModel_MembersInjector(connectivityCheckerProvider);
  }

  /**
   * Each injection asks the provider anew, so whether two view models share one checker depends on
   * that provider.
   */
  @Override
  public void injectMembers(SignUpViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private; a null argument is stored as is.
   */
  public static void injectConnectivityChecker(SignUpViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
