/*
 * Sets the connectivityChecker field of a GroupsToJoinViewModel that already exists, rather than
 * constructing one. An injector made through create holds a Provider and reads a value from it on
 * every injectMembers call. The static injectConnectivityChecker lets a caller that already holds
 * a checker assign it directly, as DaggerNetComponent does.
 */
package mb.android.kits.sccrm.groups.viewModels;

import dagger.MembersInjector;

import javax.inject.Provider;

import mb.android.kits.sccrm.network.ConnectivityChecker;

public final class GroupsToJoinViewModel_MembersInjector implements MembersInjector<GroupsToJoinViewModel> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public GroupsToJoinViewModel_MembersInjector(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  public static MembersInjector<GroupsToJoinViewModel> create(
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new GroupsToJoinViewModel_MembersInjector(connectivityCheckerProvider);
  }

  /**
   * The provider is asked again on each call, so whether two view models share a checker depends
   * only on the provider passed to create.
   */
  @Override
  public void injectMembers(GroupsToJoinViewModel instance) {
    injectConnectivityChecker(instance, connectivityCheckerProvider.get());
  }

  public static void injectConnectivityChecker(GroupsToJoinViewModel instance,
      ConnectivityChecker connectivityChecker) {
    instance.connectivityChecker = connectivityChecker;
  }
}
