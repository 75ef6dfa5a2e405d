/*
 * Injects a ConnectivityChecker into a SignUpViewModel's connectivityChecker field. Each
 * injectMembers call takes a checker from the stored Provider, so the provider's scope decides
 * whether checkers are shared. The static injectConnectivityChecker performs just the field write
 * and can be called directly with a checker in hand.
 */
package mb.android.kits.sccrm.directory.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
    private final Provider<ConnectivityChecker> connectivityCheckerProvider;

    public SignUpViewModel_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        this.connectivityCheckerProvider = connectivityCheckerProvider;
    }

    public static MembersInjector<SignUpViewModel> create(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        return new SignUpViewModel_MembersInjector(connectivityCheckerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SignUpViewModel instance) {
        injectConnectivityChecker(instance, this.connectivityCheckerProvider.get());
    }

    public static void injectConnectivityChecker(SignUpViewModel instance, ConnectivityChecker connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }
}
