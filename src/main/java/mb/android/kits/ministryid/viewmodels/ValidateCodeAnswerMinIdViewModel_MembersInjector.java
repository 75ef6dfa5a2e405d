/*
 * Completes a ValidateCodeAnswerMinIdViewModel by writing a ConnectivityChecker from its provider
 * into the instance's connectivityChecker field. create and the constructor only store the
 * provider, and nothing is fetched until injectMembers runs.
 */
package mb.android.kits.ministryid.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.ministryid.di.ConnectivityChecker;

public final class ValidateCodeAnswerMinIdViewModel_MembersInjector implements MembersInjector<ValidateCodeAnswerMinIdViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public ValidateCodeAnswerMinIdViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<ValidateCodeAnswerMinIdViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new ValidateCodeAnswerMinIdViewModel_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(ValidateCodeAnswerMinIdViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Public and static, so code that already holds a checker can set the field without a provider;
   * the assignment replaces any prior value.
   */
  public static void injectConnectivityChecker(ValidateCodeAnswerMinIdViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
