/*
 * Common base activity for the kit's screens. onCreate builds a Volley request queue, loads user,
 * session and payment fields from launch extras or saved state, applies the light or dark theme
 * from the shared appearance, and builds a themed indeterminate progress dialog.
 * onSaveInstanceState writes those fields back. The provider getters return the local field but
 * fall back to the sign-in listener registered on the shared KitSigninListenerImp singleton, so
 * any activity can read details supplied by the host app. Subclasses must call setContentView
 * before setupToolbarWithTitle, because it looks the toolbar up by id.
 */
package com.norrevex.fmskit.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norrevex.FmsApplication;
import com.norrevex.fmskit.FmsAppearance;
import com.norrevex.fmskit.interfaces.IUserDetailsProvider;
import com.norrevex.fmskit.interfaces.KitSignInListener;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.utils.Constants;
import com.norrevex.fmskit.utils.ErrorHandler;
import com.norrevex.fmskit.utils.KitSigninListenerImp;
import com.norrevex.fmskit.utils.KitUtils;
import com.norrevex.fmskit.utils.Logging;
import com.norrevex.genesisapp.R;

import java.util.ArrayList;
import java.util.List;

import mb.android.kits.sccrm.session.SessionUser;

public class FMSKitBaseActivity extends AppCompatActivity implements AppCompatCallback, IUserDetailsProvider {

    /**
     * Created per activity instance in onCreate.
     */
    protected RequestQueue mRequestQueue;
    /**
     * Null until onCreate builds it, which is why show and dismiss check for null.
     */
    protected MaterialDialog progressDialog;

    /**
     * Read once, when the activity object is constructed, from the application singleton, and used
     * for the theme, dialog and toolbar colours.
     */
    private final FmsAppearance appearance = FmsApplication.INSTANCE.appearance();
    protected AppCompatDelegate delegate;

    private static final String TAG = "FMSKitBaseActivity";

    protected String userToken;
    protected String organisationId;
    protected String userId;
    protected String userName;
    protected String userFirstName;
    protected String userLastName;
    protected String userPassword;
    protected String fmsClientId;
    /**
     * Starts as an empty list in onCreate and stays non-null unless the listener path is used in
     * the getter.
     */
    protected ArrayList<PaymentMethod> savedPaymentDetails;
    protected String etToken;
    protected String sessionToken;
    protected String categoryId;
    protected String sccrmSessionId;
    protected boolean GO_BACK_TO_MENU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestQueue = Volley.newRequestQueue(this);
        // Default empty list, kept when the bundle has no payment list.
        savedPaymentDetails = new ArrayList<>();
        try {
            //launch Intent extras take precedence over the saved state
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // When the intent has any extras, the saved state is not read at all, so a field
                // missing from the extras stays null even if it was saved before recreation.
                savedInstanceState = bundle;
            }

            if (savedInstanceState != null) {
                // Each field is assigned only when its key holds a non-null value; otherwise it
                // keeps its earlier value, null for the strings.
                if (savedInstanceState.getString(Constants.argUserToken) != null) {
                    userToken = savedInstanceState.getString(Constants.argUserToken);
                }
                if (savedInstanceState.getString(Constants.tokenParam) != null) {
                    etToken = savedInstanceState.getString(Constants.tokenParam);
                }
                if (savedInstanceState.getString(Constants.argUserId) != null) {
                    userId = savedInstanceState.getString(Constants.argUserId);
                }
                if (savedInstanceState.getString(Constants.argOrganisationId) != null) {
                    organisationId = savedInstanceState.getString(Constants.argOrganisationId);
                }
                if (savedInstanceState.getString(Constants.argUserFirstName) != null) {
                    userFirstName = savedInstanceState.getString(Constants.argUserFirstName);
                }
                if (savedInstanceState.getString(Constants.argUserLastName) != null) {
                    userLastName = savedInstanceState.getString(Constants.argUserLastName);
                }
                if (savedInstanceState.getString(Constants.argUserName) != null) {
                    userName = savedInstanceState.getString(Constants.argUserName);
                }
                if (savedInstanceState.getString(Constants.argUserPassword) != null) {
                    userPassword = savedInstanceState.getString(Constants.argUserPassword);
                }
                if (savedInstanceState.getString(Constants.argFmsClientId) != null) {
                    fmsClientId = savedInstanceState.getString(Constants.argFmsClientId);
                }
                if (savedInstanceState.getParcelableArrayList(Constants.argSavedPaymentDetails) != null) {
                    savedPaymentDetails = savedInstanceState.getParcelableArrayList(Constants.argSavedPaymentDetails);
                }
                if (savedInstanceState.getString(Constants.argCategoryId) != null) {
                    categoryId = savedInstanceState.getString(Constants.argCategoryId);
                }
                if (savedInstanceState.getString(Constants.SccrmSessionIdTokenParam) != null) {
                    sccrmSessionId = savedInstanceState.getString(Constants.SccrmSessionIdTokenParam);
                }
                if (savedInstanceState.getString(Constants.sessionTokenParam) != null) {
                    sessionToken = savedInstanceState.getString(Constants.sessionTokenParam);
                }

            }
        } catch (Exception e) {
            // Any exception while unpacking is passed to ErrorHandler, and creation continues with
            // whatever fields were already set.
            ErrorHandler.onError(e);
        }

        // Applied before subclasses call setContentView, so their inflated views use the chosen
        // theme.
        setTheme(appearance.isLightTheme() ? R.style.FMSKitThemeLight : R.style.FMSKitThemeDark);

        // progress(true, 0) makes the dialog indeterminate; it is built once here and only shown
        // through showProgressDialog.
        progressDialog = new MaterialDialog.Builder(this)
                .backgroundColor(appearance.getSecondaryButtonBackgroundColor())
                .buttonRippleColor(appearance.getAccentColor())
                .contentColor(appearance.getSecondaryTextColor())
                .content(R.string.loading)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing when the activity is destroyed.
        dismissProgressDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logging.logSaveStateEvent(TAG);
        // Every field is written even when null; on restore the null checks skip those entries.
        outState.putString(Constants.argUserToken, userToken);
        outState.putString(Constants.SccrmSessionIdTokenParam, sccrmSessionId);
        outState.putString(Constants.sessionTokenParam, sessionToken);
        outState.putString(Constants.tokenParam, etToken);
        outState.putString(Constants.argUserId, userId);
        outState.putString(Constants.argOrganisationId, organisationId);
        outState.putString(Constants.argUserName, userName);
        outState.putString(Constants.argUserFirstName, userFirstName);
        outState.putString(Constants.argUserLastName, userLastName);
        outState.putString(Constants.argUserPassword, userPassword);
        outState.putString(Constants.argFmsClientId, fmsClientId);
        outState.putParcelableArrayList(Constants.argSavedPaymentDetails, savedPaymentDetails);
        outState.putString(Constants.argCategoryId, categoryId);

        // super is called after the puts, so the framework saves its view state into the same
        // bundle.
        super.onSaveInstanceState(outState);
    }

    protected void setupToolbarWithTitle(String title, boolean withUpNavigation){
        // The layout must contain R.id.customToolbar; called before setContentView or with another
        // layout, findViewById returns null and the next line throws.
        Toolbar toolbar = (Toolbar)findViewById(R.id.customToolbar);
        toolbar.setBackgroundColor(appearance.getToolbarBackgroundColor());
        toolbar.setTitleTextColor(appearance.getTextColor());
        toolbar.setElevation(4.0f);
        // System UI visibility flags are applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.setSystemUiVisibility(appearance.getSystemUiVisibility());
        }

        // After this call getSupportActionBar wraps the toolbar; the else branch sets the title on
        // the toolbar directly if no action bar is returned.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(withUpNavigation);
            actionBar.setDisplayHomeAsUpEnabled(withUpNavigation);
            actionBar.setTitle(title);
            // The custom up arrow is set only when up navigation is enabled.
            if(withUpNavigation) {
                actionBar.setHomeAsUpIndicator(appearance.getUpArrowDrawable());
            }
        } else {
            toolbar.setTitle(title);
        }
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null leaves creation of the action mode to the default handling.
        return null;
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    protected void dismissProgressDialog(){
        // The isShowing checks make repeated dismiss or show calls harmless.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showProgressDialog(){
        if(progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The overloads without a duration default to Toast.LENGTH_SHORT; the context argument lets
     * subclasses pass themselves.
     */
    protected void showToastWithMessage(int resourceIdMessage, Context context) {
        showToastWithMessage(resourceIdMessage, Toast.LENGTH_SHORT, context);
    }

    protected void showToastWithMessage(int resourceIdMessage, int duration, Context context) {
        Toast.makeText(context, resourceIdMessage, duration).show();
    }

    protected void showToastWithMessage(String message, Context context) {
        showToastWithMessage(message, Toast.LENGTH_SHORT, context);
    }

    protected void showToastWithMessage(String message, int duration, Context context) {
        Toast.makeText(context, message, duration).show();
    }

    @Override
    public String getUserToken() {
        // Same pattern in the getters below: the local value is returned unless it is null or
        // empty; then the registered listener's value is used. With no listener the local value
        // comes back as is, so an empty token returns "".
        if(userToken == null || userToken.isEmpty()){
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if(listener != null)
                return listener.getUserToken();
        }
        return userToken;
    }

    @Override
    public String getSessionToken() {
        if (sessionToken == null || sessionToken.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null)
                return listener.getSessionToken();
        }
        return sessionToken;
    }

    @Override
    public String getEtToken() {
        if (etToken == null || etToken.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null)
                return listener.getEtToken();
        }
        return etToken;
    }

    @Override
    public List<PaymentMethod> getSavedPaymentDetails() {
        // Unlike most getters here, a registered listener always wins and the local list is used
        // only when none is registered.
        KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
        if(listener != null)
            return listener.getSavedPaymentDetails();

        return savedPaymentDetails;
    }

    @Override
    public String getUserId_2() {
        // Like the payment getter, the listener's id is preferred whenever one is registered, even
        // if userId is set.
        KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
        if(listener != null)
            return listener.getUserId();

        return userId;
    }

    @Override
    public String getOrganisationId() {
        if (organisationId == null || organisationId.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null)
                return listener.getOrganisationId();
        }
        return organisationId;
    }

    @Override
    public String getUserFirstName() {
        if (userFirstName == null || userFirstName.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null)
                return listener.getUserFirstName();
        }
        return userFirstName;
    }

    @Override
    public String getUserLastName() {
        if (userLastName == null || userLastName.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null)
                return listener.getUserLastName();
        }
        return userLastName;
    }

    @Override
    public String getUserName(){
        if (userName == null || userName.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null)
                return listener.getUserName();
        }
        return userName;
    }

    @Override
    public String getUserPassword() {
        if (userPassword == null || userPassword.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null)
                return listener.getUserPassword();
        }
        return userPassword;
    }

    /**
     * getFMSClientId() fetches the fms client id.
     * @return fms client_id, String
     */
    @Override
    public String getFMSClientId() {
        if (fmsClientId == null || fmsClientId.isEmpty()) {
            KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
            if (listener != null) {
                return listener.getFMSClientId();
            }
        }
        return fmsClientId;
    }

    @Override
    public boolean hasLoggedInUser() {
        KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
        // With a listener, its isLoggedIn decides. Otherwise the user counts as logged in if
        // getUserId_2, here the local userId, is non-empty or SessionUser reports a login.
        if (listener != null)
            return listener.isLoggedIn();
        else
            return !KitUtils.isNullOrEmpty(getUserId_2()) || SessionUser.INSTANCE.loggedIn();
    }

    @Override
    public void goToSignIn(boolean checkIn, boolean removeSrvcIdts) {
        // Only forwards to the listener's onKitSignInClick; with no listener the call does
        // nothing.
        KitSignInListener listener = KitSigninListenerImp.getInstance().getListener();
        if (listener != null) {
            listener.onKitSignInClick();
        }
    }

    @Override
    public void setSignInListener( KitSignInListener listener) {
        // A null listener is ignored, so an existing registration cannot be cleared through this
        // method. The listener is stored on a shared singleton and reaches every activity that
        // reads it.
        if (listener != null) {
            KitSigninListenerImp.getInstance().setListener(listener);
       }
    }

    @Override
    public void goBackToMenu(boolean isGoBack) {
    }
}
