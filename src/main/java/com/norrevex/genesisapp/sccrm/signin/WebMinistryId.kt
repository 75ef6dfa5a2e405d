/*
 * Starts a browser-based Auth0 login as soon as the activity is created and hands the resulting
 * access token to MinistryIdToSccrmApi. onCreate calls initAuth0 first, which loads SccrmSettings,
 * points the HTTP and Retrofit layers at the saved domain, picks the dev or prod environment, and
 * builds the Auth0 client. launchUniversalLogin then uses that client. On success the token is
 * saved and also sent in the intent, and an authentication failure returns to SignInActivity.
 * logoutCurrentUser clears the stored token and linked flag before starting the Auth0 logout.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.auth0.android.Auth0
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthCallback
import com.auth0.android.provider.VoidCallback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.environment.CurrentEnvironment
import mb.android.kits.ministryid.environment.Environments
import mb.android.kits.ministryid.network.HttpUtility
import mb.android.kits.ministryid.network.MinistryIdToken
import mb.android.kits.sccrm.session.entities.SccrmSettings

class WebMinistryId: NonTemplateBaseActivity() {
    /**
     * Assigned in initAuth0; launchUniversalLogin and logoutCurrentUser both require it to be set
     * first.
     */
    private lateinit var auth0: Auth0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAuth0()
        launchUniversalLogin()
    }

    private fun initAuth0() {
        val settings = SccrmSettings.load(this@WebMinistryId)
        // A null domain becomes an empty string for both the HTTP utility and Retrofit setup.
        HttpUtility.saveSCCRMFullDomain(settings.domain?: "")
        MinistryIdApi.initRetrofitDomain(settings.domain?: "")
        // The environment chosen here decides which credentials auth0EnvironmentCreds returns,
        // both below and in launchUniversalLogin, so it must be set before either reads them.
        CurrentEnvironment.environment = if(settings.isDevDomain()) Environments.SccrmDev else Environments.SccrmProd
        auth0 = Auth0(CurrentEnvironment.auth0EnvironmentCreds().clientId, CurrentEnvironment.auth0EnvironmentCreds().domain)
        auth0.isOIDCConformant = true
    }

    private fun launchUniversalLogin() {
        // The redirect URI is the scheme, then "://", then the environment domain, then the
        // callback template formatted with the scheme. Its scheme matches withScheme so the
        // browser result comes back to this app.
        WebAuthProvider.login(auth0)
                .withScheme(MINISTRY_ONE_URL_SCHEME)
                .withRedirectUri(MINISTRY_ONE_URL_SCHEME + "://" + CurrentEnvironment.auth0EnvironmentCreds().domain + getString(R.string.com_auth0_callback_template, MINISTRY_ONE_URL_SCHEME))
                .withAudience(String.format("https://%s/userinfo", CurrentEnvironment.auth0EnvironmentCreds().audience))
                .withParameters(mapOf("prompt" to "login"))
                .start(this@WebMinistryId, object : AuthCallback {
                    override fun onFailure(dialog: Dialog) {
                        // The callback may arrive off the main thread, so the dialog is shown
                        // through runOnUiThread.
                        runOnUiThread { dialog.show() }
                    }

                    override fun onFailure(exception: AuthenticationException) {
                        goBackOneScreen()
                    }

                    override fun onSuccess(credentials: Credentials) {
                        runOnUiThread {
                            Log.d("WebMinistryId", "Success!")
                            // A null access token is stored as an empty string.
                            MinistryIdToken.saveMinistryIdToken(credentials.accessToken?: "")
                            Intent(this@WebMinistryId, MinistryIdToSccrmApi::class.java).apply {
                                // The extra carries the raw token, which may be null, unlike the
                                // stored value above.
                                putExtra("INTENT_SUCCESSFUL_WEB_MINISTRY_ID", credentials.accessToken)
                                startActivity(this)
                                // Passing 0, 0 removes the transition animation to the next
                                // screen.
                                overridePendingTransition(0, 0)
                                finish()
                            }
                        }
                    }
                })
    }

    companion object {
        const val INTENT_LOGOUT_COMPLETED = "INTENT_LOGOUT_COMPLETED"
        private const val MINISTRY_ONE_URL_SCHEME = "com.norrevex.ministryone4848bd61938945f6874d02628bafd10b"
    }

    /**
     * Local token and linked flag are cleared before the remote logout starts, so they are empty
     * whatever the logout outcome.
     */
    fun logoutCurrentUser() {
        MinistryIdToken.saveMinistryIdToken("")
        MinistryIdToken.saveUserLinked(false)

        WebAuthProvider.logout(auth0)
                .withScheme(MINISTRY_ONE_URL_SCHEME)
                .start(this@WebMinistryId, object : VoidCallback {
                    override fun onSuccess(payload: Void?) {
                        runOnUiThread {
                        }
                    }

                    override fun onFailure(error: Auth0Exception) {
                        runOnUiThread {
                        }
                    }
                })
    }

    /**
     * finish removes this activity so going back from SignInActivity does not relaunch the login.
     */
    private fun goBackOneScreen() {
        startActivity(Intent(this, SignInActivity::class.java))
        finish()
    }
}
