/*
 * Lists a set of church projects in a two-column grid and, when one is tapped, loads that
 * project's configuration and switches the app into preview mode. onCreate puts the church IDs
 * from the launch intent into ProjectsViewModel, and getProjects asks the view model for projects
 * through a ResponseListHandler; its success callback rebuilds the grid from the view model's
 * flattened list. A tap saves the project ID, requests its configuration, and on success stores
 * it, configures features, platform URL, streaming and host domains, opens HowToActivity, and
 * fetches organization, person and metadata info. Each onResume wipes the core and message
 * databases and the message preferences. Back asks for confirmation before leaving and restarting
 * the background config poll.
 */
package com.norrevex.genesisapp.demo.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.demo.data.ProjectsAdapter;
import com.norrevex.genesisapp.demo.models.ProjectsViewModel;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.Credentials;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.interfaces.OnClickProject;
import com.norrevex.genesisapp.messages.MessageConstants;
import com.norrevex.genesisapp.messages.db.MessagesDatabase;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.models.Events;
import com.norrevex.genesisapp.models.preview.ProjectsChurchesFlattened;
import com.norrevex.genesisapp.net.CallState;
import com.norrevex.genesisapp.net.providers.AppConfigV3Provider;
import com.norrevex.genesisapp.services.ChurchSearchService;
import com.norrevex.genesisapp.services.ConfigPollSingleton;
import com.norrevex.genesisapp.services.MinistryOneService;
import com.norrevex.genesisapp.services.handlers.ResponseListHandler;
import com.norrevex.genesisapp.shared.Features;
import com.norrevex.genesisapp.shared.FlavorSpecific;
import com.norrevex.genesisapp.shared.GenesisBaseAnalyticsActivity;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamStatusChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import mb.android.kits.kmm.shared.config.PlatformType;
import mb.android.kits.kmm.shared.config.ProjectConfig;
import mb.android.kits.kmm.shared.config.settings.Settings;
import mb.android.kits.ministryid.MinistryIdApplication;
import mb.android.kits.sccrm.SimpleChurchApplication;
import mb.android.kits.sccrm.coreDb.CoreDatabase;
import mb.android.kits.sccrm.directory.GetPersonProvider;
import mb.android.kits.sccrm.network.ConnectivityChecker;
import mb.android.kits.sccrm.session.GetMetaDataProvider;
import mb.android.kits.sccrm.session.SessionUser;
import mb.android.kits.sccrm.signin.net.MuxCallProvider;
import mb.android.kits.sccrm.signin.net.OrganizationProvider;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ProjectsActivity extends GenesisBaseAnalyticsActivity implements OnClickProject {

    private static final String TAG = ChurchSearchService.class.getName();
    /**
     * Extra key under which getStartIntent stores the church ID list and onCreate reads it back.
     */
    private final static String BUNDLE_CHURCH_IDS = "BUNDLE_CHURCH_IDS";

    private SwipeRefreshLayout swipeRefresh;
    private ResponseListHandler projectsHandler;
    private RecyclerView projectsRecyclerView;
    private GridLayoutManager projectsLayoutManager;
    private ProjectsAdapter projectsAdapter;
    private ProjectsViewModel projectsVM;
    public String SCREEN_NAME = "Projects";

    public static Intent getStartIntent(Context ctx, ArrayList<Integer> churchIds) {

        Intent intent = new Intent(ctx, ProjectsActivity.class);
        // NEW_TASK lets the intent be started from a non-activity Context; CLEAR_TOP removes any
        // activities above an existing instance of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(BUNDLE_CHURCH_IDS,churchIds);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // If asked to exit preview mode, record the end time and stop polling
        Bundle extras = getIntent().getExtras();
        // Extras are null when the activity is started without any; a missing argExitPreviewMode
        // key reads as false, so only an explicit true records the end time and stops the
        // background config poll.
        if ( extras != null ) {
            if ( extras.getBoolean(Constants.argExitPreviewMode) ) {
                updateTimeInUserPrefs(Constants.previewModeEndTimeParam,System.currentTimeMillis());
                cancelRepeatingAlarm();
            }
        }

        projectsVM = ViewModelProviders.of(this).get(ProjectsViewModel.class);

        // The list is null if the extra is absent and is passed to the view model unchanged.
        ArrayList<Integer> list = getIntent().getIntegerArrayListExtra(BUNDLE_CHURCH_IDS);

        projectsVM.setChurchIds(list);

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_projects);

        Toolbar toolbar = findViewById(R.id.previewProjToolbar);
        toolbar.setTitle(R.string.projects);
        setSupportActionBar(toolbar);

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // swipeRefresh has to be assigned before getProjects, because getProjects turns its
        // spinner on.
        initSwipeRefresh();

        getProjects();
    }

    @Override
    public void onResume() {
        super.onResume();

        resetMessages();

        // Runs on every resume, each time on a new single-thread executor, so the database is
        // cleared off the main thread without blocking the UI.
        Executors.newSingleThreadExecutor().execute(() ->
                CoreDatabase.Companion.getDatabase().clearAllTables()
        );

        MuxCallProvider.INSTANCE.onLogout();
    }

    /**
     * Clears the messages database in the background and removes the sync time, initial
     * since-time, navigate flag and unread keys from the messages preference file.
     */
    private void resetMessages() {
        Executors.newSingleThreadExecutor().execute(() ->
                MessagesDatabase.Companion.getDatabase(this).clearAllTables()
        );

        SharedPreferences preferences = getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(MessageConstants.PREF_MESSAGES_LAST_SYNC_TIME);
        editor.remove(MessageConstants.INTITIAL_MESSAGES_SINCE_TIME);
        editor.remove(MessageConstants.PREF_MESSAGES_NAVIGATE_TO_MESSAGES);
        editor.remove(MessageConstants.PREF_MESSAGES_UNREAD);

        // apply writes the removals asynchronously; the in-memory preferences reflect them
        // immediately.
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_preview_projects, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item signs out, whatever its id.
        signOut();
        return true;
    }

    /**
     * Clears stored credentials, posts a LoginStateUpdate on the default EventBus, shows a toast,
     * opens HomeActivity and finishes this screen.
     */
    private void signOut() {
        Credentials.clearCredentials();
        EventBus.getDefault().post(new Events.LoginStateUpdate());
        showToastWithMessage(R.string.signed_out);

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);

        finish();
    }

    //region Functionality
    private void initSwipeRefresh() {
        // A pull-to-refresh reloads through the same path as the first load in onCreate.
        swipeRefresh.setOnRefreshListener(this::getProjects);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: only the positive button finishes, and
        // canceledOnTouchOutside(false) keeps the dialog until a button is pressed.
        new MaterialDialog.Builder(this)
                .backgroundColorRes(android.R.color.white)
                .titleColorRes(R.color.container_primaryText)
                .contentColorRes(R.color.container_secondaryText)
                .negativeColorRes(android.R.color.holo_blue_dark)
                .positiveColorRes(android.R.color.holo_blue_dark)
                .title(R.string.exit_app)
                .content(R.string.preview_exit_content)
                .positiveText(R.string.preview_exit)
                .negativeText(R.string.preview_cancel_button)
                .onPositive((dialog, which) -> {

                    runOnUiThread(() -> {
                        finish();
                        // Restarts the background config poll that onCreate stops when exiting
                        // preview mode.
                        ConfigPollSingleton.getInstance(ProjectsActivity.this).startBackgroundPoll();
                    });


                })
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Turns the spinner on, builds a fresh handler and passes it to the view model; the handler
     * must exist before the request because the view model reports back through it.
     */
    private void getProjects() {
        swipeRefresh.setRefreshing(true);
        setupProjectsHandler();
        projectsVM.retrieveChurchProjects(projectsHandler);
    }

    private void setupProjectsHandler() {

        // The list given to onSuccess is ignored; dataReceived reads the results from the view
        // model instead.
        projectsHandler = new ResponseListHandler() {
            @Override
            public void onSuccess(List object) {

                runOnUiThread(() -> {
                    dataReceived(); //update ui
                    swipeRefresh.setRefreshing(false);
                });

            }

            @Override
            public void onRequestFailure(Call call, Exception exception) {
                // Both failure callbacks stop the spinner on the UI thread, like onSuccess.
                if ( exception != null ) {
                    Logging.logRequestFailure(call, exception);
                }
                runOnUiThread(() -> swipeRefresh.setRefreshing(false));
            }

            @Override
            public void onResponseFailure(String message, Exception exception) {
                if ( exception != null ) {
                    Logging.logResponseFailure(message, exception);
                }
                runOnUiThread(() -> swipeRefresh.setRefreshing(false));
            }
        };
    }

    /**
     * Every successful load builds a new layout manager and adapter, then hands the adapter the
     * view model's flattened list and redraws it.
     */
    private void dataReceived() {

        projectsVM.getChurchProjects();
        setupRecyclerView(projectsVM.getProjectsChurchesFlattened());
        projectsAdapter.setProjects(projectsVM.getProjectsChurchesFlattened());
        projectsAdapter.notifyDataSetChanged();
    }

    /**
     * Two-column grid where header rows span both columns and project rows take one. For example,
     * header, p1, p2, p3, header, p4 lays out as: header; p1 p2; p3 alone, because the next header
     * needs two spans and wraps to a new row; header; p4.
     */
    private void setupRecyclerView(final List<ProjectsChurchesFlattened> projectsChurchesFlattened) {

        projectsRecyclerView = findViewById(R.id.projectsRecyclerView);

        int colCount = 2;

        projectsLayoutManager = new GridLayoutManager(this,colCount);
        projectsLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions index the list captured when the grid was built, so it must match what
                // the adapter shows.
                if(projectsChurchesFlattened.get(position).isHeader())
                    return 2;
                return 1;
            }
        });

        projectsRecyclerView.setLayoutManager(projectsLayoutManager);

        projectsAdapter = new ProjectsAdapter();
        projectsAdapter.setProjectClickListener(this);

        projectsRecyclerView.setAdapter(projectsAdapter);
    }
    //endregion

    private void fetchConfigurationForCode(String entCode) {
        // entCode is the project ID passed in from onClicked.
        AppConfigV3Provider configProvider = new AppConfigV3Provider(entCode);

        configProvider.requestDataForPreviewModeApp(
                callState -> {

                    if (callState instanceof CallState.Loading) {

                    }

                    // On error only a toast is shown; nothing is stored and no preview setup runs.
                    if (callState instanceof CallState.Error) {
                        showToastWithMessage(R.string.demo_no_modules_for_preview_code_body);
                    }

                    if (callState instanceof CallState.Success) {

                        // Store the config
                        com.norrevex.genesisapp.models.ConfigKt.store(((CallState.Success<ProjectConfig>) callState).getData());

                        setupForPreviewMode();

                        // Get white label info
                        getOrgWhiteLabelInfo();

                        // Get SCCRM info
                        getPersonInfo();
                        getMetaData();

                        // Start streaming status
                        StreamStatusChecker.INSTANCE.start();

                    }

                    // The Java lambda must return a value to satisfy the Kotlin function type, so
                    // it returns null.
                    return null;
                });

    }

    private void getPersonInfo() {

        // Without a logged-in session user no person request is made.
        if (!SessionUser.INSTANCE.loggedIn()) return;

        try {

            // The request is sent only when the connectivity service is a ConnectivityManager;
            // otherwise it is skipped silently, and any exception is logged at debug level.
            Object connectivityServiceObject = getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityServiceObject instanceof ConnectivityManager) {

                ConnectivityChecker connectivityChecker = new ConnectivityChecker((ConnectivityManager) connectivityServiceObject);

                new GetPersonProvider(connectivityChecker)
                        .requestData(callState -> null);
            }

        } catch (Exception ex) {
            Log.d("Error", "getPersonInfo: " + ex.getMessage());
        }
    }
    private void getMetaData() {

        // Metadata is requested only for a logged-in session user; its callback ignores the
        // result.
        if (!SessionUser.INSTANCE.loggedIn()) return;

        new GetMetaDataProvider()
                .requestData(callState -> null);

    }

    /**
     * Requests organization white-label info; an Error state is only logged. That state type comes
     * from the check-in package's CallState, not the net CallState used above.
     */
    private void getOrgWhiteLabelInfo() {
        try {

            Object connectivityServiceObject = getSystemService(CONNECTIVITY_SERVICE);

            if (connectivityServiceObject instanceof ConnectivityManager) {

                ConnectivityChecker cc = new ConnectivityChecker((ConnectivityManager) connectivityServiceObject);

                new OrganizationProvider(cc, true).requestData(
                        callState -> {
                            if (callState instanceof mb.android.kits.sccrm.checkin.net.CallState.Error) {
                                Logging.log("Error getting white label info");
                            }
                            return null;
                        });

            }
        } catch (Exception ex) {
            Log.d("ERROR", "getOrgWhiteLabelInfo: ");
        }
    }

    /**
     * Stores a millisecond timestamp under the given key in the user preferences; apply saves
     * asynchronously.
     */
    private void updateTimeInUserPrefs(String name, long val) {

        // SharedPreferences for User settings
        SharedPreferences userPrefs = getSharedPreferences(Constants.userPrefsId, MODE_PRIVATE);

        SharedPreferences.Editor userPrefsEditor = userPrefs.edit();

        // Save the given timestamp under the given key
        userPrefsEditor.putLong(name,val);

        userPrefsEditor.apply();
    }

    private void setupForPreviewMode() {

        // Record when Preview Mode started
        updateTimeInUserPrefs(Constants.previewModeStartTimeParam,System.currentTimeMillis());

        startPreviewMode();
    }

    private void startPreviewMode() {

        // All of the setup and the move to HowToActivity happen only when verifyAppConigState
        // returns true; otherwise nothing happens.
        if (FlavorSpecific.verifyAppConigState(this, false)) {

            Config useConfig = Config.INSTANCE;

            // Set up feature flags for the project's organization
            Features feats = new Features(useConfig.getProjectConfig().getSettings().getApp().getOrganizationId());

            feats.checkFeaturesWeb();

            // Set the instance of Unity URL accordingly based on platform type
            Settings.Platform platform = useConfig.getProjectConfig().getSettings().getPlatform();
            // The Unity URL is changed only when the platform has a base URL and is not LEGACY;
            // otherwise it stays as it was.
            if ( platform.getBaseUrl() != null && platform.getType() != PlatformType.LEGACY )
                MinistryOneService.INSTANCE.setUnityUrlInstance(platform.getBaseUrl());

            // Store the Project ID with Crashlytics
            try {
                // A Crashlytics failure is logged and does not stop the preview setup.
                FirebaseCrashlytics.getInstance().setCustomKey("KEY_PROJ_ID", useConfig.getProjectConfig().getSettings().getApp().getProjectId());
            } catch (Exception ex) {
                Logging.logException(ex);
            }

            // Go to HowToActivity first
            Intent goWantActivity = new Intent(this, HowToActivity.class);

            // SINGLE_TOP reuses HowToActivity if it is already at the top of the stack instead of
            // stacking another copy.
            goWantActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            Stream.INSTANCE.setChurchId(useConfig.getProjectConfig().getSettings().getApp().getOrganizationId());
            // The livestreaming account ID is an int in the config and is passed to Stream as a
            // string.
            Stream.INSTANCE.setLiveStreamAccountId(Integer.toString(useConfig.getProjectConfig().getSettings().getApp().getLivestreamingAccountId()));

            // Start streaming status
            StreamStatusChecker.INSTANCE.start();

            Settings.App app= useConfig.getProjectConfig().getSettings().getApp();

            try {

                // With a blank or whitespace domain, SimpleChurchApplication is reset to null host
                // and subdomain and MinistryIdApplication is left untouched. Exceptions here are
                // logged and HowToActivity still starts.
                if (!KitUtils.isNullOrEmptyOrWhitespace(app.getSccrmDomain())) {
                    SimpleChurchApplication.INSTANCE.newHostDomain(app.getSccrmDomain(),
                            app.getSccrmSubdomain());
                    MinistryIdApplication.INSTANCE.newHostDomain(app.getSccrmDomain());
                } else {
                    SimpleChurchApplication.INSTANCE.newHostDomain(null, null);
                }

            } catch (Exception ex) {
                Log.e("ProjectsActivity", ex.getMessage(), ex);
            }

            startActivity(goWantActivity);
        }

    }

    private void cancelRepeatingAlarm() {

            ConfigPollSingleton.getInstance(this).stopBackgroundPoll();

    }

    /**
     * Saves the chosen project ID as a string under Constants.projectIdParam in the user
     * preferences.
     */
    private void saveSelectedProjectId(String projId) {

        // SharedPreferences for User settings
        SharedPreferences userPrefs = getSharedPreferences(Constants.userPrefsId, MODE_PRIVATE);

        SharedPreferences.Editor userPrefsEditor = userPrefs.edit();

        // Save the chosen project ID so we can use it in future calls
        userPrefsEditor.putString(Constants.projectIdParam,projId);

        userPrefsEditor.apply();
    }

    //region Toasts

    public void showToastWithMessage(int res) {
        // Uses the short toast duration by default.
        showToastWithMessage(res, Toast.LENGTH_SHORT);
    }

    public void showToastWithMessage(int res, int duration) {
        Toast.makeText(this, res, duration).show();
    }

    @Override
    public void onClicked(String projectID) {
        // The ID is saved first, then used as the code for fetching that project's configuration.
        saveSelectedProjectId(projectID);
        fetchConfigurationForCode(projectID);
    }

    //endregion Toasts

}
