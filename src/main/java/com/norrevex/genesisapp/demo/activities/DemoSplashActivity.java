/*
 * Shows the demo splash layout for a fixed 3.5 seconds, then hands off to the inherited
 * startMainActivity.
 */
package com.norrevex.genesisapp.demo.activities;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.norrevex.genesisapp.R;

public class DemoSplashActivity extends StartDemoActivity {


    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_splash);
        delayedStartMainActivity();
    }

    private void delayedStartMainActivity() {
        // A no-argument Handler binds to the calling thread's looper, which here is the main
        // thread because this runs from onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startMainActivity();
            }
        }, 3500);
    }
}
