/*
 * Supplies a SigninWithCredentialsViewModel with its ConnectivityChecker after the view model has
 * been built, because the field is set by assignment rather than through a constructor. create and
 * the constructor only store the provider. Nothing is fetched from it until injectMembers runs.
 */
package mb.android.kits.sccrm.signin.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class SigninWithCredentialsViewModel_MembersInjector
    implements MembersInjector<SigninWithCredentialsViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public SigninWithCredentialsViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<SigninWithCredentialsViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new SigninWithCredentialsViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(SigninWithCredentialsViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  public static void injectConnectivityChecker(SigninWithCredentialsViewModel instance,
      ConnectivityChecker connectivityChecker) {
    // This writes to the field from outside the view model, so the field must stay visible to this
    // package for the code to compile.
    instance.connectivityChecker = connectivityChecker;
  }
}
