/*
 * Fills in an existing QrCodeService by passing the Application from its provider to the service's
 * setContext method.
 */
package mb.android.kits.sccrm.service;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class QrCodeService_MembersInjector implements MembersInjector<QrCodeService> {
  private final Provider<Application> contextProvider;

  public QrCodeService_MembersInjector(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<QrCodeService> create(
      Provider<Application> contextProvider) {
    return new QrCodeService_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(QrCodeService instance) {
    // Each call fetches from the provider again, and a null instance makes setContext throw
    // NullPointerException.
    injectSetContext(instance, contextProvider.get());
  }

  public static void injectSetContext(QrCodeService instance, Application context) {
    instance.setContext(context);
  }
}
