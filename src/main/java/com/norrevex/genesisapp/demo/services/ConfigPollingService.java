/*
 * Runs one check for each received intent on the IntentService worker thread. It reads the project
 * id and the preview-mode timestamps from the user preferences, and when a project id is set and
 * the stored end time is not after the start time, it requests the project's preview
 * configuration. A successful result while the app process is in the foreground is stored as the
 * current config, may reset the MinistryOneService base URL, and opens ConfigUpdatedActivity.
 * Every other outcome, including errors and successes in the background, asks ConfigPollSingleton
 * to start the background poll again.
 */
package com.norrevex.genesisapp.demo.services;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import com.norrevex.genesisapp.demo.activities.ConfigUpdatedActivity;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.net.CallState;
import com.norrevex.genesisapp.net.providers.AppConfigV3Provider;
import com.norrevex.genesisapp.services.ConfigPollSingleton;
import com.norrevex.genesisapp.services.MinistryOneService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mb.android.kits.kmm.shared.config.PlatformType;
import mb.android.kits.kmm.shared.config.ProjectConfig;
import mb.android.kits.kmm.shared.config.settings.Settings;

public class ConfigPollingService extends IntentService {
    /**
     * IntentService uses this name for its worker thread.
     */
    private final static String CONFIG_SERVICE_NAME = "com.norrevex.demo.services.CONFIG_SERVICE_NAME";

    /**
     * Loaded on the first handled intent and reused for later intents handled by the same service
     * instance.
     */
    private SharedPreferences sharedPreferences;

    public ConfigPollingService() {
        super(CONFIG_SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent == null)
            return;

        if(sharedPreferences == null)
            getSharedPreferences();

        String projectId = sharedPreferences.getString(Constants.projectIdParam, "");

        long latestDownloadTime = sharedPreferences.getLong(Constants.configDownloadTimeParam, 0);
        // Used only for the debug log below; with no stored time the value passed in is 0.
        final String latestDownloadTimeString = KitUtils.getGMTDate(latestDownloadTime);
        Log.d("ConfigPollingService", "latestDownloadTimeString: " + latestDownloadTimeString);

        long previewModeStartTime = sharedPreferences.getLong(Constants.previewModeStartTimeParam, 0);
        long previewModeEndTime = sharedPreferences.getLong(Constants.previewModeEndTimeParam, 0);

        // For example, start 1000 and end 0 passes, and so do both unset at 0, while end 2000
        // after start 1000 skips the request. A project id for which KitUtils.isNullOrEmpty is
        // true also skips it.
        if(previewModeEndTime <= previewModeStartTime
                && !KitUtils.isNullOrEmpty(projectId)) {
            getConfigurationForCodeWithTimestamp(projectId);
        }
    }

    private void getConfigurationForCodeWithTimestamp(String projectId){
        new AppConfigV3Provider(projectId).getPreviewModeAppConfigByProjectIdWithTimeStamp(new Function1<CallState<? extends ProjectConfig>, Unit>() {
            @Override
            public Unit invoke(final CallState<? extends ProjectConfig> state) {
                // An Error is only logged here and then reaches the else branch below, which
                // restarts the background poll.
                if (state instanceof CallState.Error) {
                    Log.d("ConfigPollingError", ((CallState.Error) state).getError());
                }

                if (state instanceof CallState.Success) {
                    // only start ConfigUpdatedActivity while the app is in the foreground
                    if(!applicationInForeground()) {
                        ConfigPollSingleton.getInstance(getApplicationContext()).startBackgroundPoll();
                        return null;
                    }

                    Log.d("ConfigPollingService", "will start ConfigUpdatedActivity");

                    // The config is stored before Config.INSTANCE is read, so the platform
                    // settings read next come from the newly fetched config.
                    ConfigKt.store(((CallState.Success<ProjectConfig>) state).getData());
                    Settings.Platform platform = Config.INSTANCE.getProjectConfig().getSettings().getPlatform();

                    // The base URL is replaced only when one is given and the platform type is not
                    // LEGACY; otherwise the current MinistryOneService URL stays.
                    if(platform.getBaseUrl() != null && platform.getType() != PlatformType.LEGACY)
                        MinistryOneService.INSTANCE.setUnityUrlInstance(platform.getBaseUrl());

                    Intent intent = new Intent(getApplicationContext(), ConfigUpdatedActivity.class);
                    // Needed because the activity is started from a service context, outside any
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else{
                    ConfigPollSingleton.getInstance(getApplicationContext()).startBackgroundPoll();
                }

                return null;
            }
        });
    }

    /**
     * Returns whether this app's process is currently in the foreground.
     */
    private boolean applicationInForeground() {
        // getMyMemoryState fills the passed object with the calling process's state.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // IMPORTANCE_FOREGROUND (100) means the app is in the foreground
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Calls the two-argument Context method of the same name and keeps the result in the field.
     */
    private void getSharedPreferences() {
        sharedPreferences = getSharedPreferences(Constants.userPrefsId, MODE_PRIVATE);
    }
}
