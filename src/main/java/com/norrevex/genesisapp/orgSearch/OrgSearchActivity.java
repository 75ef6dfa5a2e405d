/*
 * Decides at launch whether to go straight into a church's app or show the church search screen.
 * onCreate tries three sources in order: a saved project config with a non-blank organization id,
 * an organization id from older v2 preferences, and the branded build's fixed id. Each of these
 * starts SplashActivity through loadChurch and returns before the search layout is set. Otherwise
 * it checks the install referrer, shows the search UI with text and location search, and listens
 * for shakes between onResume and onPause to reveal two hidden environment buttons. Every onStart
 * asks the messages API to delete this device's push token.
 */
package com.norrevex.genesisapp.orgSearch;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonElement;
import com.norrevex.fmskit.services.Environment;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.api.ShakeDialog;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.net.BaseResponse;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinHandler;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinState;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.shared.Features;
import com.norrevex.genesisapp.shared.GenesisBaseAnalyticsActivity;
import com.norrevex.genesisapp.shared.SplashActivity;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamStatusChecker;
import com.norrevex.genesisapp.utils.PendoUtil;
import com.squareup.seismic.ShakeDetector;

import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgSearchActivity extends GenesisBaseAnalyticsActivity implements InstallReferrerStateListener,ShakeDetector.Listener  {
    private static final String TAG = OrgSearchActivity.class.getSimpleName();
    public static final String REFERRER_INSTALLED = "REFERRER_INSTALLED";
    public static final String SHARED_PREFS_REFERRER = "com.norrevex.ministryone.referrer";
    public static final String SHARED_PREFS_LOCATION_DONT_ASK = "com.norrevex.ministryone.location.dont.ask";
    public static final String LAUNCH_FOR_MESSAGES_ARG = "LAUNCH_FOR_MESSAGES_ARG";
    public static final String MESSAGE_ID_ARG ="MESSAGE_ID_ARG";
    static final int LOCATION = 1;
    private SensorManager sensorManager;
    private ShakeDetector shakeDetector;
    InstallReferrerClient referrerClient;
    private Button enviro1, enviro2;
    /**
     * enviro1Enabled is set by the first hidden button and gates the second; both buttons can only
     * be tapped while a shake has made them visible.
     */
    private boolean enviro1Enabled, shaken;

    public String SCREEN_NAME = "Church Search Main";
    private final Config config = Config.INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Branded builds get the splash layout before any branch runs, so the screen has content
        // even on the paths that never set the search layout.
        if (KitUtils.isBrandedApp()) {
            setContentView(R.layout.activity_branded_splash);
        }
        //skip loading wherever possible
        if (configSavedFromPreviousLoad()){
            // configSavedFromPreviousLoad has already loaded the project config into
            // Config.INSTANCE, which is why the organization id can be read here; the streaming
            // account id is passed on as the logo id.
            String organizationId = config.getProjectConfig().getSettings().getApp().getOrganizationId();
            new Features(organizationId).checkFeaturesWeb();
            String logoAccountId = getStreamingIdFromModules();
            loadChurch(organizationId, logoAccountId);
            return;
        } else if (hasOldV2Config()) {
            // "-1" goes in as the streaming account id because nothing in the v2 prefs is read for
            // it.
            String v2OrgId = getV2StringFromSharedPrefs();
            loadChurch(v2OrgId, "-1");
            return;
        } else if (KitUtils.isBrandedApp()){
            loadChurch("4848bd61-9389-45f6-874d-02628bafd10b", null);
            // finish removes this activity, so the branded path never leaves the search screen
            // behind the started app.
            finish();
            return;
        }

        // Only reached with no saved church; the referrer check finishes later in
        // onInstallReferrerSetupFinished and may start SplashActivity on top of the search screen.
        initAndCheckForReferral();
        trackScreenView("Container Launch");
        setContentView(R.layout.activity_container_org_search);
        fadeInActivity();
        initViews();
        PendoUtil.INSTANCE.startPendoSession(null, null, null, null);
    }

    private boolean hasOldV2Config() {
        String v2Org = getV2StringFromSharedPrefs();
        return !KitUtils.isNullOrEmptyOrWhitespace(v2Org);
    }

    /**
     * Returns the genesisOrganizationID string from the "app" object of the saved v2 JSON; any
     * exception, such as a missing preference, malformed JSON or a missing key, yields "".
     */
    private String getV2StringFromSharedPrefs() {
        String v2ConfigString = "";
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(
                    getString(R.string.preference_file_key_app_config_v2),
                    Context.MODE_PRIVATE);
            v2ConfigString = sharedPreferences.getString("AppConfigObject", null);

            JSONObject jsonObject = new JSONObject(v2ConfigString);
            JSONObject infoObject = new JSONObject(v2ConfigString).getJSONObject("app");

            String v2OrgId = infoObject.getString("genesisOrganizationID");
            return v2OrgId;
        } catch (Exception e){
            return "";
        }
    }

    /**
     * Has a side effect the caller relies on: it loads the saved project config into
     * Config.INSTANCE before checking the organization id, so onCreate can read the config right
     * after without loading it again.
     */
    private boolean configSavedFromPreviousLoad() {
        if (!ConfigKt.hasSavedProjectConfig()) {
            return false;
        }
        Config.INSTANCE.loadProjectConfig();
        String organizationId = config.getProjectConfig().getSettings().getApp().getOrganizationId();
        return !KitUtils.isNullOrEmptyOrWhitespace(organizationId);
    }

    private String getStreamingIdFromModules() {
        // The account id is an int in the config and is passed on as text; for example 1234
        // becomes "1234".
        return Integer.toString(config.getProjectConfig().getSettings().getApp().getLivestreamingAccountId());
    }

    /**
     * Starts SplashActivity for the given org, then records the org and streaming account on
     * Stream, starts the stream status checker and turns check-in on.
     */
    private void loadChurch(String genesisOrg, String logoId) {
        loadChurchFromSharedPrefs(genesisOrg);
        Stream.INSTANCE.setChurchId(genesisOrg);
        Stream.INSTANCE.setLiveStreamAccountId(logoId);
        StreamStatusChecker.INSTANCE.start();
        CheckinState.getInstance().setCheckinEnabled(true);
        CheckinHandler.getInstance().start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        unregisterFCMToken();
    }

    /**
     * Runs on every onStart: marks push as unregistered locally, then asks the messages API to
     * delete this device's token for the current organization. A response with a body marks it
     * unregistered again; a failure is only logged.
     */
    private void unregisterFCMToken() {
        KitUtils.registeredFCM(this, false);

        String fcmToken = KitUtils.getFCMToken(this);
        Call<BaseResponse<JsonElement>> call = MinistryOneService.messagesApi.deleteDevice(fcmToken,
                "com.norrevex.ministryone4848bd61938945f6874d02628bafd10b", getGenesisOrganizationId(),
                KitUtils.isBrandedApp());
        call.enqueue(new Callback<BaseResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<BaseResponse<JsonElement>> call, Response<BaseResponse<JsonElement>> response) {
                if (response.body() != null) {
                    KitUtils.registeredFCM(OrgSearchActivity.this, false);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JsonElement>> call, Throwable t) {
                Log.d(TAG, "Failed FCM Delete");
            }
        });
    }

    /**
     * Branded builds always use the fixed id; other builds use the saved config's id, or "" when
     * no config is saved.
     */
    private String getGenesisOrganizationId() {
        String genesisOrganizationId = ConfigKt.hasSavedProjectConfig() ? config.getProjectConfig().getSettings().getApp().getOrganizationId() : "";
        return KitUtils.isBrandedApp() ? "4848bd61-9389-45f6-874d-02628bafd10b" : genesisOrganizationId;
    }

    /**
     * Called only on the search-screen path of onCreate, so sensorManager and shakeDetector stay
     * null on the early-return paths; the shake start and stop methods check for that.
     */
    private void initViews() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(this);

        enviro1 = (Button) findViewById(R.id.enviro1);
        enviro1.setOnClickListener(view -> enviro1Clicked());

        enviro2 = (Button) findViewById(R.id.enviro2);
        enviro2.setOnClickListener(view -> enviro2Clicked());

        Button button = (Button) findViewById(R.id.churchSearchButton);
        button.setOnClickListener(view -> getResults());

        FrameLayout geoLocation = findViewById(R.id.churchSearchUseLocationClickable);
        geoLocation.setOnClickListener(view -> checkLocationPermissions());
    }

    private void fadeInActivity() {
        ConstraintLayout main_layout = (ConstraintLayout)findViewById(R.id.mainLayout);
        // Fades from transparent to opaque over 1000 ms; setFillAfter keeps the layout opaque
        // after the animation ends instead of reverting.
        AlphaAnimation anim = new AlphaAnimation(0f,1f);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        main_layout.startAnimation(anim);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startShakeListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopShakeListening();
    }

    /**
     * Has three outcomes. With the permission, it opens the location results screen. If an earlier
     * answer was stored as permanently denied, it offers this app's system settings, since the
     * system prompt would no longer appear. Otherwise it requests the permission through
     * EasyPermissions.
     */
    @AfterPermissionGranted(OrgSearchActivity.LOCATION)
    private void checkLocationPermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivity(new Intent(this, OrgResultsLocationActivity.class));
        } else if (getLocationpermissionDontAsk()) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.location_permission_denied_title))
                    .content(getString(R.string.location_permission_denied_content))
                    .positiveText(getString(R.string.yes))
                    .negativeText(getString(R.string.no))
                    .onPositive((dialog, which) -> {
                        goToSettings();
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_location_rationale), LOCATION, perms);
        }
    }

    private void goToSettings() {
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.setData(Uri.parse("package:" + "com.norrevex.ministryone4848bd61938945f6874d02628bafd10b"));
        startActivity(myAppSettings);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets EasyPermissions call checkLocationPermissions again through
        // @AfterPermissionGranted when the grant succeeds.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, OrgSearchActivity.this);
        // After each location request, stores whether the user chose never to ask again;
        // checkLocationPermissions reads this to pick the settings dialog over a new request.
        if (requestCode == LOCATION) {
            storeLocationPermissionDontAsk(EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.ACCESS_FINE_LOCATION));
        }
    }

    private void getResults() {
        Intent results = new Intent(this, OrgResultsActivity.class);
        EditText field = findViewById(R.id.churchSearchTerm);

        // The keyboard is hidden only when a view has focus, because the window token comes from
        // that view.
        View view = this.getCurrentFocus();
        if (view != null) {  
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // The raw, untrimmed text goes to OrgResultsActivity under CHURCH_SEARCH; an empty field
        // is passed as "".
        results.putExtra("CHURCH_SEARCH", field.getText().toString());
        startActivity(results);
    }

    /**
     * Both flags live in the referrer prefs file; commit writes synchronously, before this method
     * returns.
     */
    private void storeThatChurchWasLoadedAtLeastOnce() {
        SharedPreferences referrerSP = getSharedPreferences(SHARED_PREFS_REFERRER, MODE_PRIVATE);
        SharedPreferences.Editor editor = referrerSP.edit();
        editor.putBoolean(REFERRER_INSTALLED, true);
        editor.commit();
    }

    private void storeLocationPermissionDontAsk(boolean dontAsk) {
        SharedPreferences referrerSP = getSharedPreferences(SHARED_PREFS_REFERRER, MODE_PRIVATE);
        SharedPreferences.Editor editor = referrerSP.edit();
        editor.putBoolean(SHARED_PREFS_LOCATION_DONT_ASK, dontAsk);
        editor.commit();
    }

    /**
     * Defaults to false when nothing was stored, so the first tap always goes to the permission
     * request.
     */
    private boolean getLocationpermissionDontAsk() {
        SharedPreferences referrerSP = getSharedPreferences(SHARED_PREFS_REFERRER, MODE_PRIVATE);
        boolean locationPermissionAnswer = false;

        if(referrerSP.contains(SHARED_PREFS_LOCATION_DONT_ASK)){
            locationPermissionAnswer = referrerSP.getBoolean(SHARED_PREFS_LOCATION_DONT_ASK, false);
        }

        return locationPermissionAnswer;
    }

    /**
     * Only the key's presence matters, not its stored value.
     */
    private boolean wasReferralLoadedAtLeastOnce(){
        boolean churchLoaded = false;
        SharedPreferences referrerSP = getSharedPreferences(SHARED_PREFS_REFERRER, MODE_PRIVATE);
        if(referrerSP.contains(REFERRER_INSTALLED)){
            churchLoaded = true;
        }

        return churchLoaded;
    }

    private void initAndCheckForReferral() {
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only the OK code reads the referrer and ends the connection afterwards; any other code
        // is only logged.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    handleReferral(response);

                    referrerClient.endConnection();
                } catch (RemoteException e) {
                    Logging.logException(e);
                }
                break;
            default:
                Log.d(TAG, "onInstallReferrerSetupFinished: responseCode not found");
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        //unimplemented
    }

    /**
     * The flag is stored before the code is read, so even an empty referrer marks it done and
     * later launches never process a referrer again.
     */
    private void handleReferral(ReferrerDetails response) {
        if (!wasReferralLoadedAtLeastOnce()) {
            storeThatChurchWasLoadedAtLeastOnce();
            String referralCode = response.getInstallReferrer();
            if (!KitUtils.isNullOrEmptyOrWhitespace(referralCode)) {
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("KEY_ORG_ID", referralCode);
                } catch (Exception e) {
                    Logging.logException(e);
                }

                loadChurchFromReferral(referralCode);
            }
        }
    }

    /**
     * Each church load gets a fresh random analytics id, and the org id is set as a Crashlytics
     * custom key; messaging extras from this activity's intent are copied before launch.
     */
    private void loadChurchFromSharedPrefs(String orgId) {
        GenesisAppApplication.getInstance().mbAnalyticsId = UUID.randomUUID().toString();
        Intent appIntent = new Intent(this, SplashActivity.class);
        appIntent.putExtra("CHURCH_ORGANIZATION_ID", orgId);
        //set orgID value in the crashlytics tool
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("KEY_ORG_ID", orgId);
        } catch (Exception e) {
            Logging.logException(e);
        }
        checkLaunchDirectlyToSpecificActivity(appIntent);
        startActivity(appIntent);
    }

    /**
     * The message id is copied only when LAUNCH_FOR_MESSAGES_ARG is present; a message id on its
     * own is ignored.
     */
    private void checkLaunchDirectlyToSpecificActivity(Intent appIntent) {
        if(getIntent().hasExtra(LAUNCH_FOR_MESSAGES_ARG)) {
            appIntent.putExtra("LOAD_DIRECTLY_TO_SPECIFIC_ACTIVITY", "Messages");
            if (getIntent().hasExtra(MESSAGE_ID_ARG)) {
                Log.d("ID",getIntent().getStringExtra("MESSAGE_ID_ARG"));
                appIntent.putExtra(MESSAGE_ID_ARG, getIntent().getStringExtra(MESSAGE_ID_ARG));
            }
        }
    }

    /**
     * Referral launches add FROM_REFERRAL and skip the messaging extras; a code rejected by
     * isAValidOrgId starts nothing and leaves the search screen showing.
     */
    private void loadChurchFromReferral(String referralCode) {
        if (isAValidOrgId(referralCode)) {
            GenesisAppApplication.getInstance().mbAnalyticsId = UUID.randomUUID().toString();
            Intent appIntent = new Intent(this, SplashActivity.class);
            appIntent.putExtra("CHURCH_ORGANIZATION_ID", referralCode);
            appIntent.putExtra("FROM_REFERRAL", true);

            startActivity(appIntent);
        }
    }

    /**
     * Rejects referrer strings case-insensitively; for example "UTM_SOURCE=x" lowercases to
     * contain "utm_source" and is rejected. Any other non-null text passes, with no format check.
     */
    private boolean isAValidOrgId(String guidSeems) {
        return guidSeems != null &&
                !guidSeems.toLowerCase().contains("organic") &&
                !guidSeems.toLowerCase().contains("utm_source");
    }

    /**
     * Shows the current environment name (production shows a fixed label), reveals both hidden
     * buttons and starts a 5000 ms timer that hides them again.
     */
    @Override
    public void hearShake() {
        String envName = Environment.current().name();
        Toast.makeText(this, Environment.current() == Environment.PROD ? "MinistryOne" : envName, Toast.LENGTH_SHORT).show();
        shaken = true;
        setEnviroButtonsEnabled(true);
        startClickableTimer();
    }

    /**
     * Each shake posts its own hide, so a timer from an earlier shake can hide buttons revealed by
     * a later shake before that shake's 5 seconds are up.
     */
    private void startClickableTimer() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                setEnviroButtonsEnabled(false);
            }
        }, 5000);
    }

    private void setEnviroButtonsEnabled(boolean enabled) {
        // INVISIBLE rather than GONE keeps the buttons' layout space, so revealing them does not
        // shift the screen.
        int visibility = enabled ? View.VISIBLE : View.INVISIBLE;
        enviro1.setVisibility(visibility);
        enviro2.setVisibility(visibility);
    }

    private void startShakeListening() {
        if (sensorManager == null || shakeDetector == null) {
            return;
        }

        shakeDetector.start(sensorManager);
    }

    /**
     * Runs on every onPause, including the early-return launch paths where both fields are null;
     * otherwise it stops the detector and unregisters it from the sensor manager.
     */
    private void stopShakeListening() {
        shaken = false;
        if (sensorManager == null || shakeDetector == null) {
            return;
        }

        shakeDetector.stop();
        sensorManager.unregisterListener(shakeDetector);
    }

    private void enviro1Clicked() {
        enviro1Enabled = true;
    }

    /**
     * The dialog opens only if the first button was tapped at some point in this activity's life;
     * the flag is not cleared here.
     */
    private void enviro2Clicked() {
        if (enviro1Enabled) {
            ShakeDialog.onShake(OrgSearchActivity.this);
        }
    }
}
