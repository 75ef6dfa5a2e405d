/*
 * Polls the server once a minute for whether check-in is active, and stores each change in
 * CheckinState. Each change is announced with a CheckinStatusUpdate event. start runs the task at
 * once. The task then reposts itself on the Handler only while CheckinState reports check-in
 * enabled. The asynchronous response callback decides from the saved project config whether
 * polling restarts or stops, so state flows: task, then the network call, then the callback, then
 * CheckinState and EventBus.
 */
package com.norrevex.genesisapp.sccrm.checkin.status;

import android.os.Handler;
import android.util.Log;

import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.models.Events;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import mb.android.kits.sccrm.checkin.net.response.CheckInActiveResponse;
import mb.android.kits.sccrm.service.SimpleChurchService;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckinHandler {

    private static final String TAG = CheckinHandler.class.getName();
    /**
     * Lazily created by getInstance, so every caller shares one Handler, task and running flag.
     */
    private static CheckinHandler instance;

    private Handler handler;
    /**
     * Set after the first run so a plain start() does not queue a second chain of delayed runs.
     */
    private boolean isRunning = false;

    // Polls the check-in status every minute while check-in is enabled
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // When check-in is disabled the task returns without reposting, so polling ends while
            // isRunning stays true.
            if (CheckinState.getInstance().isCheckinEnabled()) {
                try {
                    checkCheckinStatus();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                } finally {
                    // Reposting in finally keeps polling alive even when building or enqueuing the
                    // request throws.
                    handler.postDelayed(task, TimeUnit.MINUTES.toMillis(1));
                }
            }
        }
    };

    private CheckinHandler() {
        // Handler() binds to the looper of the thread that first calls getInstance, and the task
        // runs there.
        handler = new Handler();
    }

    public static CheckinHandler getInstance() {
        if (instance == null) {
            instance = new CheckinHandler();
        }
        return instance;
    }

    public void start() {
        start(false);
    }

    public void start(boolean override) {
        // With override the task runs even while already running; run posts a new delayed run
        // without removing one already queued.
        if(!isRunning || override) {
            task.run();
            isRunning = true;
        }
    }

    public void stop() {
        isRunning = false;
        // Only the queued delayed run is removed; a request already in flight still reaches the
        // callback, which can call start(true).
        handler.removeCallbacks(task);
    }

    private void checkCheckinStatus() {
        Log.d(TAG, "Checking checking status");
        try {
            // enqueue returns at once, and the result arrives later in statusResponseCallback.
            SimpleChurchService.INSTANCE.checkInActive().enqueue(statusResponseCallback);
        } catch (Exception e) {
            Log.d("ERROR", "getOrgWhiteLabelInfo: ");
        }
    }

    private Callback<CheckInActiveResponse> statusResponseCallback = new Callback<CheckInActiveResponse>() {
        @Override
        public void onResponse(Call<CheckInActiveResponse> call, Response<CheckInActiveResponse> response) {
            if(response.isSuccessful() && response.body() != null) {
                // isLive already folds in isCheckinEnabled, so liveFlag is false whenever check-in
                // is disabled.
                boolean liveFlag = CheckinState.getInstance().isLive();
                boolean newFlag = response.body().getData().getActive();
                if(liveFlag != newFlag) {
                    Log.d(TAG, "Updating checkin status to: " + newFlag);
                    CheckinState.getInstance().setLive(newFlag);
                    EventBus.getDefault().post(new Events.CheckinStatusUpdate());
                }
            } else {
                Log.e(TAG, "Error getting checkin feature status");
                try {
                    if(response.errorBody() != null) {
                        Log.e(TAG, response.errorBody().string());
                    }
                } catch (IOException | NullPointerException e) {
                    Log.e(TAG, e.getMessage(), e);
                }

            }

            // Runs after both successful and error responses, but not after onFailure. If the
            // config enables check-in and polling is stopped, start(true) triggers an immediate
            // extra check.
            if (ConfigKt.hasSavedProjectConfig() && Config.INSTANCE.getProjectConfig().getSettings().getApp().getChmsCheckInEnabled()) {

                if (!isRunning) {
                    start(true);
                }  // If it is already running, we can exit here

            } else {
                stop();
            }
        }

        @Override
        public void onFailure(Call<CheckInActiveResponse> call, Throwable t) {
            // A transport failure is only logged; the delayed run posted by the task keeps
            // polling.
            Log.e(TAG, t.getMessage(), t);
        }
    };
}
