/*
 * Injects a ConnectivityChecker into the connectivityChecker field of an existing
 * ValidateCodeQuestionViewModel. The injector keeps only a provider. Each injectMembers call asks
 * that provider for a checker and hands it to the static injectConnectivityChecker, which sets the
 * field.
 */
package mb.android.kits.sccrm.signin.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class ValidateCodeQuestionViewModel_MembersInjector
    implements MembersInjector<ValidateCodeQuestionViewModel> {
  /**
   * Fixed at construction and never reassigned, so one injector always draws from the same source.
   */
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public ValidateCodeQuestionViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<ValidateCodeQuestionViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new ValidateCodeQuestionViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(ValidateCodeQuestionViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  public static void injectConnectivityChecker(ValidateCodeQuestionViewModel instance,
      ConnectivityChecker connectivityChecker) {
    // Overwrites without checking, so a null checker is stored as null.
    instance.connectivityChecker = connectivityChecker;
  }
}
