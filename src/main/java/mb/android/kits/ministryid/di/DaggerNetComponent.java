/*
 * Wires AppModule and NetModule into a NetComponent. The Builder collects the modules,
 * NetComponentImpl turns each module method into a memoised provider, and the inject methods write
 * the results into MinistryIdApi and five view models. Nothing is built until a provider is first
 * read, and from then on each provider returns the same object for the life of that component. A
 * second build() therefore yields a separate graph with its own OkHttpClient, cache and Retrofit.
 */
package mb.android.kits.ministryid.di;

import android.app.Application;
import android.net.ConnectivityManager;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mb.android.kits.ministryid.MinistryIdApi;
import mb.android.kits.ministryid.MinistryIdApiInjections_MembersInjector;
import mb.android.kits.ministryid.viewmodels.LinkUsingEmailAndPhoneViewModel;
import mb.android.kits.ministryid.viewmodels.LinkUsingEmailAndPhoneViewModel_MembersInjector;
import mb.android.kits.ministryid.viewmodels.LinkUsingUsernameAndPasswordViewModel;
import mb.android.kits.ministryid.viewmodels.LinkUsingUsernameAndPasswordViewModel_MembersInjector;
import mb.android.kits.ministryid.viewmodels.SignUpViewModel;
import mb.android.kits.ministryid.viewmodels.SignUpViewModel_MembersInjector;
import mb.android.kits.ministryid.viewmodels.ValidateCodeAnswerMinIdViewModel;
import mb.android.kits.ministryid.viewmodels.ValidateCodeAnswerMinIdViewModel_MembersInjector;
import mb.android.kits.ministryid.viewmodels.ValidationCodeQuestionMinIdViewModel;
import mb.android.kits.ministryid.viewmodels.ValidationCodeQuestionMinIdViewModel_MembersInjector;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Entry point for the Ministry ID network graph; obtain instances only through builder().
 */
public final class DaggerNetComponent {
  /**
   * No instances are made: the class only hosts builder() and the nested types.
   */
  private DaggerNetComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class NetComponentImpl implements NetComponent {
    private final NetComponentImpl netComponentImpl = this;

    /**
     * Each provider field wraps a factory in DoubleCheck, which creates its object on the first
     * get and hands that same object, thread-safely, to every later caller.
     */
    private Provider<Application> providesApplicationProvider;

    private Provider<ConnectivityManager> providesConnectivityManager$app_brandedReleaseProvider;

    private Provider<Interceptor> provideSessionContextInterceptor$app_brandedReleaseProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$app_brandedReleaseProvider;

    private Provider<Cache> provideOkHttpCache$app_brandedReleaseProvider;

    /**
     * The timeout from NetModule, boxed as Integer; only the OkHttpClient factory reads it, when
     * the client is first built.
     */
    private Provider<Integer> getTimeOutProvider;

    private Provider<OkHttpClient> provideOkHttpClient$app_brandedReleaseProvider;

    private Provider<Moshi> provideMoshi$app_brandedReleaseProvider;

    private Provider<Retrofit> provideRetrofit$app_brandedReleaseProvider;

    /**
     * All providers are set up here in the constructor, so every inject call sees fully assigned
     * fields.
     */
    private NetComponentImpl(AppModule appModuleParam, NetModule netModuleParam) {

      initialize(appModuleParam, netModuleParam);

    }

    /**
     * Not scoped: each injection gets a new ConnectivityChecker over the one ConnectivityManager.
     */
    private ConnectivityChecker connectivityChecker() {
      return new ConnectivityChecker(providesConnectivityManager$app_brandedReleaseProvider.get());
    }

    /**
     * Providers are assigned in dependency order: each factory receives the provider fields that
     * already exist at that moment.
     */
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam) {
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      // Reads providesApplicationProvider, so this must follow that assignment; placed earlier, it
      // would capture the still-null field.
      this.providesConnectivityManager$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvidesConnectivityManager$app_brandedReleaseFactory.create(netModuleParam, providesApplicationProvider));
      this.provideSessionContextInterceptor$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideSessionContextInterceptor$app_brandedReleaseFactory.create(netModuleParam));
      this.provideHttpLoggingInterceptor$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptor$app_brandedReleaseFactory.create(netModuleParam));
      // The HTTP cache also takes the Application from the same memoised provider, so both share
      // one Application instance.
      this.provideOkHttpCache$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttpCache$app_brandedReleaseFactory.create(netModuleParam, providesApplicationProvider));
      this.getTimeOutProvider = DoubleCheck.provider(NetModule_GetTimeOutFactory.create(netModuleParam));
      // The client combines the session-context interceptor, the logging interceptor, the cache
      // and the timeout. All four are memoised here, so the first read of the client builds each
      // of them once.
      this.provideOkHttpClient$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClient$app_brandedReleaseFactory.create(netModuleParam, provideSessionContextInterceptor$app_brandedReleaseProvider, provideHttpLoggingInterceptor$app_brandedReleaseProvider, provideOkHttpCache$app_brandedReleaseProvider, getTimeOutProvider));
      this.provideMoshi$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideMoshi$app_brandedReleaseFactory.create(netModuleParam));
      // Retrofit shares the single OkHttpClient and Moshi; it is created on the first injection
      // of MinistryIdApi.
      this.provideRetrofit$app_brandedReleaseProvider = DoubleCheck.provider(NetModule_ProvideRetrofit$app_brandedReleaseFactory.create(netModuleParam, provideOkHttpClient$app_brandedReleaseProvider, provideMoshi$app_brandedReleaseProvider));
    }

    /**
     * Each public inject overload only forwards to its private injector, which changes the given
     * object in place.
     */
    @Override
    public void inject(MinistryIdApi ministryIdApi) {
      injectMinistryIdApi(ministryIdApi);
    }

    @Override
    public void inject(LinkUsingEmailAndPhoneViewModel linkUsingEmailAndPhoneViewModel) {
      injectLinkUsingEmailAndPhoneViewModel(linkUsingEmailAndPhoneViewModel);
    }

    @Override
    public void inject(LinkUsingUsernameAndPasswordViewModel linkUsingUsernameAndPasswordViewModel) {
      injectLinkUsingUsernameAndPasswordViewModel(linkUsingUsernameAndPasswordViewModel);
    }

    @Override
    public void inject(SignUpViewModel signUpViewModel) {
      injectSignUpViewModel(signUpViewModel);
    }

    @Override
    public void inject(ValidateCodeAnswerMinIdViewModel validateCodeAnswerMinIdViewModel) {
      injectValidateCodeAnswerMinIdViewModel(validateCodeAnswerMinIdViewModel);
    }

    @Override
    public void inject(ValidationCodeQuestionMinIdViewModel validationCodeQuestionMinIdViewModel) {
      injectValidationCodeQuestionMinIdViewModel(validationCodeQuestionMinIdViewModel);
    }

    /**
     * MinistryIdApi gets only the Moshi and Retrofit singletons; the first call here builds the
     * whole HTTP stack behind Retrofit.
     */
    private MinistryIdApi injectMinistryIdApi(MinistryIdApi instance) {
      MinistryIdApiInjections_MembersInjector.injectMoshi(instance, provideMoshi$app_brandedReleaseProvider.get());
      MinistryIdApiInjections_MembersInjector.injectRetrofit(instance, provideRetrofit$app_brandedReleaseProvider.get());
      return instance;
    }

    /**
     * Each of the five view models gets only a new ConnectivityChecker and none of the HTTP
     * objects; the returned instance is ignored by the inject overrides.
     */
    private LinkUsingEmailAndPhoneViewModel injectLinkUsingEmailAndPhoneViewModel(LinkUsingEmailAndPhoneViewModel instance) {
      LinkUsingEmailAndPhoneViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private LinkUsingUsernameAndPasswordViewModel injectLinkUsingUsernameAndPasswordViewModel(LinkUsingUsernameAndPasswordViewModel instance) {
      LinkUsingUsernameAndPasswordViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      SignUpViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private ValidateCodeAnswerMinIdViewModel injectValidateCodeAnswerMinIdViewModel(ValidateCodeAnswerMinIdViewModel instance) {
      ValidateCodeAnswerMinIdViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }

    private ValidationCodeQuestionMinIdViewModel injectValidationCodeQuestionMinIdViewModel(ValidationCodeQuestionMinIdViewModel instance) {
      ValidationCodeQuestionMinIdViewModel_MembersInjector.injectConnectivityChecker(instance, connectivityChecker());
      return instance;
    }
  }

  /**
   * Collects the modules; its private constructor means it can only be reached through builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException here rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * AppModule is required: build() throws IllegalStateException if appModule() was never called,
     * while a missing NetModule is replaced by a default new NetModule().
     */
    public NetComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new NetComponentImpl(appModule, netModule);
    }
  }
}
