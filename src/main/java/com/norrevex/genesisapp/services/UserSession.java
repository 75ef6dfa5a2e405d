/*
 * Holds the signed-in user's credentials, tokens, profile, organization, funds and payment
 * methods, mirrored to the application's SharedPreferences. load() builds a new instance from the
 * stored keys and decodes the JSON-backed fields. save() writes every field back under the same
 * keys, so a field added to one must be added to the other. The login checks read these fields,
 * logout clears them and saves, and ensureSessionTokenIsValid uses a stored expiration time to
 * decide whether to ask LoginService for a new token.
 */
package com.norrevex.genesisapp.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norrevex.fmskit.models.FmsUserSession;
import com.norrevex.fmskit.models.PaymentMethod;
import com.norrevex.fmskit.models.UserInfo;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.analytics.NorreVexAnalytics;
import com.norrevex.genesisapp.helpers.KitUtils;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.models.login.Organization;
import com.norrevex.genesisapp.models.login.OrganizationFund;
import com.norrevex.genesisapp.models.login.User;
import com.norrevex.genesisapp.services.handlers.ResponseHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mb.android.kits.sccrm.session.SessionUser;
import mb.android.kits.sccrm.utils.SharedPreferencesUtil;

import okhttp3.Call;

public class UserSession {

    /**
     * Preference key for etToken, public so other code can read the same entry.
     */
    public static final String ET_TOKEN = "etToken";

    /**
     * Cached JSON text of the matching object fields; save() regenerates each from its object
     * before writing.
     */
    private String userJSON;
    private String orgJSON;
    private String fundsJSON;
    private String methodsJSON;

    public String sessionToken;
    public String unityToken;
    public String unityUserId;
    public String unityGivingToken;
    public String unityAvatarUrl;
    public String etToken;
    public User user;
    public Organization organization;
    public ArrayList<OrganizationFund> funds;
    public List<PaymentMethod> paymentMethods;
    public String password;
    public String username;
    public int personID;
    public int resellerID;
    public int processID;
    private boolean locked;

    public String organizationUid;

    /**
     * Missing keys give null strings, zero ids, empty funds and methods lists from the "[]"
     * default, an unlocked session, and the current process id as processID. When both a user and
     * a session token are present, it also reports the login to FmsUserSession, so each load
     * announces the session again. Each call returns a new object, so changes reach other holders
     * only through save.
     */
    public static UserSession load() {
        final SharedPreferences userPrefs = GenesisAppApplication.getInstance().prefs();
        UserSession session = new UserSession();

        session.username           = userPrefs.getString("username",          null);
        session.password           = userPrefs.getString("password",           null);
        session.unityToken         = userPrefs.getString("unityToken",         null);
        session.unityGivingToken   = userPrefs.getString("unityGivingToken",   null);
        session.sessionToken       = userPrefs.getString("sessionToken",       null);
        session.etToken            = userPrefs.getString(ET_TOKEN,             null);
        session.personID           = userPrefs.getInt   ("personID",           0);
        session.resellerID         = userPrefs.getInt   ("resellerID",         0);
        session.userJSON           = userPrefs.getString("userJSON",           null);
        if(session.userJSON != null) {
            session.user           = User.fromJSON(session.userJSON);
        }
        session.orgJSON            = userPrefs.getString("orgJSON",            null);
        if(session.orgJSON != null) {
            session.organization = Organization.fromJSON(session.orgJSON);
        }

        session.fundsJSON = userPrefs.getString("fundsJSON", "[]");
        session.funds = OrganizationFund.fundsFromJSON(session.fundsJSON);

        session.methodsJSON = userPrefs.getString("methodsJSON", "[]");
        session.paymentMethods = PaymentMethod.methodsFromJSON(session.methodsJSON);

        session.locked = userPrefs.getBoolean("locked", false);
        // The default is this process's pid, so a value never saved reads as the current process.
        session.processID = userPrefs.getInt("processID", android.os.Process.myPid());

        if (session.user != null && session.sessionToken != null) {
            UserInfo userInfo = new UserInfo(session.user.fname, session.user.lname, session.username, session.user.addr, session.user.zip);
            FmsUserSession.onLogin(FmsUserSession.Type.EasyTithe, userInfo, session.personID, session.sessionToken);
        }

        session.organizationUid = userPrefs.getString("organizationUid", null);
        session.unityAvatarUrl  = userPrefs.getString("unityAvatarUrl",   null);
        session.unityUserId  = userPrefs.getString("unityUserId",   null);
        return session;
    }

    @Deprecated
    public static UserSession load(Context context) {
        return load();
    }

    /**
     * Reloads, overwrites resellerID with the configured app value and saves at once, so the
     * stored id follows the config.
     */
    public static UserSession sync(Context context) {
        UserSession userSession = load(context);
        userSession.resellerID = Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerId();

        userSession.save(context);

        return userSession;
    }

    /**
     * Requires a non-empty username, password and sessionToken, a user with a non-zero pid, and an
     * organization. When all hold, it also records the pid for analytics, so each check has that
     * side effect.
     */
    public boolean isLoggedIn() {
        boolean loggedIn = !TextUtils.isEmpty(username) &&
                !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(sessionToken) &&
                user != null &&
                user.pid != 0 &&
                organization != null;

        if (loggedIn) {
            NorreVexAnalytics.Companion.saveUserAnalytics(String.valueOf(user.pid), null);
        }

        return loggedIn;
    }

    /**
     * Same test as isLoggedIn without the analytics call; ensureSessionTokenIsValid uses it to
     * pick the pid source and the refresh path.
     */
    public boolean noSccrmIntegration() {
        return !TextUtils.isEmpty(username) &&
                !TextUtils.isEmpty(password) &&
                !TextUtils.isEmpty(sessionToken) &&
                user != null &&
                user.pid != 0 &&
                organization != null;
    }

    public boolean hasUsername() {
        return !TextUtils.isEmpty(username);
    }

    public String getChurchName() {
        return organization != null ? organization.churchname : null;
    }

    /**
     * && binds tighter than ||, so this is true with any non-null unityToken, or with an
     * organization that allows both ACH and card.
     */
    public boolean multiplePaymentMethodTypesAllowed() {
        return (unityToken != null) || organization != null && organization.allowACH && organization.allowCard;
    }

    /**
     * Removes the user's per-pid data while user is still set, since the pid is needed to find it,
     * then resets the fields and saves the cleared state. resellerID goes back to the configured
     * value rather than zero. organizationUid, unityAvatarUrl and unityUserId are not reset, so
     * they are saved again as they are.
     */
    public void logout(Context context) {
        if (user != null) {
            KitUtils.removeUserDataFromPrefs(user.pid, context);
        }

        SharedPreferencesUtil.Companion.clearFromSharedPreferences(new Organization());

        this.username           = null;
        this.unityToken         = null;
        this.unityGivingToken   = null;
        this.sessionToken       = null;
        this.etToken            = null;
        this.organization       = null;
        this.orgJSON            = null;
        this.password           = null;
        this.resellerID         = Config.INSTANCE.getProjectConfig().getSettings().getApp().getResellerId();
        this.userJSON           = null;
        this.user               = null;
        this.fundsJSON          = "[]";
        this.funds              = new ArrayList<>();
        this.methodsJSON        = "[]";
        this.paymentMethods     = new ArrayList<>();
        this.processID          = 0;
        this.personID           = 0;
        this.locked             = false;

        FmsUserSession.onLogout();

        this.save(context);
    }

    /**
     * Re-serializes user, organization, funds and methods before writing, so after saving the
     * cached JSON strings match the objects; a null user or organization stores null. commit()
     * writes synchronously and returns whether the write succeeded.
     */
    public boolean save() {
        final SharedPreferences.Editor userPrefs = GenesisAppApplication.getInstance().prefsEditor();

        userPrefs.putString("username",         username);
        userPrefs.putString("password",         password);
        userPrefs.putString("unityToken",       unityToken);
        userPrefs.putString("unityGivingToken", unityGivingToken);
        userPrefs.putString("sessionToken",     sessionToken);
        userPrefs.putString(ET_TOKEN,           etToken);
        userPrefs.putInt   ("personID",         personID);
        userPrefs.putInt   ("resellerID",       resellerID);
        this.userJSON         = user          == null ? null : user.toJSONString();
        userPrefs.putString("userJSON",         userJSON);
        this.orgJSON          = organization  == null ? null : organization.toJSONString();
        userPrefs.putString("orgJSON",          orgJSON);
        this.fundsJSON        = OrganizationFund.fundsToJSON(funds);
        userPrefs.putString("fundsJSON",        fundsJSON);
        this.methodsJSON      = PaymentMethod.methodsToJSON(paymentMethods);
        userPrefs.putString("methodsJSON",      methodsJSON);
        userPrefs.putInt("processID",           processID);
        userPrefs.putBoolean("locked",locked);

        userPrefs.putString("organizationUid",  organizationUid);
        userPrefs.putString("unityAvatarUrl",   unityAvatarUrl);
        userPrefs.putString("unityUserId",      unityUserId);

        return userPrefs.commit();
    }

    @Deprecated
    public boolean save(Context context) {
        return this.save();
    }

    /**
     * Renames only the first method whose payment id equals methodId; with no match nothing
     * changes, and the rename stays in memory until save().
     */
    public void setNameForPaymentMethodWithId(String name, int methodId) {
        for (PaymentMethod method : paymentMethods) {
            if (method.getPaymentId() == methodId) {
                method.setMethodName(name);
                break;
            }
        }
    }

    public void ensureSessionTokenIsValid() {
        ensureSessionTokenIsValid(false);
    }

    public void ensureSessionTokenIsValid(boolean forcePing){
        // check if session valid

        Log.d("loginWithGivingSPLASH", "2_a");

        if(!hasUsername() && noSccrmIntegration()) {
            return;
        }

        Log.d("loginWithGivingSPLASH", "2");

        final Context context = GenesisAppApplication.getInstance().getApplicationContext();

        // With the full login the user's pid selects the stored expiration time; otherwise the
        // saved personID does.
        long userpid = noSccrmIntegration() ? user.pid : personID;
        long expTime = KitUtils.getExpirationTimeFromUserPrefs(userpid, context);

        // A refresh starts when the stored expiration is already past or forcePing is set; for
        // example, an expiration of 0 is the epoch and counts as expired.
        Date expDate = new Date(expTime);
        Date current = new Date();

        // if expired, then do log in again

        if (expDate.before(current) || forcePing) {

            Log.d("loginWithGivingSPLASH", "3");
            // A new Volley queue is created for each refresh and handed to the LoginService call.
            RequestQueue requestQueue = Volley.newRequestQueue(context);

            // Only sessions without a unityToken are refreshed here.
            if (unityToken == null) {
                // With the full login, the refresh calls loginWithGiving with the configured
                // client id.
                if (noSccrmIntegration()) {
                    // get new token
                    LoginService.load(context).loginWithGiving(Config.INSTANCE.getProjectConfig().getSettings().getApp().getFmsClientId(), new ResponseHandler<Boolean>() {
                        @Override
                        public void onSuccess(Boolean authenticatedResponse) {

                        }

                        @Override
                        public void onRequestFailure(Call call, Exception e) {

                        }

                        @Override
                        public void onResponseFailure(String message, Exception e) {

                        }
                    }, requestQueue);
                } else {
                    // Otherwise a refresh happens only when SessionUser reports a login; its
                    // session id and the configured church id are passed to loginBySccrmSession.
                    if(SessionUser.INSTANCE.loggedIn()){
                        // get new etToken

                        LoginService.load(context).loginBySccrmSession(Config.INSTANCE.getProjectConfig().getSettings().getApp().getFmsClientId(),
                                SessionUser.INSTANCE.sessionId(),
                                Config.INSTANCE.getProjectConfig().getSettings().getApp().getEtChurchId(), new ResponseHandler<Boolean>() {
                                    @Override
                                    public void onRequestFailure(Call call, Exception e) {

                                    }

                                    @Override
                                    public void onResponseFailure(String message, Exception e) {

                                    }

                                    @Override
                                    public void onSuccess(Boolean authenticatedResponse) {

                                    }
                                }, requestQueue);
                    }
                }
            }
        }
    }
}
