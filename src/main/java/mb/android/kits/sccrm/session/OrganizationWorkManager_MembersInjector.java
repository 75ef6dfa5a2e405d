/*
 * Completes an existing OrganizationWorkManager by assigning it a ConnectivityChecker taken from a
 * provider. The constructor and create only store that provider, so nothing is resolved until
 * injectMembers runs.
 */
package mb.android.kits.sccrm.session;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

@SuppressWarnings("unused")
public final class OrganizationWorkManager_MembersInjector implements MembersInjector<OrganizationWorkManager> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public OrganizationWorkManager_MembersInjector(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<OrganizationWorkManager> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new OrganizationWorkManager_MembersInjector(connectivityCheckerProvider);
  }

  @Override
  public void injectMembers(OrganizationWorkManager instance) {
    // The checker is resolved here, at injection time, so the manager holds whatever the provider
    // returns at that moment.
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  public static void injectConnectivityChecker(OrganizationWorkManager instance,
      ConnectivityChecker connectivityChecker) {
    // A plain field assignment with no null check, so the field must be reachable from this
    // package.
    instance.connectivityChecker = connectivityChecker;
  }
}
