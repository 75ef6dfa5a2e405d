/*
 * Hosts a WebView that shows the login or profile-edit web page and reacts to JSON messages the
 * page sends through a JavaScript bridge. onViewCreated loads the saved UserSession, sets up the
 * footer, clears web state and loads a URL built from Config. The page calls unityMessageHandler
 * on JsInterface, which parses the message and hands it to the fragment according to screen. A
 * login response is saved into the session and may start sccrm and giving token exchanges, counted
 * by pendingCallsCounter until all have answered; edit and delete responses set an activity result
 * and finish.
 */
package com.norrevex.genesisapp.unity

import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.ProjectVersionIdAnalytics
import com.norrevex.genesisapp.api.giving.GivingLoginResponse
import com.norrevex.genesisapp.api.moshi.GeneratedCodeConverters
import com.norrevex.genesisapp.databinding.FragmentUnityBinding
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.login.User
import com.norrevex.genesisapp.sccrm.checkin.status.CheckinHandler
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.services.UserSession
import com.norrevex.genesisapp.shared.FlavorSpecific
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.streaming.Stream
import com.norrevex.genesisapp.streaming.StreamStatusChecker
import com.norrevex.genesisapp.streaming.StreamingService
import com.norrevex.genesisapp.utils.getDeviceName
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import javax.net.ssl.SSLException

import mb.android.kits.analytics.AnalyticsHelper
import mb.android.kits.sccrm.service.SccrmLoginForUnityResponse
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.signin.Logout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnityWebviewFragment : GenesisBaseFragment() {


    companion object {

        private const val TOKEN_PARAM_KEY = "token"

        private const val DEVICE_PARAM_KEY =  "device_name"

        /**
         * Name the page's script uses to reach JsInterface; onDestroy removes the bridge under the
         * same name.
         */
        private const val JAVASCRIPT_OBJ = "androidInterface"

        @JvmStatic
        fun newInstance(screen: UnityWebviewActivity.Screen) = UnityWebviewFragment().apply {
            this.arguments = Bundle().apply {
                putSerializable("screen", screen)
            }
        }
    }

    /**
     * Bridge object the page calls into; it routes each JSON message by the fragment's current
     * screen.
     */
    class JsInterface(private val moshi: Moshi, private val fragment: UnityWebviewFragment) {

        @JavascriptInterface
        fun unityMessageHandler(response:String){
            // Only edit-profile can receive a delete request, so the message is tried as a delete
            // payload first; a JsonDataException means another shape, and parsing falls through to
            // the login payload.
            if (fragment.screen == UnityWebviewActivity.Screen.editProfile) {
                try {
                    val deleteReq = moshi.adapter(UnityDeleteAccountResponse::class.java).fromJson(response)
                    if (deleteReq?.deleteRequested == true) {
                        fragment.onProfileDeleted()
                        return
                    }
                } catch (ex: JsonDataException) {}
            }
            try {
                // A JSON null yields a null response, which is still passed on: login then
                // finishes at once, and edit-profile saves it.
                val loginResponse = moshi.adapter(UnityLoginResponse::class.java).fromJson(response)
                when (fragment.screen) {
                    UnityWebviewActivity.Screen.login -> fragment.onLoginResponse(loginResponse)
                    UnityWebviewActivity.Screen.editProfile -> fragment.onEditProfileResponse(loginResponse)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                fragment.onLoginResponseError()
            }
        }

    }


    /**
     * Set in onCreate from the arguments, before any view or message reads it.
     */
    lateinit var screen: UnityWebviewActivity.Screen
    val moshi: Moshi = GeneratedCodeConverters.moshi
    /**
     * Token exchanges still awaited after login; onLoginFinished runs when a response or failure
     * brings this to zero.
     */
    private var pendingCallsCounter = 0

    private var binding : FragmentUnityBinding ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GenesisAppApplication.getInstance().netComponent.injectApp(this)
        screen = (arguments?.getSerializable("screen") as? UnityWebviewActivity.Screen) ?: UnityWebviewActivity.Screen.login
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnityBinding.inflate(LayoutInflater.from(this.activity))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved session is required here; a null load throws.
        val userSession = UserSession.load()!!
        setupFooter(userSession)
        setupUnityWebView(view, userSession)
    }

    fun setupFooter(session: UserSession) {

        // Edit-profile shows no footer or privacy text; login keeps the privacy text with
        // clickable links.
        if (screen == UnityWebviewActivity.Screen.editProfile){
            binding?.unityLoginFooter?.visibility = View.GONE
            binding?.unityLoginPrivacyText?.visibility = View.GONE
            return
        }

        binding?.unityLoginChurchName?.visibility = View.GONE
        binding?.unityLoginChurchSearch?.visibility = View.GONE
        binding?.unityLoginChurchSearch?.setOnClickListener {
            onChurchSearchClicked(session)
        }

        binding?.unityLoginPrivacyText?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setupUnityWebView(view: View, session: UserSession) {
        // Reveals the page only once it has finished loading; load, HTTP and SSL errors are only
        // logged and left to the default handling in super.
        binding?.unityWebview?.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.unityProgressBar?.visibility = View.GONE
                binding?.unityWebview?.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Logging.logException(RuntimeException("onReceivedError."))
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                Logging.logException(RuntimeException(errorResponse?.reasonPhrase ?: ""))
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Logging.logException(SSLException(error.toString()))
                super.onReceivedSslError(view, handler, error)
            }
        }
        binding?.unityWebview?.settings?.javaScriptEnabled = true
        binding?.unityWebview?.settings?.domStorageEnabled = true
        binding?.unityWebview?.settings?.defaultTextEncodingName = "utf-8"
        // Form data, history, cache and cookies are wiped before each load, so nothing from an
        // earlier session reaches the page.
        binding?.unityWebview?.clearFormData()
        binding?.unityWebview?.clearHistory()
        binding?.unityWebview?.clearCache(true)

        clearCookies()

        val ji = JsInterface(moshi, this)
        binding?.unityWebview?.addJavascriptInterface(ji,JAVASCRIPT_OBJ)
        binding?.unityWebview!!.settings.allowFileAccess = false
        // Without a saved unityToken the login page is used whatever the screen; with one,
        // edit-profile gets the edit URL carrying that token.
        val url = session.unityToken?.let{
            when(screen){
                UnityWebviewActivity.Screen.login -> loginUrl()
                UnityWebviewActivity.Screen.editProfile -> editProfileUrl(it)
            }
        } ?: loginUrl()

        // If the config lacks the URL, this loads an empty string.
        binding?.unityWebview?.loadUrl(url)
    }

    /**
     * From API 22, cookies are removed asynchronously and flushed to storage; older versions go
     * through CookieSyncManager, and only while a context is attached.
     */
    fun clearCookies(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            context?.let {
                val cookieSyncMngr = CookieSyncManager.createInstance(it)
                cookieSyncMngr.startSync()
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookie()
                cookieManager.removeSessionCookie()
                cookieSyncMngr.stopSync()
                cookieSyncMngr.sync()
            }
        }
    }

    /**
     * Appends device_name from getDeviceName() to the configured login URL; with no URL configured
     * it logs and returns an empty string.
     */
    private fun loginUrl(): String = Config.projectConfig.settings.platform.loginUrl?.let {
        Uri.parse(it)
            .buildUpon()
            .appendQueryParameter(DEVICE_PARAM_KEY, getDeviceName())
            .build()
            .toString()
    } ?: run {
        Logging.logException(Throwable("Unity login url is missing"))
        ""
    }

    /**
     * Same pattern as loginUrl, adding the token parameter instead.
     */
    private fun editProfileUrl(unityToken: String) : String = Config.projectConfig.settings.platform.editUrl?.let {
        Uri.parse(it)
            .buildUpon()
            .appendQueryParameter(TOKEN_PARAM_KEY, unityToken)
            .build()
            .toString()
    } ?: run {
        Logging.logException(Throwable("Unity edit url is missing"))
        ""
    }

    /**
     * The bridge is detached before teardown, so the page can no longer call into this fragment.
     */
    override fun onDestroy() {
        binding?.unityWebview?.removeJavascriptInterface(JAVASCRIPT_OBJ)
        super.onDestroy()
    }

    /**
     * Saves the session before deciding whether any token exchange is needed; with neither service
     * enabled, or a null response, login finishes at once.
     */
    private fun onLoginResponse(response: UnityLoginResponse?) {
        val userSession = UserSession.load()!!
        userSession.updateForLoginResponse(response)
        if (response?.org?.givingEnabled == true || response?.org?.sccrmEnabled == true)  {
            // Each enabled service needs its own token exchange before login is finished
            if (response!!.org!!.sccrmEnabled) pendingCallsCounter++
            if (response.org.givingEnabled) pendingCallsCounter++
            if (response.org.sccrmEnabled) requestSccrmToken(response.session?.token)
            if (response.org.givingEnabled) requestGivingToken()
        } else  onLoginFinished()
    }

    /**
     * A missing token counts as an exchange already answered.
     */
    private fun requestSccrmToken(unityToken: String?){
        if (unityToken == null){
            pendingCallsCounter--
            if (pendingCallsCounter == 0) onLoginFinished()
            return
        }
        // Success and failure both count as answered; errors are only logged, so login still
        // finishes.
        SimpleChurchService.tokenForUnityEnqueue(unityToken, object : Callback<SccrmLoginForUnityResponse>{
            override fun onResponse(call: Call<SccrmLoginForUnityResponse>, response: Response<SccrmLoginForUnityResponse>) {
                pendingCallsCounter--
                if (pendingCallsCounter == 0) onLoginFinished()
                if (!response.isSuccessful) Logging.logException(RuntimeException("Error while exchanging unity token for sccrm."))
            }

            override fun onFailure(call: Call<SccrmLoginForUnityResponse>, error: Throwable) {
                pendingCallsCounter--
                if (pendingCallsCounter == 0) onLoginFinished()
                Logging.logException(error)
            }

        })
    }

    private fun requestGivingToken(){
        MinistryOneService.getGiving().tokenForUnityEnqueue(object : Callback<GivingLoginResponse>{
            override fun onResponse(call: Call<GivingLoginResponse>, response: Response<GivingLoginResponse>) {
                pendingCallsCounter--
                if (pendingCallsCounter == 0) onLoginFinished()
                if (!response.isSuccessful) Logging.logException(RuntimeException("Error while exchanging unity token for sccrm."))
            }

            override fun onFailure(call: Call<GivingLoginResponse>, error: Throwable) {
                pendingCallsCounter--
                if (pendingCallsCounter == 0) onLoginFinished()
                Logging.logException(error)
            }

        })
    }

    /**
     * Does nothing once the fragment is detached and activity is null.
     */
    private fun onLoginFinished(){
        (activity as? GenesisBaseActivity)?.showProfileView()
        activity?.finish()
    }

    private fun onEditProfileResponse(response: UnityLoginResponse?) {
        val userSession = UserSession.load()!!
        userSession.updateForLoginResponse(response)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()

    }

    private fun onProfileDeleted() {
        activity?.setResult(logoutResultCode)
        activity?.finish()
    }

    private fun onLoginResponseError(){
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        activity?.finish()
    }

    /**
     * Asks for confirmation; on yes it stops streaming, live status and check-in, clears analytics
     * and the session, runs the sccrm logout when the activity has sccrm settings, and then resets
     * the app.
     */
    private fun onChurchSearchClicked(userSession: UserSession) {
        val activity = activity ?: return
        MaterialDialog.Builder(activity)
            .backgroundColorRes(android.R.color.white)
            .contentColorRes(R.color.container_secondaryText)
            .negativeColorRes(android.R.color.holo_blue_dark)
            .positiveColorRes(android.R.color.holo_blue_dark)
            .content(R.string.change_church)
            .positiveText(R.string.yes)
            .negativeText(R.string.no)
            .onPositive { _, _ ->
                val ctx = activity
                StreamingService.StopStreamService(ctx, false)
                Stream.isLive = false
                Stream.stop()
                StreamStatusChecker.stop()
                CheckinHandler.getInstance().stop()
                AnalyticsHelper.clearUserAndClearChurch()
                ProjectVersionIdAnalytics.delete()
                userSession.logout(ctx)

                val baseActivity = this@UnityWebviewFragment.activity as? GenesisBaseActivity
                if (baseActivity?.sccrmSettings != null) {
                    Logout().logout(ctx)
                }

                FlavorSpecific.clearAndResetContainerApp(ctx)
            }
            .canceledOnTouchOutside(false)
            .show()
    }
}

/**
 * Copies the page's login data into the session and saves it. The token is replaced only when
 * present, but avatar and names are always overwritten, so a null response clears them; a User is
 * created if none exists.
 */
fun UserSession.updateForLoginResponse(response: UnityLoginResponse?) {
    response?.session?.token?.let {
        unityToken = it
    }
    unityAvatarUrl = response?.user?.avatarUrl
    if(user == null) {
        user = User()
    }
    user?.fname = response?.user?.firstName
    user?.lname = response?.user?.lastName
    user?.unityUserId = response?.user?.id

    this.save()
}
