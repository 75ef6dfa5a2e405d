/*
 * Wires the app's networking objects and injects them into view models, services, work managers
 * and SessionMetadata. Builder collects a required AppModule and an optional NetModule, and build
 * creates NetComponentImpl, whose constructor runs initialize once to chain the module factories
 * into providers. Every provider field is wrapped in DoubleCheck, so each value is made on its
 * first get and then reused for the life of the component. The inject overloads copy values from
 * those providers, or a freshly built ConnectivityChecker, into fields of the object passed in.
 */
package mb.android.kits.sccrm.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mb.android.kits.sccrm.checkin.CheckedInWorkManager;
import mb.android.kits.sccrm.checkin.CheckedInWorkManager_MembersInjector;
import mb.android.kits.sccrm.checkin.viewModels.AddPersonViewModel;
import mb.android.kits.sccrm.checkin.viewModels.AddPersonViewModel_MembersInjector;
import mb.android.kits.sccrm.checkin.viewModels.CheckInFamilyViewModel;
import mb.android.kits.sccrm.checkin.viewModels.CheckInFamilyViewModel_MembersInjector;
import mb.android.kits.sccrm.checkin.viewModels.PersonCheckInViewModel;
import mb.android.kits.sccrm.checkin.viewModels.PersonCheckInViewModel_MembersInjector;
import mb.android.kits.sccrm.checkin.viewModels.StationCheckInViewModel;
import mb.android.kits.sccrm.checkin.viewModels.StationCheckInViewModel_MembersInjector;
import mb.android.kits.sccrm.di.module.AppModule;
import mb.android.kits.sccrm.di.module.AppModule_ProvidesApplicationFactory;
import mb.android.kits.sccrm.di.module.AppModule_ProvidesContextFactory;
import mb.android.kits.sccrm.directory.viewModels.EditPersonViewModel;
import mb.android.kits.sccrm.directory.viewModels.EditPersonViewModel_MembersInjector;
import mb.android.kits.sccrm.directory.viewModels.OrganizationViewModel;
import mb.android.kits.sccrm.directory.viewModels.OrganizationViewModel_MembersInjector;
import mb.android.kits.sccrm.directory.viewModels.SignUpViewModel;
import mb.android.kits.sccrm.directory.viewModels.SignUpViewModel_MembersInjector;
import mb.android.kits.sccrm.groups.viewModels.GroupsToJoinViewModel;
import mb.android.kits.sccrm.groups.viewModels.GroupsToJoinViewModel_MembersInjector;
import mb.android.kits.sccrm.service.QrCodeService;
import mb.android.kits.sccrm.service.QrCodeService_MembersInjector;
import mb.android.kits.sccrm.service.SimpleChurchService;
import mb.android.kits.sccrm.service.SimpleChurchServiceInjections_MembersInjector;
import mb.android.kits.sccrm.session.OrganizationWorkManager;
import mb.android.kits.sccrm.session.OrganizationWorkManager_MembersInjector;
import mb.android.kits.sccrm.session.entities.SessionMetadata;
import mb.android.kits.sccrm.session.entities.SessionMetadataInjections_MembersInjector;
import mb.android.kits.sccrm.signin.viewModels.FindUserByContactMethodViewModel;
import mb.android.kits.sccrm.signin.viewModels.FindUserByContactMethodViewModel_MembersInjector;
import mb.android.kits.sccrm.signin.viewModels.SigninWithCredentialsViewModel;
import mb.android.kits.sccrm.signin.viewModels.SigninWithCredentialsViewModel_MembersInjector;
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeAnswerViewModel;
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeAnswerViewModel_MembersInjector;
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeQuestionViewModel;
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeQuestionViewModel_MembersInjector;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerNetComponent {
  /**
   * Private, so the only way to obtain a component is builder().build().
   */
  private DaggerNetComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one memoized provider per network dependency; the fields stay null until initialize
   * runs, so the constructor must call it before any inject method can be used.
   */
  private static final class NetComponentImpl implements NetComponent {
    private final NetComponentImpl netComponentImpl = this;

    /**
     * Memoized, so every ConnectivityChecker built by connectivityChecker() wraps the same
     * ConnectivityManager.
     */
    private Provider<ConnectivityManager> providesConnectivityManager$app_brandedReleaseProvider;

    /**
     * Shared by the ConnectivityManager factory, the Cache factory and injectQrCodeService, so all
     * three see the same Application object.
     */
    private Provider<Application> providesApplicationProvider;

    private Provider<Interceptor> provideSessionContextInterceptor$app_brandedReleaseProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$app_brandedReleaseProvider;

    private Provider<Cache> provideOkHttpCache$app_brandedReleaseProvider;

    /**
     * Feeds the int from NetModule.getTimeOut into the OkHttpClient factory; DoubleCheck means
     * getTimeOut is called at most once per component.
     */
    private Provider<Integer> getTimeOutProvider;

    /**
     * A separate memoized provider from providesApplicationProvider; here only the OkHttpClient
     * factory reads it.
     */
    private Provider<Context> providesContextProvider;

    /**
     * One client per component; the Retrofit provider reads this same instance.
     */
    private Provider<OkHttpClient> provideOkHttpClient$app_brandedReleaseProvider;

    private Provider<Moshi> provideMoshi$app_brandedReleaseProvider;

    /**
     * Top of the chain: its first get forces the client, both interceptors, the cache, the
     * timeout, the Context and Moshi to be built.
     */
    private Provider<Retrofit> provideRetrofit$app_brandedReleaseProvider;

    private NetComponentImpl(AppModule appModuleParam, NetModule netModuleParam) {

      initialize(appModuleParam, netModuleParam);

    }

    /**
     * Not memoized: each call constructs a new checker. Injecting a SignUpViewModel and then an
     * AddPersonViewModel yields two distinct checkers that both wrap the single memoized
     * ConnectivityManager.
     */
    private ConnectivityChecker connectivityChecker() {
      return new ConnectivityChecker(providesConnectivityManager$app_brandedReleaseProvider.get());
    }

    /**
     * Order matters because each create call captures the current value of the fields it is given.
     * The OkHttpClient factory reads five fields assigned above it and the Retrofit factory reads
     * the client and Moshi fields; moving either line higher would hand a null provider to the
     * factory, failing only later when get is called.
     */
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam) {
      // The nested assignment stores the memoized Application provider as a side effect, so the
      // Cache factory and injectQrCodeService reuse this exact provider instead of a second one.
      this.providesConnectivityManager$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory.create(netModuleParam, this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam))));
      this.provideSessionContextInterceptor$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory.create(netModuleParam));
      this.provideHttpLoggingInterceptor$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptor$app_brandedReleaseFactory.create(netModuleParam));
      // The Cache factory depends on the Application provider set by the preceding line.
      this.provideOkHttpCache$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCache$app_brandedReleaseFactory.create(netModuleParam, providesApplicationProvider));
      this.getTimeOutProvider = DoubleCheck.provider(NetModule_GetTimeOutFactory.create(netModuleParam));
      this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
      // The five providers are passed in the same order as the factory's constructor parameters:
      // session interceptor, logging interceptor, cache, timeout, Context.
      this.provideOkHttpClient$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClient$app_brandedReleaseFactory.create(netModuleParam, provideSessionContextInterceptor$app_brandedReleaseProvider, provideHttpLoggingInterceptor$app_brandedReleaseProvider, provideOkHttpCache$app_brandedReleaseProvider, getTimeOutProvider, providesContextProvider));
      this.provideMoshi$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideMoshi$app_brandedReleaseFactory.create(netModuleParam));
      // Assigned last because it needs both the client and Moshi providers already in place.
      this.provideRetrofit$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideRetrofit$app_brandedReleaseFactory.create(netModuleParam, provideOkHttpClient$app_brandedReleaseProvider, provideMoshi$app_brandedReleaseProvider));
    }

    /**
     * Each inject overload hands off to a private helper that sets a single field; the instance
     * the helper returns is discarded here.
     */
    @Override
    public void inject(SignUpViewModel signUpViewModel) {
      injectSignUpViewModel(signUpViewModel);
    }

    @Override
    public void inject(CheckInFamilyViewModel checkInFamilyViewModel) {
      injectCheckInFamilyViewModel(checkInFamilyViewModel);
    }

    @Override
    public void inject(AddPersonViewModel addPersonViewModel) {
      injectAddPersonViewModel(addPersonViewModel);
    }

    @Override
    public void inject(EditPersonViewModel editPersonViewModel) {
      injectEditPersonViewModel(editPersonViewModel);
    }

    @Override
    public void inject(FindUserByContactMethodViewModel findUserByContactMethodViewModel) {
      injectFindUserByContactMethodViewModel(findUserByContactMethodViewModel);
    }

    @Override
    public void inject(SigninWithCredentialsViewModel signinWithCredentialsViewModel) {
      injectSigninWithCredentialsViewModel(signinWithCredentialsViewModel);
    }

    @Override
    public void inject(ValidateCodeQuestionViewModel validateCodeQuestionViewModel) {
      injectValidateCodeQuestionViewModel(validateCodeQuestionViewModel);
    }

    @Override
    public void inject(ValidateCodeAnswerViewModel validateCodeAnswerViewModel) {
      injectValidateCodeAnswerViewModel(validateCodeAnswerViewModel);
    }

    /**
     * The parameter name differs from the type, but it is the same SimpleChurchService object that
     * gets its Retrofit field set.
     */
    @Override
    public void inject(SimpleChurchService simpleChurchApi) {
      injectSimpleChurchService(simpleChurchApi);
    }

    @Override
    public void inject(QrCodeService qrCodeService) {
      injectQrCodeService(qrCodeService);
    }

    @Override
    public void inject(PersonCheckInViewModel personCheckinViewModel) {
      injectPersonCheckInViewModel(personCheckinViewModel);
    }

    @Override
    public void inject(StationCheckInViewModel stationCheckInViewModel) {
      injectStationCheckInViewModel(stationCheckInViewModel);
    }

    @Override
    public void inject(OrganizationViewModel organizationViewModel) {
      injectOrganizationViewModel(organizationViewModel);
    }

    @Override
    public void inject(OrganizationWorkManager organizationWorkManager) {
      injectOrganizationWorkManager(organizationWorkManager);
    }

    @Override
    public void inject(CheckedInWorkManager checkedInWorkManager) {
      injectCheckedInWorkManager(checkedInWorkManager);
    }

    @Override
    public void inject(GroupsToJoinViewModel groupsToJoinViewModel) {
      injectGroupsToJoinViewModel(groupsToJoinViewModel);
    }

    @Override
    public void inject(SessionMetadata sessionMetadata) {
      injectSessionMetadata(sessionMetadata);
    }

    /**
     * All the view-model and work-manager helpers follow this pattern, each receiving its own new
     * ConnectivityChecker from connectivityChecker().
     */
    private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      SignUpViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private CheckInFamilyViewModel injectCheckInFamilyViewModel(CheckInFamilyViewModel instance) {
      CheckInFamilyViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private AddPersonViewModel injectAddPersonViewModel(AddPersonViewModel instance) {
      AddPersonViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private EditPersonViewModel injectEditPersonViewModel(EditPersonViewModel instance) {
      EditPersonViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private FindUserByContactMethodViewModel injectFindUserByContactMethodViewModel(FindUserByContactMethodViewModel instance) {
      FindUserByContactMethodViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private SigninWithCredentialsViewModel injectSigninWithCredentialsViewModel(SigninWithCredentialsViewModel instance) {
      SigninWithCredentialsViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private ValidateCodeQuestionViewModel injectValidateCodeQuestionViewModel(ValidateCodeQuestionViewModel instance) {
      ValidateCodeQuestionViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private ValidateCodeAnswerViewModel injectValidateCodeAnswerViewModel(ValidateCodeAnswerViewModel instance) {
      ValidateCodeAnswerViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    /**
     * The first injection of this service is typically what triggers building the whole HTTP stack
     * through the memoized Retrofit provider.
     */
    private SimpleChurchService injectSimpleChurchService(SimpleChurchService instance) {
      SimpleChurchServiceInjections_MembersInjector.injectRetrofit(instance, provideRetrofit$app_brandedReleaseProvider.get());
      return instance;
    }

    private QrCodeService injectQrCodeService(QrCodeService instance) {
      // The setter receives the memoized Application, not the value from providesContextProvider.
      QrCodeService_MembersInjector.injectSetContext(instance, providesApplicationProvider.get());
      return instance;
    }

    private PersonCheckInViewModel injectPersonCheckInViewModel(PersonCheckInViewModel instance) {
      PersonCheckInViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private StationCheckInViewModel injectStationCheckInViewModel(StationCheckInViewModel instance) {
      StationCheckInViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private OrganizationViewModel injectOrganizationViewModel(OrganizationViewModel instance) {
      OrganizationViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private OrganizationWorkManager injectOrganizationWorkManager(OrganizationWorkManager instance) {
      OrganizationWorkManager_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private CheckedInWorkManager injectCheckedInWorkManager(CheckedInWorkManager instance) {
      CheckedInWorkManager_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private GroupsToJoinViewModel injectGroupsToJoinViewModel(GroupsToJoinViewModel instance) {
      GroupsToJoinViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private SessionMetadata injectSessionMetadata(SessionMetadata instance) {
      // Receives the same Moshi instance that the Retrofit provider was built with, because both
      // read one DoubleCheck provider.
      SessionMetadataInjections_MembersInjector.injectMoshi(instance, provideMoshi$app_brandedReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Collects the modules before a component exists; build can be called more than once, and each
   * call yields a component with its own providers and therefore its own single instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws at once instead of falling back to a default, so leaving the setter
      // uncalled differs from passing null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      // Same null rule as appModule; to get the default NetModule, skip this call entirely.
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      // Throws IllegalStateException if appModule was never set, because no default exists for it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default is stored in the builder, so a second build on the same builder reuses that
      // one NetModule rather than making another.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new NetComponentImpl(appModule, netModule);
    }
  }
}
