/*
 * Keeps one process-wide scheduler that starts the configuration polling service, passing it the
 * GMT time of a config download. startBackgroundPoll either posts the task at once, on the first
 * call, recording the current time in prefs, or reposts it after 15 seconds on later calls,
 * reading the saved time. The task clears isPolling when it runs, so another poll happens only
 * when something calls startBackgroundPoll again. stopBackgroundPoll removes pending runs and
 * drops the handler, so the next start behaves as a first start.
 */
package com.norrevex.genesisapp.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.norrevex.genesisapp.demo.services.ConfigPollingService;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;

import java.util.concurrent.TimeUnit;

public class ConfigPollSingleton {
    private static final String TAG = ConfigPollSingleton.class.getSimpleName();

    private static ConfigPollSingleton instance = null;
    private Context applicationContext;
    private boolean isPolling = false;

    private String downloadTimeString;


    /**
     * Keeps only the application context, so the singleton does not hold an activity alive.
     */
    private ConfigPollSingleton (Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Lazy creation without synchronization; the context given on the first call is the one kept.
     */
    public static ConfigPollSingleton getInstance(Context context) {
        Logging.log(TAG);
        if(instance == null) {
            instance = new ConfigPollSingleton(context);
        }
        return instance;
    }

    private Handler taskHandler;

    /**
     * If building or starting the service intent throws, the task logs and reschedules itself
     * through startBackgroundPoll, which takes the 15-second path because the handler already
     * exists.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            isPolling = false;
            try {
                Logging.log(TAG + " - Runnable");
                Intent mServiceIntent = new Intent(applicationContext, ConfigPollingService.class);
                mServiceIntent.putExtra(Constants.previewModeStartTimeStringParam, downloadTimeString);
                if (applicationContext != null) {
                    applicationContext.startService(mServiceIntent);
                }
            } catch (Exception ex) {
                Log.e("Config Singleton", ex.getMessage(), ex);
                startBackgroundPoll();
            }
        }
    };

    /**
     * Stop polling if it was set up previously
     */
    public void stopBackgroundPoll() {
        if(taskHandler != null) {
            taskHandler.removeCallbacks(task);
        }
        isPolling = false;
        taskHandler = null;
    }

    /**
     * Start background polling routine
     *
     */
    public void startBackgroundPoll() {
        if(!isPolling) { // ignore if already polling
            if(taskHandler != null) { // handler exists: run the task again after a delay

                SharedPreferences prefs = applicationContext.getSharedPreferences(Constants.userPrefsId, Context.MODE_PRIVATE);
                // Reads the time saved on the first start, so each repeat poll sends that same
                // time rather than the current one.
                long configDownloadTime = prefs.getLong(Constants.configDownloadTimeParam,0);
                downloadTimeString = KitUtils.getGMTDate(configDownloadTime);

                taskHandler.postDelayed(task, TimeUnit.SECONDS.toMillis(15)); // Schedule the poll task
                isPolling = true;
            }
            else { // start
                long configDownloadTime = System.currentTimeMillis();
                updateTimeInUserPrefs(Constants.configDownloadTimeParam, configDownloadTime);
                downloadTimeString = KitUtils.getGMTDate(configDownloadTime);
                // new Handler() binds to the calling thread's Looper, so the first start must come
                // from a thread that has one, such as the main thread.
                taskHandler = new Handler(); // Create a new Handler
                taskHandler.post(task); // Run the poll task right away
                isPolling = true;
            }
        }
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences change at once, so a
     * later repeat poll reads the new value.
     */
    private void updateTimeInUserPrefs (String key, long timeInMilli) {
        SharedPreferences.Editor prefsEditor = applicationContext.getSharedPreferences(Constants.userPrefsId, Context.MODE_PRIVATE).edit();
        prefsEditor.putLong(key, timeInMilli);
        prefsEditor.apply();
    }
}
