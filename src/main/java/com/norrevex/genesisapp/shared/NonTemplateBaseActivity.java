package com.norrevex.genesisapp.shared;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.api.UnityApi;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.RetrofitInstances;
import com.norrevex.genesisapp.services.handlers.ResponseHandler;

import mb.android.kits.analytics.types.UserAnalytics;
import mb.android.kits.kmm.shared.config.settings.Settings;
import mb.android.kits.sccrm.session.SessionUser;
import mb.android.kits.sccrm.signin.Logout;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the sign-in, profile, payment and check-in screens: they keep their own fixed look
 * instead of the church's toolbar template, show which church they belong to, and sign the user
 * in to, or out of, every service the church uses.
 */
public class NonTemplateBaseActivity extends GenesisBaseActivity {

    protected static final String TAG = NonTemplateBaseActivity.class.getSimpleName();

    protected TextView churchName;
    protected ImageButton churchSearch;

    /**
     * @param lightTitle true draws the title in white, false in black, over toolbarColor
     */
    protected void setupToolbarWithTitle(String title, boolean withUpNavigation, int toolbarColor, boolean lightTitle) {
        // The base call sets up the title and up arrow; the colors are then applied to the same
        // toolbar.
        setupToolbarWithTitle(title, withUpNavigation);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setTitleTextColor(lightTitle ? Color.WHITE : Color.BLACK);
    }

    /**
     * Fills the "your church" area of the layout with the loaded church's name; the search
     * button leaves this church for another one.
     */
    protected void setupYourChurchArea() {
        churchName = findViewById(R.id.churchName);
        churchSearch = findViewById(R.id.churchSearch);
        // Either view may be absent from the layout, so each one is filled only when it is found.
        if (churchName != null) {
            // Needs the project config to be loaded already.
            churchName.setText(Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationName());
        }
        if (churchSearch != null) {
            churchSearch.setOnClickListener(v -> FlavorSpecific.clearAndResetContainerApp(this));
        }
    }

    protected void showPrivacyWebView() {
        // Opens the policy URL in whichever app handles ACTION_VIEW, outside this app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }

    /**
     * Signs the SCCRM user in to giving with the SCCRM session, so forms and giving know them too.
     */
    protected void performLoginBySccrm() {
        Settings.App app = Config.INSTANCE.getProjectConfig().getSettings().getApp();
        // Uses the app's giving client id and church id together with the current SCCRM session
        // id.
        LoginService.load(this).loginBySccrmSession(app.getFmsClientId(), SessionUser.INSTANCE.sessionId(),
                app.getEtChurchId(), new ResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(Boolean loggedIn) {
                        // The session is synced only on success; both failure paths just log and
                        // leave the session as it was.
                        syncSession();
                    }

                    @Override
                    public void onRequestFailure(Call call, Exception e) {
                        Logging.logException(e);
                    }

                    @Override
                    public void onResponseFailure(String message, Exception e) {
                        Logging.logException(e);
                    }
                }, mRequestQueue);
    }

    /**
     * Signs out of every service: the Unity platform, giving, analytics and the SCCRM session.
     */
    protected void logout() {
        // The Unity logout is sent only when a Unity token exists; it is queued and its result is
        // not awaited.
        if (unityLoggedIn()) {
            // Read before the local sign-out below.
            String token = mSession.unityToken;
            // The token is passed twice: once plain and once with the Bearer prefix.
            RetrofitInstances.INSTANCE.getUnity().create(UnityApi.class).logout(token, "Bearer " + token)
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
                        }

                        @Override
                        public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                            Logging.logException(t);
                        }
                    });
        }
        // The local sign-outs run right away, without waiting for the Unity call, whose failure is
        // only logged.
        mSession.logout(this);
        UserAnalytics.Companion.delete();
        sccrmSettings.logout(this);
        new Logout().logout(this);
    }

    /**
     * Reloads what the screen shows; screens with data of their own override it.
     */
    protected void reloadData() {
    }
}
