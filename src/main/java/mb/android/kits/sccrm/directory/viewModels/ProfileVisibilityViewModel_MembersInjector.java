/*
 * Fills the connectivityChecker field of a ProfileVisibilityViewModel. create or the constructor
 * stores a Provider, and injectMembers fetches a fresh value from it on every call before handing
 * it to the static injectConnectivityChecker. That method only writes the field, so it can also be
 * called directly with a ready checker.
 */
package mb.android.kits.sccrm.directory.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class ProfileVisibilityViewModel_MembersInjector implements MembersInjector<ProfileVisibilityViewModel> {
    private final Provider<ConnectivityChecker> connectivityCheckerProvider;

    public ProfileVisibilityViewModel_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        this.connectivityCheckerProvider = connectivityCheckerProvider;
    }

    public static MembersInjector<ProfileVisibilityViewModel> create(Provider<ConnectivityChecker> connectivityCheckerProvider) {
        return new ProfileVisibilityViewModel_MembersInjector(connectivityCheckerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ProfileVisibilityViewModel instance) {
        injectConnectivityChecker(instance, this.connectivityCheckerProvider.get());
    }

    public static void injectConnectivityChecker(ProfileVisibilityViewModel instance, ConnectivityChecker connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }
}
