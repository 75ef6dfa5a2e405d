/*
 * Shows one web form inside a WebView and reports what the user does with it to analytics.
 * onCreate reads the flags that newInstance packed into the arguments. onViewCreated then picks a
 * token path based on the host activity and the login state, and each path ends in setupWebview,
 * either directly or from a network callback. setupWebview builds the form URL from the form id,
 * theme colors and an optional token, and registers JsInterface. When a page finishes loading, a
 * JavaScript wrapper is injected so the page can report submission back to native code. File
 * inputs use the chooser started in onShowFileChooser, and onActivityResult hands the picked file
 * back to the page.
 */
package com.norrevex.genesisapp.forms

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.afollestad.materialdialogs.MaterialDialog
import com.norrevex.FmsApplication
import com.norrevex.fmskit.services.Environment
import com.norrevex.fmskit.utils.AnalyticsUtils
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.fmskit.utils.TType
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.analytics.MetaDataTypes
import com.norrevex.genesisapp.api.giving.forms.FormsTokenResponse
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.services.LoginService
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.services.handlers.ResponseHandler
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.shared.TabbedFormsFragment

import java.util.Locale

import mb.android.kits.sccrm.session.SessionUser

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts one form identified by formId, and uses the boolean arguments to pick analytics events and
 * URL parameters.
 */
class FormFragment : GenesisBaseFragment() {

    /**
     * Set only in onCreate from the arguments, so it is null if no arguments were supplied.
     * setupWebview passes it with !!, so it must be non-null by then.
     */
    private var formId: String? = null
    private var fromList: Boolean = false
    private var fromCalendar: Boolean = false
    private var isEventForm: Boolean = false
    private var isContactForm: Boolean = false
    /**
     * Picks the embedsource value that setupWebview appends to the form URL.
     */
    private var isScheduledForm: Boolean = false
    /**
     * In logViewedAnalytics this flag takes precedence over fromCalendar.
     */
    private var showSpecialForm: Boolean = false
    private var progressBar: ProgressBar? = null
    private var webview: WebView? = null
    //the callback needed for file uploads
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request code that lets onActivityResult tell the file chooser's result apart from other
     * results, which go to the superclass.
     */
    private val FILECHOOSER_RESULTCODE = 100
    /**
     * JsInterface is registered under this name, the injected wrapper calls it, and onDestroy
     * removes it, so all three must use the same string.
     */
    private val JAVASCRIPT_OBJ = "androidInterface"

    /**
     * getBoolean returns false for any key missing from the bundle, so an absent flag means false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            formId = it.getString(ARG_FORM_ID)
            fromList = it.getBoolean(ARG_FROM_LIST)
            fromCalendar = it.getBoolean(ARG_FROM_CALENDAR)
            isEventForm = it.getBoolean(ARG_IS_EVENT_FORM)
            isContactForm = it.getBoolean(ARG_IS_CONTACT_FORM)
            isScheduledForm = it.getBoolean(ARG_IS_SCHEDULED_FORM)
            showSpecialForm = it.getBoolean(ARG_SHOW_SPECIAL_FORM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged when the view is inflated, so it fires again each time the view is recreated. The
        // screen view in sendAnalytics is tracked separately on resume.
        logViewedAnalytics()
        return inflater.inflate(R.layout.fragment_form, container, false)
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        sendAnalytics()
    }

    private fun sendAnalytics() {
        AnalyticsUtils.trackScreenView(this, "Form Details")
    }

    private fun logViewedAnalytics() {
        val eventType = MbaTypes.EventType.PAGE_VIEW
        var eventName = MbaTypes.EventNames.EVENT_DETAIL
        // For example, showSpecialForm and fromCalendar both true gives GIVING_SPECIAL_DETAIL,
        // only fromCalendar gives CALENDAR_EVENT_FORM, and neither gives EVENT_DETAIL.
        if (showSpecialForm) eventName = MbaTypes.EventNames.GIVING_SPECIAL_DETAIL else if (fromCalendar) eventName =
            MbaTypes.EventNames.CALENDAR_EVENT_FORM

        val metaData: MutableMap<MetaDataTypes, String> = mutableMapOf()
        // A null formId is logged as an empty string, because the map holds only non-null values.
        metaData[MetaDataTypes.RESOURCE_ID] = formId ?: ""

        AnalyticsEvent.logWithMetaData(eventType, eventName, metaData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.formProgressBar)
        progressBar?.indeterminateTintList =
            ColorStateList.valueOf(Config.themeColors.actionColor)
        // Only a GenesisBaseActivity host tries a token refresh. unityLoggedIn is checked first,
        // then the activity session or SessionUser. With neither, the form loads with no refresh.
        when (val activity = activity) {
            is GenesisBaseActivity -> {
                if (unityLoggedIn()) {
                    refreshGivingToken()
                } else if (activity.session?.isLoggedIn == true || SessionUser.loggedIn()) {
                    refreshLegacyToken(SessionUser.sessionId())
                } else {
                    setupWebview(view)
                }
            }
            else -> {
                setupWebview(view)
            }
        }
    }

    private fun refreshGivingToken() {
        // The call runs asynchronously, so setupWebview waits for either callback instead of
        // running here.
        MinistryOneService.getGiving().tokenForFmsEnqueue(object: Callback<FormsTokenResponse> {
            override fun onResponse(
                call: Call<FormsTokenResponse>,
                response: Response<FormsTokenResponse>
            ) {
                // The session is synced only on a successful token response. On an error status
                // the form still loads with the current session.
                if (response.isSuccessful) {
                    val givingActivity = activity as? GenesisBaseActivity
                    givingActivity?.syncSession()
                }
                // If the fragment's view is gone by the time the response arrives, the WebView is
                // not set up.
                view?.let { setupWebview(it) }
            }

            override fun onFailure(call: Call<FormsTokenResponse>, t: Throwable) {
                view?.let { setupWebview(it) }
            }
        })
    }

    private fun refreshLegacyToken(sccrmSessionId: String?) {
        // Both legacy token requests share this handler. Only a true result syncs the session, but
        // every outcome still loads the form.
        val eTResponseHandler = object : ResponseHandler<Boolean>() {
            override fun onSuccess(success: Boolean) {
                if (success) {
                    val givingActivity = activity as? GenesisBaseActivity
                    givingActivity?.syncSession()
                }
                view?.let { setupWebview(it) }
            }
            override fun onRequestFailure(call: okhttp3.Call, e: Exception) {
                // The failure callbacks post to the main looper before touching views. onSuccess
                // calls setupWebview directly.
                Handler(Looper.getMainLooper()).post { view?.let { setupWebview(it) } }
            }

            override fun onResponseFailure(responseText: String, e: Exception) {
                Handler(Looper.getMainLooper()).post { view?.let { setupWebview(it) } }
            }
        }
        // A non-null SCCRM session id requests a token for that user. A null id falls back to the
        // giving-user request.
        sccrmSessionId?.let {
            LoginService.load(activity as Context).getETAuthTokenForSccrmUser(
                Config.projectConfig.settings.app.fmsClientId,
                it,
                eTResponseHandler,
                mRequestQueue
            )
        } ?: run {
            LoginService.load(activity as Context).getETAuthTokenForGivingUser(
                Config.projectConfig.settings.app.fmsClientId,
                eTResponseHandler,
                mRequestQueue
            )
        }

    }

    /**
     * The URL is built by concatenation. For example, base B, formId "42" and isScheduledForm
     * false give B/viewForm.aspx?formId=42&source=<ministryOne value>&embedsource=3, and the theme
     * colors and token are then appended.
     */
    fun setupWebview(view: View) {
        val appearance = FmsApplication.appearance()
        // 1 for a light theme, otherwise 2. The value becomes the last entry of themecolors.
        val colorTheme = if (appearance.isLightTheme) 1 else 2
        var url = String.format(
            Locale.US,
            "%s%s%s%s%s%s",
            Environment.current().fmsBaseUrl,
            "/viewForm.aspx?formId=",
            formId,
            "&source=",
            TType.ministryOne.value,
            "&embedsource=" + (if (isScheduledForm) "11" else "3")
        )

        val themeColors = "&themecolors=" +
                "${appearance.accentColorString},${appearance.secondaryTextColorString}," +
                "${appearance.primaryTextColorString},${appearance.actionColorString}," +
                "${colorTheme}"
        // Every '#' is removed, so an accent of "#112233" is sent as 112233 and the query string
        // holds no fragment marker.
        url += themeColors.replace("#", "")
        mConfigProvider.syncUserSession()
        // The token is appended only when etToken is non-null and not blank, which is read after
        // syncUserSession; otherwise the URL carries no fms-token.
        mConfigProvider.etToken?.let { token ->
            if (!KitUtils.isNullOrEmptyOrWhitespace(token)) {
                url += "&fms-token=${token}"
            }
        }

        webview = view.findViewById(R.id.formWebview)
        webview?.setBackgroundColor(appearance.backgroundColor)

        // onPageFinished runs after every load in this WebView, including navigation inside the
        // form. Each load re-injects the wrapper, hides the spinner and shows the WebView.
        webview?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                injectJavaScriptFunction()
                progressBar?.visibility = View.GONE
                webview?.visibility = View.VISIBLE
            }
        }

        // Downloads are passed to the system DownloadManager, with a notification that stays after
        // completion. With no context attached, the download is dropped.
        webview?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val request = DownloadManager.Request(Uri.parse(url))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setMimeType(mimetype)
            val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            if (dm != null) {
                dm!!.enqueue(request)
            }
        }

        webview?.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The callback is kept so onActivityResult can deliver the picked file. Returning
                // true tells the WebView that the app will answer it.
                this@FormFragment.filePathCallback = filePathCallback
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE
                )
                return true
            }
        }

        // JavaScript must be enabled for both the injected wrapper and the interface.
        // clearCache(true) also clears disk files, so the form is fetched fresh.
        webview?.settings?.javaScriptEnabled = true
        webview?.settings?.domStorageEnabled = true
        webview?.settings?.defaultTextEncodingName = "utf-8"
        webview?.clearCache(true)
        // The interface is registered before loadUrl so the first page can already reach it.
        webview?.addJavascriptInterface(
            JsInterface(requireContext(), this, formId!!, fromCalendar, isContactForm),
            JAVASCRIPT_OBJ
        )
        webview?.loadUrl(url)
    }

    /**
     * The page calls a global formCompleted(), while the native method lives under
     * androidInterface, so this wrapper links the two.
     */
    private fun injectJavaScriptFunction() {
        // This defines formCompleted in page JavaScript as a wrapper that calls the native
        // androidInterface.formCompleted, so the page can call it like a plain function.
        webview?.loadUrl(
            "javascript: " +
                    "window.formCompleted = function() { " +
                    JAVASCRIPT_OBJ + ".formCompleted() }"
        )
    }

    override fun onDestroy() {
        // The bridge is removed here so the page can no longer reach this fragment through it once
        // the fragment is destroyed.
        webview?.removeJavascriptInterface(JAVASCRIPT_OBJ)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A cancel, missing data or missing dataString sends null, so the page's file input
            // gets an empty result.
            if (resultCode == Activity.RESULT_CANCELED || data == null || data.dataString == null) {
                if (filePathCallback != null) {
                    filePathCallback!!.onReceiveValue(null)
                }
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                if (filePathCallback != null) {
                    // Only the single URI in dataString is delivered, wrapped as a one-element
                    // array.
                    filePathCallback!!.onReceiveValue(arrayOf(Uri.parse(data?.dataString)))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    class JsInterface(
        private val mContext: Context,
        private val fragment: FormFragment,
        private val formId: String,
        private val fromCalendar: Boolean,
        private val isContactForm: Boolean
    ) {
        /** Called by the web page when the form has been submitted. */
        @JavascriptInterface
        fun formCompleted() {
            logSubmittedAnalytics()
            Handler(Looper.getMainLooper()).post {
            MaterialDialog.Builder(mContext)
                .title("Submitted!")
                .content("Form submission was successful.")
                .negativeText("OK")
                .onAny { _, _ ->
                    if (fragment.activity is FormActivity) {
                        fragment.activity?.finish()
                    } else {
                        if (fragment.parentFragment is TabbedFormsFragment) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                (fragment.parentFragment as TabbedFormsFragment).setupFragments()
                            }
                        }
                    }
                }
                .show()
            }
        }

        /**
         * Contact forms take precedence over calendar forms, and anything else logs as EVENT_FORM.
         * The event is logged under the form id passed at construction.
         */
        fun logSubmittedAnalytics() {
            var eventType = MbaTypes.EventType.EVENT_FORM
            if (isContactForm) eventType = MbaTypes.EventType.CONTACT_FORM else if (fromCalendar) eventType =
                MbaTypes.EventType.CALENDAR_FORM

            val metaData: MutableMap<MetaDataTypes, String> = mutableMapOf()
            metaData[MetaDataTypes.FORM_ID] = formId

            AnalyticsEvent.logWithMetaData(eventType, MbaTypes.EventNames.SUBMIT, metaData)
        }
    }

    /**
     * newInstance and onCreate both use these keys, so renaming one side makes onCreate read
     * defaults.
     */
    companion object {
        const val ARG_FORM_ID = "formId"
        const val ARG_FROM_LIST = "fromList"
        const val ARG_FROM_CALENDAR = "fromCalendar"
        const val ARG_IS_EVENT_FORM = "isEventForm"
        const val ARG_IS_CONTACT_FORM = "isContactForm"
        const val ARG_IS_SCHEDULED_FORM = "isScheduledForm"
        const val ARG_SHOW_SPECIAL_FORM = "showSpecialForm"

        @JvmStatic
        fun newInstance(
            formId: String,
            fromList: Boolean,
            fromCalendar: Boolean,
            isEventForm: Boolean,
            isContactForm: Boolean,
            isScheduledForm: Boolean = false,
            showSpecialForm: Boolean = false
        ): FormFragment {
            // isScheduledForm and showSpecialForm default to false, so callers that omit them get
            // the standard embed source and event analytics.
            return FormFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FORM_ID, formId)
                    putBoolean(ARG_FROM_LIST, fromList)
                    putBoolean(ARG_FROM_CALENDAR, fromCalendar)
                    putBoolean(ARG_IS_EVENT_FORM, isEventForm)
                    putBoolean(ARG_IS_CONTACT_FORM, isContactForm)
                    putBoolean(ARG_IS_SCHEDULED_FORM, isScheduledForm)
                    putBoolean(ARG_SHOW_SPECIAL_FORM, showSpecialForm)
                }
            }
        }
    }
}
