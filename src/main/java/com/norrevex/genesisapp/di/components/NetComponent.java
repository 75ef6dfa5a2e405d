/*
 * Declares the injection entry points of a singleton-scoped graph built from AppModule and
 * NetModule, with one injectApp overload per target type. Because the component is @Singleton, the
 * @Singleton providers in NetModule give one shared Cache and OkHttpClient for the life of each
 * component instance. Callers build the component once and pass objects to the matching overload.
 */
package com.norrevex.genesisapp.di.components;

import com.norrevex.genesisapp.di.modules.AppModule;
import com.norrevex.genesisapp.di.modules.NetModule;
import com.norrevex.genesisapp.messages.MessageListActivity;
import com.norrevex.genesisapp.orgSearch.OrgSearchActivity;
import com.norrevex.genesisapp.sccrm.checkin.CheckInCompleteActivity;
import com.norrevex.genesisapp.services.ChurchSearchService;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.MessagingService;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.services.RetrofitInstances;
import com.norrevex.genesisapp.shared.Features;
import com.norrevex.genesisapp.shared.FlavorNetComponent;
import com.norrevex.genesisapp.shared.SplashActivity;
import com.norrevex.genesisapp.unity.UnityWebviewFragment;
import com.norrevex.genesisapp.workers.MessagesWorker;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Java picks the overload from the declared type at the call site, so an object passed through a
 * supertype reference will not reach its type-specific method.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent extends FlavorNetComponent {

    void injectApp(RetrofitInstances.OkHttpClientProvider ministryOneServiceRetrofitInstances);

    void injectApp(ChurchSearchService churchSearchService);

    void injectApp(LoginService loginService);

    void injectApp(Features features);

    void injectApp(SplashActivity splashActivity);

    void injectApp(MessageListActivity messageListActivity);

    void injectApp(OrgSearchActivity orgSearchActivity);

    void injectApp(CheckInCompleteActivity checkInCompleteActivity);

    void injectApp(UnityWebviewFragment unityWebviewFragment);

    void injectApp(MinistryOneService ministryOneService);

    void injectApp(MessagingService messagingService);

    void injectApp(MessagesWorker messagesWorker);

}
