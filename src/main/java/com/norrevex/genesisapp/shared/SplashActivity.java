/*
 * Launch screen that sets up a church app session and then hands off to the home screen. When the
 * launching intent carries a church organization id and the device is online, it fetches that
 * organization's config. On success it stores the config and runs loadSelectedChurch, which does
 * feature checks, analytics, message sync and, when a check-in domain is configured, login
 * validation, profile, organization and metadata requests, and check-in work. On a fetch error, or
 * when offline, loadConfiguration runs on the config already held. Both paths lead to
 * startHomeActivity, except that a referral launch first asks the user to confirm the church.
 * startHomeActivity may register the push token and then calls launchApp, which opens the starting
 * menu screen.
 */
package com.norrevex.genesisapp.shared;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.JsonElement;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.analytics.AnalyticsEvent;
import com.norrevex.genesisapp.analytics.MbaTypes;
import com.norrevex.genesisapp.analytics.NorreVexAnalytics;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.helpers.NetworkUtils;
import com.norrevex.genesisapp.messages.MessageConstants;
import com.norrevex.genesisapp.messages.MessageListActivity;
import com.norrevex.genesisapp.messages.models.http.request.RegisterFirebaseTokenRequest;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.net.BaseResponse;
import com.norrevex.genesisapp.net.CallState;
import com.norrevex.genesisapp.net.providers.AppConfigV3Provider;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinHandler;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.services.UserSession;
import com.norrevex.genesisapp.streaming.StreamStatusChecker;
import com.norrevex.genesisapp.utils.ValidateLoginUtil;
import com.norrevex.genesisapp.workers.MessagesWorker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mb.android.kits.analytics.network.AnalyticsEnvironment;
import mb.android.kits.analytics.network.AnalyticsNetwork;
import mb.android.kits.kmm.shared.config.PlatformType;
import mb.android.kits.kmm.shared.config.ProjectConfig;
import mb.android.kits.kmm.shared.config.settings.Settings;
import mb.android.kits.ministryid.MinistryIdApplication;
import mb.android.kits.sccrm.SimpleChurchApplication;
import mb.android.kits.sccrm.checkin.CheckedInWorkManager;
import mb.android.kits.sccrm.checkin.net.response.Metadata;
import mb.android.kits.sccrm.directory.GetPersonProvider;
import mb.android.kits.sccrm.network.ConnectivityChecker;
import mb.android.kits.sccrm.session.GetMetaDataProvider;
import mb.android.kits.sccrm.session.SessionUser;
import mb.android.kits.sccrm.signin.net.OrganizationProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends GenesisBaseAnalyticsActivity {
    /**
     * Reported through trackScreenView on every onResume.
     */
    public String SCREEN_NAME = "Church App Launch";
    /**
     * Intent extra key whose presence alone, not its value, makes launchApp set the
     * navigate-to-messages flag.
     */
    public static final String LOAD_DIRECTLY_TO_SPECIFIC_ACTIVITY = "LOAD_DIRECTLY_TO_SPECIFIC_ACTIVITY";
    /**
     * Only ever set to MessageListActivity, and launchApp reads it just as a null check.
     */
    private Class passedIntentClass;
    /**
     * Set when the intent carries FROM_REFERRAL; it sends loadSelectedChurch to the confirmation
     * dialog instead of straight to the home screen.
     */
    public boolean passedFromReferral;
    private boolean passedFromContainerApp;
    /**
     * Organization id taken from the launch intent and passed to the config request.
     */
    private String passedOrgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the current menu id at each launch, before any config is fetched or stored.
        ConfigKt.setCurrentMenuIdAsync("");
        // Injection runs before any of the startup work below.
        GenesisAppApplication.getInstance().getNetComponent().injectApp(this);

        // PROD and STAGING send analytics to the production domain, and BETA, INT, TEST1 and DEV1
        // send it to the integration domain; other environments leave the domain as it is here.
        switch (Environment.current()) {
            case PROD:
            case STAGING:
                AnalyticsNetwork.AnalyticsService.INSTANCE.initRetrofitDomain(AnalyticsEnvironment.PROD);
                break;
            case BETA:
            case INT:
            case TEST1:
            case DEV1:
                AnalyticsNetwork.AnalyticsService.INSTANCE.initRetrofitDomain(AnalyticsEnvironment.INT);
                break;
        }

        // Only the generic layout gets the fade-in; branded apps show their own splash layout
        // without it.
        if (KitUtils.isBrandedApp()) {
            setContentView(R.layout.activity_branded_splash);
        } else {
            setContentView(R.layout.activity_splash);
            setActivityVisibility();
        }

        // All further startup is asynchronous and starts from here; onCreate itself does not
        // navigate.
        handleIntent();
    }

    private void handleIntent() {
        final Intent intent = getIntent();

        // Every step below, including leaving this screen, runs only when the intent carries the
        // organization id.
        if (intent.hasExtra("CHURCH_ORGANIZATION_ID")) {
            passedFromContainerApp = true;
            passedOrgId = intent.getStringExtra("CHURCH_ORGANIZATION_ID");
            // Checked before the network request, so passedIntentClass is already set when
            // launchApp reads it.
            checkLaunchDirectlyToSpecificActivity(intent);
            if (intent.hasExtra("FROM_REFERRAL"))
                passedFromReferral = true;

            if (NetworkUtils.isOnline(this)) {
                // On success the fetched config replaces the stored one and the full startup runs;
                // on error or offline, loadConfiguration uses whatever config is already stored
                // and then starts the home screen.
                new AppConfigV3Provider(passedOrgId).requestData(result -> {
                    // Result states other than Error and Success do nothing here.
                    if (result instanceof CallState.Error) {
                        loadConfiguration();
                    } else if (result instanceof CallState.Success) {
                        // The fetched config has to be stored before loadSelectedChurch, because
                        // that method reads everything from Config.INSTANCE.
                        ConfigKt.store((ProjectConfig) ((CallState.Success) result).getData());
                        loadSelectedChurch();

                    }
                    // The callback type needs a return value, so the lambda returns null.
                    return null;
                });
            } else {
                loadConfiguration();
            }
        }
    }

    private void checkLaunchDirectlyToSpecificActivity(Intent intent) {
        // Only the presence of the extra counts; its value is ignored.
        if(intent.hasExtra(LOAD_DIRECTLY_TO_SPECIFIC_ACTIVITY)){
            passedIntentClass = MessageListActivity.class;
        }
    }

    private void setActivityVisibility(){
        RelativeLayout splashLayout = findViewById(R.id.splashLayout);
        // Fades from fully transparent to opaque over 250 ms, and setFillAfter keeps the layout
        // opaque after the animation ends.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250);
        anim.setFillAfter(true);
        splashLayout.startAnimation(anim);

    }
    private void referralConfirmationDialog() {
        // If the config has a blank or missing organization name, no dialog is shown and the
        // previous screen is restored, just as if the user had answered No.
        if (!KitUtils.isNullOrEmptyOrWhitespace(Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationName())) {
            String friendlyAppName = Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationName();
            String dialogMessage = getResources().getString(R.string.load_church_dialog, friendlyAppName);

            // Yes continues to startHomeActivity and No restores the previous screen; touches
            // outside the dialog do not dismiss it.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .backgroundColorRes(android.R.color.white)
                    .contentColorRes(R.color.container_secondaryText)
                    .negativeColorRes(android.R.color.holo_blue_dark)
                    .positiveColorRes(android.R.color.holo_blue_dark)
                    .content(dialogMessage)
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no)
                    .onNegative((dialog1, which) -> loadPreviousScreen())
                    .onPositive((dialog1, which) -> startHomeActivity())
                    .canceledOnTouchOutside(false)
                    .show();
        } else {
            loadPreviousScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the security provider is checked each time
        // this screen returns to the foreground.
        updateAndroidSecurityProvider();
        trackScreenView(SCREEN_NAME);
    }

    private void loadSelectedChurch() {
        Features features = new Features(Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationId());
        features.checkFeaturesWeb();

        Settings.Platform platform = Config.INSTANCE.getProjectConfig().getSettings().getPlatform();

        // The service URL changes only when a base URL is present and the platform is not LEGACY;
        // otherwise the service keeps its current URL.
        if (platform.getBaseUrl() != null && platform.getType() != PlatformType.LEGACY) {
            MinistryOneService.INSTANCE.setUnityUrlInstance(platform.getBaseUrl());
        }
        NorreVexAnalytics.Companion.saveProjectVersionIdAnalytics();
        // The boolean result decides whether CHURCH_SELECTION is logged below.
        boolean isNewChurch = NorreVexAnalytics.Companion.saveChurchAnalytics(Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationId(),
                Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerName());
        // SESSION_START and GET_CONFIG are logged on every successful config load. For a new
        // church CHURCH_SELECTION is logged between them, so the order is SESSION_START,
        // CHURCH_SELECTION, GET_CONFIG.
        AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.SETUP, MbaTypes.EventNames.SESSION_START);
        if (isNewChurch) {
            AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.SETUP, MbaTypes.EventNames.CHURCH_SELECTION);
            AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.SETUP, MbaTypes.EventNames.GET_CONFIG);
        } else {
            AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.SETUP, MbaTypes.EventNames.GET_CONFIG);
        }

        // Message sync is queued whatever the check-in domain is, and before the home screen
        // opens.
        startMessagesSync();

        try {
            Settings.App app = Config.INSTANCE.getProjectConfig().getSettings().getApp();

            // If the check-in domain is blank, only the SimpleChurchApplication host is cleared
            // with nulls, and the login check, requests and check-in worker are all skipped.
            if (!KitUtils.isNullOrEmptyOrWhitespace(app.getSccrmDomain())) {
                // Host domains are set first, ahead of the login check and the requests that
                // follow.
                SimpleChurchApplication.INSTANCE.newHostDomain(app.getSccrmDomain(),app.getSccrmSubdomain());
                MinistryIdApplication.INSTANCE.newHostDomain(app.getSccrmDomain());

                ValidateLoginUtil validateLoginUtil = new ValidateLoginUtil(SplashActivity.this);
                validateLoginUtil.validateLoggedInStatus();

                getOrgWhiteLabelInfo();
                getPersonInfo();
                getMetaData();

                CheckinHandler.getInstance().start(false);

                // The one-time check-in worker is tagged, so it can be looked up in WorkManager by
                // that tag.
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckedInWorkManager.class).addTag(CheckedInWorkManager.Companion.getCHECKED_IN_FAMILY_WORKER()).build();
                WorkManager.getInstance(getApplicationContext()).enqueue(request);
            } else {
                SimpleChurchApplication.INSTANCE.newHostDomain(null, null);
            }
        } catch (Exception e) {
            // Any exception in this block is logged and swallowed, so the launch still reaches the
            // dialog or home screen below.
            Log.e("SplashActivity", e.getMessage(), e);
        }

        // A referral launch waits for the user's answer in the dialog; any other launch goes
        // straight on.
        if (passedFromReferral) {
            referralConfirmationDialog();
        } else {
            startHomeActivity();
        }
    }

    private void getPersonInfo() {
        // Runs only for a signed-in user, and the callback throws the result away.
        if (mb.android.kits.sccrm.session.SessionUser.INSTANCE.loggedIn()) {
            try {
                // If the connectivity service is not a ConnectivityManager, no request is made.
                Object service = this.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (service instanceof ConnectivityManager) {
                    ConnectivityChecker connectivityChecker = new ConnectivityChecker((ConnectivityManager) service);
                    new GetPersonProvider(connectivityChecker).requestData(callState -> null);
                }
            } catch (Exception e) {
                Log.d("Error", "getPersonInfo: " + e.getMessage());
            }
        }
    }

    private void getMetaData() {
        if (SessionUser.INSTANCE.loggedIn()) {
            // Only a Success carries metadata; its uid is saved as the analytics user id, and any
            // other state is dropped.
            new GetMetaDataProvider().requestData(response -> {
                if (response instanceof mb.android.kits.sccrm.checkin.net.CallState.Success) {
                    Metadata metaData = (Metadata) ((mb.android.kits.sccrm.checkin.net.CallState.Success) response).getData();
                    NorreVexAnalytics.Companion.saveUserAnalytics(String.valueOf(metaData.getUid()), null);
                }
                return null;
            });
        }
    }

    private void getOrgWhiteLabelInfo() {
        try {
            // As in getPersonInfo, nothing is requested unless the service is a
            // ConnectivityManager.
            Object service = this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (service instanceof ConnectivityManager) {
                ConnectivityChecker connectivityChecker = new ConnectivityChecker((ConnectivityManager) service);

                // Of the callback states, only an error is acted on, by writing a log line.
                new OrganizationProvider(connectivityChecker, true).requestData(callState -> {
                    if (callState instanceof mb.android.kits.sccrm.checkin.net.CallState.Error) {
                        Logging.log("Error getting white label info");
                    }
                    return null;
                });
            }
        } catch (Exception e) {
            // Only the method name is logged, not the exception or its message.
            Log.d("ERROR", "getOrgWhiteLabelInfo: ");
        }
    }

    private void startMessagesSync() {
        // Uses the no-argument WorkManager.getInstance, unlike the check-in worker enqueue, which
        // passes the application context.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MessagesWorker.class).addTag(MessageConstants.MESSAGES_WORKER_TAG).build();
        WorkManager.getInstance().enqueue(request);
    }

    public void loadPreviousScreen() {
        // Serves as the No answer, and as the missing-name path, of the referral dialog.
        FlavorSpecific.clearAndResetContainerApp(this);
    }

    /**
     * Fallback used when the config cannot be fetched; unlike loadSelectedChurch it logs
     * SESSION_START only for a new church, then starts the home screen.
     */
    protected void loadConfiguration() {
        // Runs the same three requests as the check-in branch of loadSelectedChurch, but without
        // checking the domain or setting host domains.
        getOrgWhiteLabelInfo();
        getPersonInfo();
        getMetaData();

        NorreVexAnalytics.Companion.saveProjectVersionIdAnalytics();
        boolean isNewChurch = NorreVexAnalytics.Companion.saveChurchAnalytics(Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationId(),
                Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerName());

        if (isNewChurch) {
            AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.SETUP, MbaTypes.EventNames.SESSION_START);
            AnalyticsEvent.INSTANCE.log(MbaTypes.EventType.SETUP, MbaTypes.EventNames.GET_CONFIG);
        }

        startHomeActivity();
    }

    protected void startHomeActivity() {
        // An empty sorted menu leaves nothing to show, so a dialog replaces navigation.
        if (Config.INSTANCE.getSortedMenuWithModules(false).size() < 1) {
            handleNoModulesForConfig();
        } else {
            //pro-active endpoint verification at launch
            UserSession.load(this).ensureSessionTokenIsValid(true);
            // The check-in flag is copied from the config before the home screen starts.
            CheckinState.getInstance().setCheckinEnabled(Config.INSTANCE.getProjectConfig().getSettings().getApp().getChmsCheckInEnabled());

            // Registration is tried only when this returns a non-blank token; otherwise launchApp
            // runs at once.
            String regToken = KitUtils.getUnregisteredFCMToken(this);
            if (!KitUtils.isNullOrEmptyOrWhitespace(regToken)) {
                // The list holds exactly one entry, the current organization id.
                ArrayList<String> ids = new ArrayList<>(1);
                ids.add(Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationId());

                RegisterFirebaseTokenRequest request = new RegisterFirebaseTokenRequest(regToken,
                        MessageConstants.PLATFORM,
                        "YOUR_MESSAGING_APP_ID",
                        ids,
                        Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationId(),
                        KitUtils.isBrandedApp()
                );

                // launchApp runs after both a response and a failure, so registration never blocks
                // startup; the token is marked registered only when a body came back.
                MinistryOneService.messagesApi.registerDevice(request).enqueue(new Callback<BaseResponse<JsonElement>>() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.body() != null) {
                            KitUtils.registeredFCM(SplashActivity.this, true);
                            // The since time is 30 days before now: 30 × 86,400,000 =
                            // 2,592,000,000 ms are subtracted from the current time, and the
                            // result is formatted by getEndPointUTCDate.
                            String sinceTime = KitUtils.getEndPointUTCDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30));
                            KitUtils.saveSinceTime(SplashActivity.this, sinceTime);
                        }
                        launchApp();
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        launchApp();
                    }
                });
            } else {
                launchApp();
            }
        }
    }

    private void launchApp() {
        // The messages flags below are stored through NavigationUtil, not added to this intent.
        Intent intent = NavigationUtil.getStartingMenuIntent(this);

        if (passedIntentClass != null) {
            NavigationUtil.setNavigateToMessages(this, true);

            // A message id is passed on only when the launch intent had MESSAGE_ID_ARG.
            if(getIntent().hasExtra("MESSAGE_ID_ARG")) {
                NavigationUtil.setMessageId(this, getIntent().getStringExtra("MESSAGE_ID_ARG"));
            }
        }

        // Stream status checking starts just before the home screen opens.
        StreamStatusChecker.INSTANCE.start();
        startActivity(intent);
    }

    private void handleNoModulesForConfig() {
        // The dialog cannot be dismissed by touching outside it, and pressing OK closes this
        // activity.
        MaterialDialog dialog = new MaterialDialog.Builder(SplashActivity.this)
                .backgroundColorRes(android.R.color.white)
                .titleColorRes(android.R.color.darker_gray)
                .contentColorRes(android.R.color.black)
                .title(R.string.demo_no_modules_for_preview_code_title)
                .content(R.string.demo_no_modules_for_preview_code_body)
                .positiveText(R.string.ok_button)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SplashActivity.this.finish();
                    }
                })
                .canceledOnTouchOutside(false)
                .show();
    }

    private void updateAndroidSecurityProvider() {
        try {
            // A repairable failure shows the Play services error dialog and an unavailable one is
            // only logged; neither case stops the launch.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            GooglePlayServicesUtil.showErrorDialogFragment(e.getConnectionStatusCode(), this, null, 0, null);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("SecurityException", "Google Play Services not available.");
        }
    }
}
