/*
 * Shows two choices after a configuration update, and both postpone the next config download by
 * five seconds and restart background polling. The OK path then moves on through the inherited
 * startPreviewActivity. The cancel path only closes this screen. The postponement is stored as an
 * absolute epoch-millisecond time in the private user preferences file, under
 * Constants.configDownloadTimeParam.
 */
package com.norrevex.genesisapp.demo.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.services.ConfigPollSingleton;

import java.util.concurrent.TimeUnit;

public class ConfigUpdatedActivity extends StartDemoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_updated);

        Button okButton = (Button) findViewById(R.id.okButton);
        int buttonColor = ContextCompat.getColor(this, R.color.colorForDemoButton);
        KitUtils.setRoundedDrawable(okButton, 25, buttonColor, buttonColor, this);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored value is an absolute time, not a duration: at a clock of 1,000,000 ms
                // it is 1,005,000.
                long delayTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5);
                updateTimeInUserPrefs(Constants.configDownloadTimeParam, delayTime);
                ConfigPollSingleton.getInstance(getApplicationContext()).startBackgroundPoll();
                startPreviewActivity();
            }
        });
        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        int cancelButtonColor = ContextCompat.getColor(this, R.color.backgroundColorForSecondaryButtonLight);
        KitUtils.setRoundedDrawable(cancelButton, 25, cancelButtonColor, cancelButtonColor, this);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same five-second deferral as the OK button; only the final step
                // differs.
                long delayTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5);
                updateTimeInUserPrefs(Constants.configDownloadTimeParam, delayTime);
                ConfigPollSingleton.getInstance(getApplicationContext()).startBackgroundPoll();
                finish();
            }
        });
    }

    /**
     * Overwrites any earlier value for the key. apply() updates the in-memory preferences at once
     * and writes to disk in the background, so later reads in this process already see the new
     * time.
     */
    private void updateTimeInUserPrefs(String key, long time) {
        SharedPreferences preferences = getSharedPreferences(Constants.userPrefsId, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, time);
        editor.apply();
    }
}
