/*
 * When a handled intent finds the stored preview-mode end time not after its start time, reopens
 * ProjectsActivity with the exit-preview-mode extra set to true; otherwise it does nothing. The
 * intent's contents are never read, so a null intent is handled the same way.
 */
package com.norrevex.genesisapp.demo.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import com.norrevex.genesisapp.demo.activities.ProjectsActivity;
import com.norrevex.genesisapp.helpers.Constants;

public class ExitPreviewModeService extends IntentService {

    public ExitPreviewModeService() {
        super("com.norrevex.demo.services.ExitPreviewModeService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constants.userPrefsId, MODE_PRIVATE);

        long previewModeStartTime = sharedPreferences.getLong(Constants.previewModeStartTimeParam, 0);
        long previewModeEndTime = sharedPreferences.getLong(Constants.previewModeEndTimeParam, 0);

        if(previewModeEndTime <= previewModeStartTime) {
            Log.d("ExitPreviewModeService", "will restart ProjectsActivity");
            // The context is a service, so the NEW_TASK flag is set here.
            Intent projectsIntent = new Intent(getApplicationContext(), ProjectsActivity.class);
            projectsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            projectsIntent.putExtra(Constants.argExitPreviewMode, true);
            // With CLEAR_TOP, an existing ProjectsActivity in the task has the activities above it
            // finished. SINGLE_TOP then lets that instance receive the intent through onNewIntent
            // instead of being recreated.
            projectsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            projectsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(projectsIntent);
        }
    }
}
