/*
 * Injects the connectivityChecker field of a ValidationCodeQuestionMinIdViewModel using a checker
 * obtained from the stored provider. The instance must already be constructed, because injection
 * only assigns a field on it.
 */
package mb.android.kits.ministryid.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.ministryid.di.ConnectivityChecker;

public final class ValidationCodeQuestionMinIdViewModel_MembersInjector implements MembersInjector<ValidationCodeQuestionMinIdViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public ValidationCodeQuestionMinIdViewModel_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<ValidationCodeQuestionMinIdViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new ValidationCodeQuestionMinIdViewModel_MembersInjector(connectivityCheckerProvider);
  }

  /**
   * The provider's get() runs before the assignment, so if it throws, the field keeps its previous
   * value.
   */
  @Override
  public void injectMembers(ValidationCodeQuestionMinIdViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  /**
   * Performs no validation, so a null checker is stored unchanged.
   */
  public static void injectConnectivityChecker(ValidationCodeQuestionMinIdViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
