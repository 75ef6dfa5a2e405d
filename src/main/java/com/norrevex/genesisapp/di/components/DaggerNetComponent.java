/*
 * Builds the dependency graph behind NetComponent. The Builder requires an AppModule and uses a
 * default NetModule when none is given. The component then wires three memoized providers, so the
 * Application, the disk Cache and the OkHttpClient are each created at most once per component
 * instance. The client provider depends on the cache provider, which depends on the Application
 * provider, so the first request for a client creates all three in that order. The injectApp
 * overloads pass the shared client or Application into the given object through per-type member
 * injectors, and several overloads leave their argument untouched.
 */
package com.norrevex.genesisapp.di.components;

import android.app.Application;

import com.norrevex.genesisapp.di.modules.AppModule;
import com.norrevex.genesisapp.di.modules.AppModule_ProvidesApplicationFactory;
import com.norrevex.genesisapp.di.modules.NetModule;
import com.norrevex.genesisapp.di.modules.NetModule_ProvideOkHttpCacheFactory;
import com.norrevex.genesisapp.di.modules.NetModule_ProvideOkHttpClientFactory;
import com.norrevex.genesisapp.messages.MessageListActivity;
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity;
import com.norrevex.genesisapp.sccrm.checkin.CheckInCompleteActivity;
import com.norrevex.genesisapp.services.ChurchSearchService;
import com.norrevex.genesisapp.services.ChurchSearchService_MembersInjector;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.LoginService_MembersInjector;
import com.norrevex.genesisapp.services.MessagingService;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.services.RetrofitInstances;
import com.norrevex.genesisapp.services.RetrofitInstances_OkHttpClientProvider_MembersInjector;
import com.norrevex.genesisapp.shared.Features;
import com.norrevex.genesisapp.shared.Features_MembersInjector;
import com.norrevex.genesisapp.shared.SplashActivity;
import com.norrevex.genesisapp.unity.UnityWebviewFragment;
import com.norrevex.genesisapp.workers.MessagesWorker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class DaggerNetComponent {
  /**
   * Private, so instances are only obtained through builder() and then build().
   */
  private DaggerNetComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here, at the call site, rather than later inside build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      // AppModule has no default, because the Application provider needs it, so build() throws if
      // appModule() was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // NetModule has a no-argument constructor, so a fresh one is used when the caller supplies
      // none.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new NetComponentImpl(appModule, netModule);
    }
  }

  private static final class NetComponentImpl implements NetComponent {
    private final NetComponentImpl netComponentImpl = this;

    private Provider<Cache> provideOkHttpCacheProvider;

    private Provider<Application> providesApplicationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private NetComponentImpl(AppModule appModuleParam, NetModule netModuleParam) {

      initialize(appModuleParam, netModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam) {
      // Order matters because each provider is built from those assigned before it, so the
      // Application provider must exist before the cache and client factories capture it.
      // DoubleCheck caches the first get() result and returns it on every later call, which gives
      // one instance per component.
      this.providesApplicationProvider =
          DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      this.provideOkHttpCacheProvider =
          DoubleCheck.provider(
              NetModule_ProvideOkHttpCacheFactory.create(netModuleParam, providesApplicationProvider));
      // Both inputs are the memoized providers, and this provider is memoized too, so every
      // injected client is the same object backed by the one Cache.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              NetModule_ProvideOkHttpClientFactory.create(
                  netModuleParam, providesApplicationProvider, provideOkHttpCacheProvider));
    }

    @Override
    public void injectApp(MessageListActivity messageListActivity) {
    }

    @Override
    public void injectApp(OrgSearchActivity orgSearchActivity) {
    }

    @Override
    public void injectApp(CheckInCompleteActivity checkInCompleteActivity) {
    }

    @Override
    public void injectApp(MinistryOneService ministryOneService) {
    }

    @Override
    public void injectApp(MessagingService messagingService) {
    }

    @Override
    public void injectApp(RetrofitInstances.OkHttpClientProvider ministryOneServiceRetrofitInstances) {
      // The helper returns the instance, but that value is not needed here and is dropped.
      injectOkHttpClientProvider(ministryOneServiceRetrofitInstances);
    }

    @Override
    public void injectApp(ChurchSearchService churchSearchService) {
      injectChurchSearchService(churchSearchService);
    }

    @Override
    public void injectApp(LoginService loginService) {
      injectLoginService(loginService);
    }

    @Override
    public void injectApp(Features features) {
      injectFeatures(features);
    }

    @Override
    public void injectApp(MessagesWorker messagesWorker) {
    }

    @Override
    public void injectApp(SplashActivity splashActivity) {
    }

    @Override
    public void injectApp(UnityWebviewFragment unityWebviewFragment) {
    }

    /**
     * The first call to any client-injecting helper builds the Application, the Cache and the
     * OkHttpClient, and later calls reuse the same client.
     */
    private RetrofitInstances.OkHttpClientProvider injectOkHttpClientProvider(
        RetrofitInstances.OkHttpClientProvider instance) {
      RetrofitInstances_OkHttpClientProvider_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private ChurchSearchService injectChurchSearchService(ChurchSearchService instance) {
      ChurchSearchService_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private LoginService injectLoginService(LoginService instance) {
      LoginService_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private Features injectFeatures(Features instance) {
      // Features gets the Application as its context rather than a client, so injecting it does
      // not force the cache or the client to be built.
      Features_MembersInjector.injectContext(instance, providesApplicationProvider.get());
      return instance;
    }
  }
}
