/*
 * Sets the moshi field of a SessionMetadataInjections instance to a Moshi taken from a provider.
 * Dagger calls this through its MembersInjector contract, or code can call the static injectMoshi
 * with a Moshi it already holds.
 */
package mb.android.kits.sccrm.session.entities;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionMetadataInjections_MembersInjector
    implements MembersInjector<SessionMetadataInjections> {
  private final Provider<Moshi> moshiProvider;

  public SessionMetadataInjections_MembersInjector(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static MembersInjector<SessionMetadataInjections> create(Provider<Moshi> moshiProvider) {
    return new SessionMetadataInjections_MembersInjector(moshiProvider);
  }

  @Override
  public void injectMembers(SessionMetadataInjections instance) {
    // The provider is asked once per injection, so whether instances share one Moshi depends on
    // that provider.
    injectMoshi(instance, moshiProvider.get());
  }

  public static void injectMoshi(SessionMetadataInjections instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
