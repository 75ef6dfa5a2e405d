package com.norrevex.genesisapp.sermons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView for pages with HTML5 video: scripts and DOM storage are on, which the embedded players
 * need. Going fullscreen is handled by {@link VideoEnabledWebChromeClient}.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
        enableVideo();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableVideo();
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableVideo();
    }

    /**
     * Called from every constructor, so a view made in code or from a layout gets the same
     * settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void enableVideo() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The page may start playback without a tap on the player.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
}
