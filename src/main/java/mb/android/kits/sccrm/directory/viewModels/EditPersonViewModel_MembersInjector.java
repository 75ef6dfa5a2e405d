/*
 * Sets the connectivityChecker field of an EditPersonViewModel for dependency injection.
 * injectMembers calls get() on the stored Provider each time it runs, so the provider decides
 * whether each view model gets a new checker or a shared one. The static injectConnectivityChecker
 * only assigns the field and can be called directly with a checker already in hand.
 */
package mb.android.kits.sccrm.directory.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class EditPersonViewModel_MembersInjector implements MembersInjector<EditPersonViewModel> {
    private final Provider<ConnectivityChecker> connectivityCheckerProvider;

    public EditPersonViewModel_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        this.connectivityCheckerProvider = connectivityCheckerProvider;
    }

    public static MembersInjector<EditPersonViewModel> create(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        return new EditPersonViewModel_MembersInjector(connectivityCheckerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(EditPersonViewModel instance) {
        injectConnectivityChecker(instance, this.connectivityCheckerProvider.get());
    }

    public static void injectConnectivityChecker(EditPersonViewModel instance, ConnectivityChecker connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }
}
