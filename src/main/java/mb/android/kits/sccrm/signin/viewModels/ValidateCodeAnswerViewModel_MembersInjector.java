/*
 * Gives a ValidateCodeAnswerViewModel its ConnectivityChecker once the object exists. Dagger calls
 * injectMembers, which pulls a checker from the stored provider and passes it to
 * injectConnectivityChecker to be assigned.
 */
package mb.android.kits.sccrm.signin.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class ValidateCodeAnswerViewModel_MembersInjector
    implements MembersInjector<ValidateCodeAnswerViewModel> {
  /**
   * Holds the provider, not a checker, so every injection makes a fresh get() call.
   */
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public ValidateCodeAnswerViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<ValidateCodeAnswerViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new ValidateCodeAnswerViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(ValidateCodeAnswerViewModel instance) {
    // Fetching and assigning are split so the static setter can also be used without any provider.
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  public static void injectConnectivityChecker(ValidateCodeAnswerViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
