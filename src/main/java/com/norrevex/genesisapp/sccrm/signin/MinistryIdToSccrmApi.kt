/*
 * Routes a sign-in handoff from the web ministry ID flow to the next screen. When the launching
 * intent carries a token under INTENT_SUCCESSFUL_WEB_MINISTRY_ID, the activity first requests the
 * ministry ID to save user analytics, then exchanges the token through loginWithAuth0Token. A
 * linked account goes to MinistryIdAcountsSuccessfullyLinked with a PermissionsContainer, and any
 * other outcome goes to LinkUsingUsernameAndPassword. Without a token the user is sent to
 * WebMinistryId. Every path ends by starting one activity and finishing this one, so only a blank
 * layout shows while the calls run.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.auth0.android.Auth0
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.NorreVexAnalytics
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import java.io.IOException
import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.activities.LinkUsingUsernameAndPassword
import mb.android.kits.ministryid.network.MinistryId
import mb.android.kits.ministryid.network.response.LoginWithAuth0TokenResponse
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.viewModels.SccrmLoginHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MinistryIdToSccrmApi: NonTemplateBaseActivity() {

    private var auth0: Auth0? = null
    val loginHelper = SccrmLoginHelper()

    companion object {
        public const val INTENT_INITIAL_LOAD_WEB_MINISTRY_ID = "INTENT_INITIAL_LOAD_WEB_MINISTRY_ID"
        // Extra key holding the token; a null, empty or whitespace value counts as no token in
        // both checks below.
        public const val INTENT_SUCCESSFUL_WEB_MINISTRY_ID = "INTENT_SUCCESSFUL_WEB_MINISTRY_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)

        checkForMinistryId()
    }

    private fun checkForMinistryId() {
        //when a ministry id token was passed in, save the user's analytics before continuing
        if(!KitUtils.isNullOrEmptyOrWhitespace(intent.getStringExtra(INTENT_SUCCESSFUL_WEB_MINISTRY_ID))) {
            // handleIntent runs from both callbacks, so the login exchange starts only after this
            // request has finished, whether it succeeded or failed.
            val min = MinistryId()

            min.getMinistryId(intent.getStringExtra(INTENT_SUCCESSFUL_WEB_MINISTRY_ID)!!, object : Callback {
                // On a network failure the exception is logged and sign in continues without
                // saving the user's analytics.
                override fun onFailure(call: Call, e: IOException) {
                    Logging.logException(e)
                    runOnUiThread { handleIntent() }
                }

                override fun onResponse(call: Call, response: Response) {

                    // The token read from this response is saved as the ministry ID for analytics
                    // before the login exchange begins.
                    val token = MinistryId().getToken(response)

                    NorreVexAnalytics.saveUserAnalytics(ministryId = token)

                    handleIntent()

                }
            })
        }
        else{
            handleIntent()
        }
    }

    private fun handleIntent() {

        // The token is checked again here because checkForMinistryId also calls this method when
        // no token was passed.
        if(!KitUtils.isNullOrEmptyOrWhitespace(intent.getStringExtra(INTENT_SUCCESSFUL_WEB_MINISTRY_ID))) {
            MinistryIdApi.loginWithAuth0Token(intent.getStringExtra(INTENT_SUCCESSFUL_WEB_MINISTRY_ID)!!).enqueue(object : retrofit2.Callback<LoginWithAuth0TokenResponse> {
                override fun onFailure(call: retrofit2.Call<LoginWithAuth0TokenResponse>, t: Throwable) {
                    Log.v("retrofit", "call failed")
                    accountNotLinked()
                }

                override fun onResponse(call: retrofit2.Call<LoginWithAuth0TokenResponse>, response: retrofit2.Response<LoginWithAuth0TokenResponse>) {

                    val body = response.body()
                    if (body != null) {
                        // Only a non-null body that reports success with a linked user counts. An
                        // unsuccessful body, an unlinked user, a null body or a transport failure
                        // all lead to accountNotLinked.
                        if (body.success && body.data.userLinked) {
                            accountLinkedSuccess(loginWithAuth0ResponseToMinIdPermissionContainer(body.data))
                        }
                        else {
                            accountNotLinked()
                        }
                    }
                    else {
                        accountNotLinked()
                    }
                }
            })
        }
        else{
            //no ministry id token was passed in, so send the account to the web sign in
            val intent = Intent(this, WebMinistryId::class.java)
            intent.putExtra("INTENT_LOGOUT_COMPLETED", true)
            startActivity(intent)
            // Zero transition animations make the switch from this blank screen look immediate,
            // and finish drops this activity from the back stack.
            overridePendingTransition(0,0)
            finish()
        }
    }

    private fun accountNotLinked() {
        val intent = Intent(this, LinkUsingUsernameAndPassword::class.java)
        // The class names of the screens to open after linking fails or succeeds are passed as
        // strings under these keys.
        intent.putExtra("INTENT_LOAD_ACTIVITY_FAILURE", SignInActivity()::class.java.name)
        intent.putExtra("INTENT_LOAD_ACTIVITY_SUCCESS", MinistryIdAcountsSuccessfullyLinked()::class.java.name)
        startActivity(intent)
        finish()
    }

    /**
     * Arguments are positional, so their order must match the PermissionsContainer constructor.
     */
    private fun loginWithAuth0ResponseToMinIdPermissionContainer(data: LoginWithAuth0TokenResponse.Data): PermissionsContainer {
        return PermissionsContainer(
                data.fname,
                data.lname,
                data.uid,
                data.session_id,
                data.org_name,
                data.isAdmin
        )
    }

    private fun accountLinkedSuccess(perms: PermissionsContainer) {
        val intent = Intent(this, MinistryIdAcountsSuccessfullyLinked::class.java)
        intent.putExtra("INTENT_PERMS", perms)
        intent.putExtra("INTENT_BLANK_UI", true)
        // NO_HISTORY keeps the success screen out of the back stack once the user leaves it, and
        // finish removes this one too, so back returns to neither.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
        overridePendingTransition(0,0)
        finish()
    }
}
