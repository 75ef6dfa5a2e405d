package com.norrevex.genesisapp.shared;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.norrevex.fmskit.activities.BaseFormActivity;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.helpers.Constants;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.helpers.Logging;
import com.norrevex.genesisapp.helpers.NavigationUtil;
import com.norrevex.genesisapp.interfaces.IConfigurationProvider;
import com.norrevex.genesisapp.interfaces.IFragmentInteractionListener;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.ConfigKt;
import com.norrevex.genesisapp.models.Events;
import com.norrevex.genesisapp.profile.ProfileActivity;
import com.norrevex.genesisapp.profile.SignInActivity;
import com.norrevex.genesisapp.profile.SignUpActivity;
import com.norrevex.genesisapp.sccrm.checkin.CheckInActivity;
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity;
import com.norrevex.genesisapp.services.UserSession;
import com.norrevex.genesisapp.unity.UnityWebviewActivity;
import com.norrevex.genesisapp.utils.CheckinNavigationUtil;
import com.norrevex.genesisapp.utils.SignInNavigationUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import mb.android.kits.kmm.shared.config.PlatformType;
import mb.android.kits.kmm.shared.config.settings.Settings;
import mb.android.kits.sccrm.session.SessionUser;
import mb.android.kits.sccrm.session.entities.SccrmSettings;
import mb.android.kits.sccrm.signin.Logout;

import com.norrevex.genesisapp.widgets.NotificationPopover;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: keeps the user's session, answers the forms kit's questions about
 * the signed-in user, and opens sign-in, profile and check-in the way the church's configuration
 * asks (Unity web sign-in, SCCRM sign-in or the legacy giving sign-in).
 */
public class GenesisBaseActivity extends BaseFormActivity
        implements IFragmentInteractionListener, IConfigurationProvider {

    /**
     * signInActivityRequestCode also serves as a result code; see onActivityResult.
     */
    public static final int signInActivityRequestCode = 19;
    public static final int signUpActivityRequestCode = 20;
    public static final int showProfileActivityRequestCode = 21;
    /**
     * This is a result code, not a request code.
     */
    public static final int logoutResultCode = 22;
    public static final int checkInRequestCode = 24;

    /**
     * The screen last resumed, for views that start screens without an activity of their own.
     */
    public static WeakReference<GenesisBaseActivity> currentActivityReference;

    /**
     * Set when a result comes back, so the fragment shown again skips one page-view log.
     */
    public boolean activityResultCalled = false;

    public BackPressedConsumer backPressedConsumer;

    public SccrmSettings sccrmSettings;

    protected UserSession mSession;

    protected Toolbar toolbar;

    public UserSession getSession() {
        return mSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is read at creation so the getters below have it. It is read again after the
        // sign-in, sign-up and profile results.
        mSession = UserSession.sync(this);
        sccrmSettings = SccrmSettings.Companion.load(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is replaced on every resume, so it names the screen in front. Being weak, it does
        // not keep a finished screen in memory.
        currentActivityReference = new WeakReference<>(this);
        // The shared sign-in listener is pointed at this screen on each resume, so its callbacks
        // reach the screen in front.
        GenesisAppApplication.getSignInListener().setWeakReference(this);
        setSignInListener(GenesisAppApplication.getSignInListener());
    }

    /**
     * A push received while this screen is registered on the EventBus shows as a popover on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationReceived(Events.NotificationReceived event) {
        new NotificationPopover(this, findViewById(android.R.id.content), event.getView(), event.getMessageId(),
                event.getNotificationId(), event.getCheckin(), event.getShowOrgLogo()).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is set before super, which passes the result on to fragments, so they already see
        // it.
        activityResultCalled = true;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signInActivityRequestCode || requestCode == signUpActivityRequestCode
                || requestCode == showProfileActivityRequestCode) {
            // The session is read again after any of these screens, whatever the result code,
            // including a cancel.
            syncSession();
        }
        // The giving sign-in's "no profile" answers 19 when it was not started from sign-up.
        if (requestCode == signInActivityRequestCode && resultCode == signInActivityRequestCode) {
            showSignUpView();
        }
    }

    public void syncSession() {
        mSession = UserSession.sync(this);
    }

    @Override
    protected void setupToolbarWithTitle(String title, boolean showBackButton) {
        super.setupToolbarWithTitle(title, showBackButton);
        // This is null until setupToolbarWithTitle has run.
        toolbar = findViewById(R.id.customToolbar);
    }

    /**
     * The toolbar's up arrow leaves the screen; screens that handle it themselves keep their own.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void trackScreenView(String screenName) {
        Logging.logScreen(screenName);
    }

    // region sign-in state

    public boolean sccrmActive() {
        // A blank or missing SCCRM subdomain means the church does not use SCCRM.
        return !KitUtils.isNullOrEmptyOrWhitespace(Config.INSTANCE.getProjectConfig().getSettings().getApp().getSccrmSubdomain());
    }

    public boolean sccrmIsLoggedIn() {
        return SessionUser.INSTANCE.loggedIn();
    }

    public boolean unityLoggedIn() {
        // A null session counts as not logged in to Unity.
        return mSession != null && mSession.unityToken != null;
    }

    /**
     * A Unity login counts first; otherwise the SCCRM session when the church uses SCCRM, else the
     * legacy giving session.
     */
    protected boolean isLoggedIn() {
        // The giving session is checked only when SCCRM is off, so an SCCRM church never counts as
        // signed in through the giving session alone.
        return unityLoggedIn() || (sccrmActive() && sccrmIsLoggedIn()) || (!sccrmActive() && mSession.isLoggedIn());
    }

    /**
     * The church signs in on its Unity platform: the same test the launch uses to set up the
     * platform's service.
     */
    private boolean unityPlatform() {
        Settings.Platform platform = Config.INSTANCE.getProjectConfig().getSettings().getPlatform();
        // LEGACY platforms, and any platform without a base URL, take the SCCRM or giving sign-in
        // instead.
        return platform.getBaseUrl() != null && platform.getType() != PlatformType.LEGACY;
    }

    // endregion

    // region navigation

    /**
     * Opens the sign-in the church uses. The flags are kept for the sign-in screens, which go on
     * to check-in, or back to the form, once the user is signed in.
     */
    @Override
    public void showSignInView(boolean fromCheckIn, boolean fromForm) {
        // Both flags are written on every call, so a flag left from an earlier sign-in is always
        // overwritten.
        CheckinNavigationUtil.INSTANCE.setLoginFromCheckin(fromCheckIn);
        SignInNavigationUtil.INSTANCE.setLoginFromForm(fromForm);
        if (unityPlatform()) {
            // All three sign-ins use the same request code, so onActivityResult treats them alike.
            UnityWebviewActivity.start(this, UnityWebviewActivity.Screen.login, signInActivityRequestCode);
        } else if (sccrmActive()) {
            startActivityForResult(new Intent(this, com.norrevex.genesisapp.sccrm.signin.SignInActivity.class),
                    signInActivityRequestCode);
        } else {
            startActivityForResult(new Intent(this, SignInActivity.class), signInActivityRequestCode);
        }
    }

    protected void showSignUpView() {
        // The extra opens the screen in sign-up mode.
        startActivityForResult(new Intent(this, SignUpActivity.class).putExtra(Constants.argIsSignUpView, true),
                signUpActivityRequestCode);
    }

    public void showProfileView() {
        startActivityForResult(new Intent(this, ProfileActivity.class), showProfileActivityRequestCode);
    }

    /**
     * @param override true skips the stored QR code and badges and lists the stations again
     */
    public void startCheckIn(boolean override) {
        Intent intent = new Intent(this, CheckInStationsActivity.class);
        intent.putExtra(Constants.override, override);
        // onActivityResult here does not act on checkInRequestCode; that is left to subclasses.
        startActivityForResult(intent, checkInRequestCode);
    }

    public void showCheckInNotActive() {
        startActivity(new Intent(this, CheckInActivity.class));
    }

    /**
     * A call the church's CRM refused for the session: the SCCRM session is ended and the user is
     * asked to sign in again.
     */
    public void handleAuthenticatedResponse(boolean unAuthenticated) {
        // False means the CRM accepted the call, so nothing is done.
        if (!unAuthenticated) {
            return;
        }
        // The stored SCCRM settings and the session are both logged out before the update is
        // posted, so subscribers read the signed-out state.
        sccrmSettings.logout(this);
        new Logout().logout(this);
        EventBus.getDefault().post(new Events.LoginStateUpdate());
        // Both flags are false, so after signing in the user goes on to neither check-in nor a
        // form.
        showSignInView(false, false);
    }

    // endregion

    // region IConfigurationProvider / IUserDetailsProvider

    @Override
    public void syncUserSession() {
        syncSession();
    }

    @Override
    public UserSession getUserSession() {
        return mSession;
    }

    @Override
    public boolean hasLoggedInUser() {
        return isLoggedIn();
    }

    @Override
    public String getUserName() {
        return mSession.username;
    }

    @Override
    public String getUserPassword() {
        return mSession.password;
    }

    /**
     * The forms service's token for this church.
     */
    @Override
    public String getUserToken() {
        return ConfigKt.getAuthTokenForFMS();
    }

    @Override
    public String getSessionToken() {
        return mSession.sessionToken;
    }

    @Override
    public String getUserId_2() {
        // A personID of 0 or less reads as no id.
        return mSession.personID > 0 ? String.valueOf(mSession.personID) : null;
    }

    @Override
    public String getUserFirstName() {
        // With no user loaded, both names are null.
        return mSession.user != null ? mSession.user.fname : null;
    }

    @Override
    public String getUserLastName() {
        return mSession.user != null ? mSession.user.lname : null;
    }

    @Override
    public String getEtToken() {
        return mSession.etToken;
    }

    @Override
    public String getFMSClientId() {
        return Config.INSTANCE.getProjectConfig().getSettings().getApp().getFmsClientId();
    }

    @Override
    public String getOrganisationId() {
        return Config.INSTANCE.getProjectConfig().getSettings().getApp().getOrganizationId();
    }

    @Override
    public List<PaymentMethod> getSavedPaymentDetails() {
        return mSession.paymentMethods;
    }

    @Override
    public void goToSignIn(boolean checkIn, boolean showSignInFragment) {
        // A sign-in asked for by the forms kit is always marked as coming from a form, so it
        // returns to the form afterwards.
        showSignInView(checkIn, true);
    }

    @Override
    public void goBackToMenu(boolean isGoBack) {
        // The flag is kept in a static field, so it outlives this screen.
        NavigationUtil.GO_BACK_TO_MENU = isGoBack;
    }

    // endregion
}
