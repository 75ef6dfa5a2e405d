/*
 * Moves a page's fullscreen video into a separate container and back. WebView calls
 * onShowCustomView with the video view, which is added full-size to activityVideoView while
 * activityNonVideoView is hidden; onHideCustomView reverses this. The video view and WebView's
 * callback are kept between those two calls, and a non-null videoView is what marks fullscreen.
 * onBackPressed reads that state and routes to onHideCustomView. The optional
 * ToggledFullscreenCallback is told after each switch.
 */
package com.norrevex.genesisapp.sermons;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows the fullscreen video a page of the given web view asks for: the video view replaces the
 * activity's normal layout inside its video layout until the page or Back leaves fullscreen.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /**
     * Told each time the video enters or leaves fullscreen.
     */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;

    /**
     * Non-null exactly while a fullscreen video is shown; onHideCustomView and onBackPressed both
     * test it.
     */
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
                                       VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;

        // The page layout is hidden before the video container is shown, so only the video fills
        // the screen.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);

        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide with no video shown, such as a repeat call, does nothing, so removeView and
        // onCustomViewHidden run at most once per shown video.
        if (videoView == null) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);

        // onCustomViewHidden tells WebView the video left fullscreen; the fields are cleared
        // afterwards, so a later onBackPressed returns false.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        videoView = null;
        videoViewCallback = null;

        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // With no loading view the platform default is used; otherwise the given view is made
        // visible and returned for WebView to show.
        if (loadingView == null) {
            return super.getVideoLoadingProgressView();
        }
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }

    /**
     * Leaves fullscreen if a video is shown; returns whether it did.
     */
    public boolean onBackPressed() {
        if (videoView != null) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
