/*
 * Gives module screens a shared base: the application's Volley queue is taken in onCreate, the
 * host's provider and listener are picked up on attach and dropped on detach, and resume, pause
 * and hide events are merged into one pair of shown and not-shown hooks that subclasses override.
 */
package com.norrevex.genesisapp.shared;

import android.content.Context;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.norrevex.FmsApplication;

import com.norrevex.genesisapp.helpers.AnalyticsUtils;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.interfaces.IConfigurationProvider;
import com.norrevex.genesisapp.interfaces.IFragmentInteractionListener;
import com.norrevex.genesisapp.services.UserSession;

/**
 * Base of the module screens. The host activity is reached through mConfigProvider (the user's
 * session) and mListener (toasts, progress, sharing, sign-in); onResumedAndNotHidden and
 * onPausedOrHidden tell when the screen is really shown, also when it is shown and hidden in
 * place of another one.
 */
public class GenesisBaseFragment extends Fragment {

    /**
     * These codes repeat the activity's values, so fragment code can check results against the
     * same numbers the activity uses.
     */
    public static final int signInActivityRequestCode = GenesisBaseActivity.signInActivityRequestCode;
    public static final int signUpActivityRequestCode = GenesisBaseActivity.signUpActivityRequestCode;
    public static final int showProfileActivityRequestCode = GenesisBaseActivity.showProfileActivityRequestCode;
    public static final int logoutResultCode = GenesisBaseActivity.logoutResultCode;

    protected IConfigurationProvider mConfigProvider;
    protected IFragmentInteractionListener mListener;
    protected RequestQueue mRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestQueue = FmsApplication.INSTANCE.getVolleyRequestQueue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // Each interface is checked on its own, so a host that implements only one leaves the
        // other field null.
        if (context instanceof IConfigurationProvider) {
            mConfigProvider = (IConfigurationProvider) context;
        }
        if (context instanceof IFragmentInteractionListener) {
            mListener = (IFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mConfigProvider = null;
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume; it counts as shown only once
        // onHiddenChanged(false) arrives while it is resumed.
        if (!isHidden()) {
            onResumedAndNotHidden();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when hidden, because onHiddenChanged(true) already called onPausedOrHidden, so
        // the hook does not run twice.
        if (!isHidden()) {
            onPausedOrHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPausedOrHidden();
        } else if (isResumed()) {
            onResumedAndNotHidden();
        }
    }

    protected void onResumedAndNotHidden() {
    }

    protected void onPausedOrHidden() {
    }

    /**
     * Tabbed screens attach their pager to the activity's tab bar here.
     */
    protected void setupPagerWithTabLayout() {
    }

    protected void goBackToMenu(boolean isGoBack) {
        // Sets a static flag on NavigationUtil that every screen shares, not state of this
        // fragment.
        NavigationUtil.GO_BACK_TO_MENU = isGoBack;
    }

    protected void trackScreenView(String screenName) {
        AnalyticsUtils.trackScreenView(this, screenName);
    }

    protected boolean unityLoggedIn() {
        // Signed in to Unity only when a stored session exists and holds a Unity token; a missing
        // session counts as signed out.
        UserSession session = UserSession.load();
        return session != null && session.unityToken != null;
    }
}
