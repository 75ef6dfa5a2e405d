/*
 * Fills an OrganizationViewModel's connectivityChecker field. The injector holds only a Provider
 * and asks it for a checker on every injectMembers call, so whether instances share a checker
 * depends on that provider. The static injectConnectivityChecker does the bare field assignment
 * and can be called directly when a checker is already available.
 */
package mb.android.kits.sccrm.directory.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class OrganizationViewModel_MembersInjector implements MembersInjector<OrganizationViewModel> {
    private final Provider<ConnectivityChecker> connectivityCheckerProvider;

    public OrganizationViewModel_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        this.connectivityCheckerProvider = connectivityCheckerProvider;
    }

    public static MembersInjector<OrganizationViewModel> create(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        return new OrganizationViewModel_MembersInjector(connectivityCheckerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(OrganizationViewModel instance) {
        injectConnectivityChecker(instance, this.connectivityCheckerProvider.get());
    }

    public static void injectConnectivityChecker(OrganizationViewModel instance, ConnectivityChecker connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }
}
