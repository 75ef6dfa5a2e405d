/*
 * Confirms leaving the current session. The leave button shuts down streaming, the stream status
 * checker, check-in handling and config polling, then restarts at HomeActivity in a fresh task.
 * The cancel text only closes this screen.
 */
package com.norrevex.genesisapp.demo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinHandler;
import com.norrevex.genesisapp.services.ConfigPollSingleton;
import com.norrevex.genesisapp.streaming.Stream;
import com.norrevex.genesisapp.streaming.StreamStatusChecker;
import com.norrevex.genesisapp.streaming.StreamingService;

public class ExitActivity extends StartDemoActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        Button leaveButton = (Button) findViewById(R.id.exitButton);
        int buttonColor = ContextCompat.getColor(this, R.color.colorForDemoButton);
        KitUtils.setRoundedDrawable(leaveButton, 50, buttonColor, buttonColor, this);
        leaveButton.setOnClickListener(view -> startDemoActivity());
        TextView cancelButton = (TextView) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(view -> backToPreview());
    }

    private void startDemoActivity() {
        // All background work is stopped before navigating, because the task clearing below only
        // removes activities and leaves services and singletons running.
        StreamingService.StopStreamService(this,true);
        Stream.INSTANCE.setLive(false);
        StreamStatusChecker.INSTANCE.stop();
        CheckinHandler.getInstance().stop();
        ConfigPollSingleton.getInstance(this).stopBackgroundPoll();
        Intent demoIntent = new Intent(this, HomeActivity.class);
        // NEW_TASK combined with CLEAR_TASK discards every activity in the current task, so
        // pressing back on HomeActivity cannot return to the session screens.
        demoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(demoIntent);
        finish();
    }

    /**
     * Finishing returns to the activity below this one in the back stack, and nothing is stopped.
     */
    private void backToPreview() {
        finish();
    }
}
