/*
 * Shows the how-to screen and queues a one-off background fetch of messages as soon as it is
 * created. On OK it restarts config polling and then hands off to the inherited startMainActivity.
 */
package com.norrevex.genesisapp.demo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.messages.MessageConstants;
import com.norrevex.genesisapp.services.ConfigPollSingleton;
import com.norrevex.genesisapp.workers.MessagesWorker;

public class HowToActivity extends StartDemoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to);

        // Get messages
        OneTimeWorkRequest worker = new OneTimeWorkRequest.Builder(MessagesWorker.class)
                .addTag(MessageConstants.MESSAGES_WORKER_TAG)
                .build();
        // This is a plain enqueue, not unique work, so every onCreate queues another request,
        // including a recreation after a configuration change. The tag lets other code look up or
        // cancel these requests by tag.
        WorkManager.getInstance().enqueue( worker );

        Button okButton = (Button) findViewById(R.id.okButton);
        int buttonColor = ContextCompat.getColor(this, R.color.colorForDemoButton);
        // The corner value here is 50, the same as the other demo go and leave buttons, while
        // ConfigUpdatedActivity uses 25.
        KitUtils.setRoundedDrawable(okButton, 50, buttonColor, buttonColor, this);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfigPollSingleton.getInstance(HowToActivity.this).startBackgroundPoll();
                startMainActivity();
            }
        });
    }


}
