package com.norrevex.genesisapp.shared;

import androidx.appcompat.app.AppCompatActivity;

import com.norrevex.genesisapp.helpers.Logging;

/**
 * Base of the screens shown before a church's configuration is loaded (launch, church search,
 * preview); they only log the screens they show.
 */
public class GenesisBaseAnalyticsActivity extends AppCompatActivity {

    /**
     * Logs the view straight through Logging, not through AnalyticsUtils as the module screens do.
     */
    public void trackScreenView(String screenName) {
        Logging.logScreen(screenName);
    }
}
