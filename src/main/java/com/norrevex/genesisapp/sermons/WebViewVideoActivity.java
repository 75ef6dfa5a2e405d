/*
 * Plays a media URL inside a web view that can move HTML5 video to full screen. onCreate reads the
 * title and URL from the intent extras or the saved state, installs a VideoEnabledWebChromeClient
 * that hides the progress dialog once loading completes and switches window flags when video goes
 * full screen, and keeps all navigation inside the view. The web view is paused, resumed, saved,
 * restored and destroyed along with the activity, and back presses reach the chrome client first.
 */
package com.norrevex.genesisapp.sermons;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.shared.GenesisBaseActivity;

public class WebViewVideoActivity extends GenesisBaseActivity {

    public String SCREEN_NAME = "Media/Sermon Play";

    private VideoEnabledWebView mWebView;
    private VideoEnabledWebChromeClient mWebChromeClient;
    private String mUrl;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_webview);
        Bundle extras = this.getIntent().getExtras();
        // Without extras the values come from the saved state, under the same keys that
        // onSaveInstanceState writes.
        if (extras == null) {
            extras = savedInstanceState;
        }

        // Get the title and URL from the intent or the saved state
        mTitle = extras.getString(Constants.titleParam);
        mUrl = extras.getString(Constants.argMediaItemURL);

        mWebView = findViewById(R.id.videoEnabledWebView);
        mWebView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));
        View nonVideoLayout       = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout     = (ViewGroup)findViewById(R.id.videoLayout);
        // Inflated without a parent and handed to the chrome client, which places it itself.
        View loadingView          = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        mWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mWebView)
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // Progress 100 marks a finished load and closes the dialog opened just before the
                // URL is loaded.
                if (progress == 100) {
                    dismissProgressDialog();
                }
            }
        };
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback()
        {
            @Override
            public void toggledFullscreen(boolean fullscreen)
            {
                // Go full screen and keep the screen on while the video is full screen
                if (fullscreen)
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    // Flag changes on the copied attributes only take effect once they are written
                    // back to the window.
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                }
                else
                {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.setWebViewClient(new InsideWebViewClient());

        showProgressDialog();

        // After recreation the page returns through restoreState in onRestoreInstanceState, so the
        // URL is not loaded a second time.
        if (savedInstanceState == null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override public void onPause()
    {
        mWebView.onPause();
        // pauseTimers affects all web views in the process, so onResume resumes the timers before
        // resuming this view.
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override public void onResume()
    {
        super.onResume();
        mWebView.resumeTimers();
        mWebView.onResume();

        trackScreenView(SCREEN_NAME);
    }

    @Override
    public void onDestroy()
    {
        // Destroying the view releases its resources; the field is cleared afterwards so nothing
        // reaches the destroyed view.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {

        Logging.logSaveStateEvent(SCREEN_NAME);
        outState.putString(Constants.titleParam, mTitle);
        outState.putString(Constants.argMediaItemURL, mUrl);

        // Stores the view's history in the bundle for restoreState to read back.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        mWebView.restoreState(savedInstanceState);
    }

    @Override
    public void onBackPressed()
    {
        // The chrome client sees the back press before the activity runs its normal back handling.
        mWebChromeClient.onBackPressed();
        super.onBackPressed();
    }

    // ************ CLASS IMPLEMENTATION ************ \\

    private class InsideWebViewClient extends WebViewClient {

        // Loads every URL in this WebView instead of handing it to a browser
    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
            WebResourceRequest request)
        {

            // Returning true marks the request as handled, so the web view skips its own default
            // handling of that URL.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

    }
}
