/*
 * Shows a web dashboard in a fragment once the user is signed in. onResume asks the view model to
 * recheck login. The loggedIn observer then either shows a sign-in child fragment or removes it
 * and requests dashboard data. A coroutine collects the dashboard flow while the view is resumed:
 * it toggles the progress and error views, and on success it configures the WebView and loads the
 * dashboard URL with a bearer token header. Back presses step through WebView history before
 * falling through to the activity.
 */
package com.norrevex.genesisapp.studioc

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.api.studioc.StudioCDashboardResponse
import com.norrevex.genesisapp.databinding.FragmentStudiocBinding
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.profile.PleaseSignInFragment
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.fmskit.network.CallState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.net.ssl.SSLException

class StudioCFragment : GenesisBaseFragment() {
    /**
     * Set in onCreateView and read only through null-checked calls, so work arriving without a
     * view does nothing.
     */
    internal var binding: FragmentStudiocBinding? = null
    /**
     * Scoped to this fragment, so loggedIn and studioCDashboardFlow outlive view recreation.
     */
    internal val viewModel: StudioCViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudiocBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.also { binding ->
            setObservers()

            // Retry reruns the login check rather than the data request; a true loggedIn then
            // reaches getStudioCDashboardData through the observer.
            binding.btnRetry.setOnClickListener { viewModel.refreshLogin() }

            //on back pressed listener for webview
            val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            // Tied to viewLifecycleOwner, so the callback is removed with the view; it is enabled
            // from the start.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.studioCWebView.canGoBack()) binding.studioCWebView.goBack()
                    else {
                        // Disabling first lets the re-dispatched back press reach the next handler
                        // instead of returning here.
                        this.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from sign-in re-evaluates loggedIn and can trigger
        // a dashboard load.
        viewModel.refreshLogin()
    }

    private fun setLoginObservers() {
        // login status observer
        viewModel.loggedIn.observe(viewLifecycleOwner) { isLoggedIn ->
            if(!isLoggedIn) {
                binding?.studioCLoginContainer?.visibility = View.VISIBLE
                val loginFragment = PleaseSignInFragment.newInstance(
                    KitUtils.ModuleType.People,
                    KitUtils.toHexString(Config.themeColors.actionColor),
                    KitUtils.toHexString(Config.themeColors.secondaryTextColor))

                // Added to the child back stack so the popBackStack in the signed-in branch can
                // remove it.
                childFragmentManager.beginTransaction()
                    .add(R.id.studioCLoginContainer, loginFragment, tag).addToBackStack(tag)
                    .commit()
            } else {
                // Removes the sign-in fragment if one was added; with an empty child back stack
                // this has no effect.
                childFragmentManager.popBackStack()
                viewModel.getStudioCDashboardData()
            }
        }
    }

    private fun setObservers() {
        setLoginObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and stops on pause; collectLatest cancels
            // handling of a previous state when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                // data observer
                viewModel.studioCDashboardFlow.collectLatest { state ->
                    binding?.llErrorState?.visibility = if (state is CallState.Error) View.VISIBLE else View.GONE

                    when (state) {
                        is CallState.Loading -> {
                            // The spinner only appears when already signed in, so it never covers
                            // the sign-in screen.
                            if(viewModel.loggedIn.value == true) {
                                binding?.apply {
                                    studioCLoginContainer.visibility = View.GONE
                                    studioCProgressBar.visibility = View.VISIBLE
                                }
                            }
                        }
                        is CallState.Success -> {
                            setupWebView(state.data)
                        }
                        is CallState.Error -> {
                            binding?.apply {
                                // For example, an Error with message "" keeps the error layout
                                // hidden but still stops the spinner.
                                llErrorState.visibility = if(state.error.isBlank()) View.GONE else View.VISIBLE
                                studioCProgressBar.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the client and settings on each success; the WebView is only made visible by
     * onPageFinished.
     */
    fun setupWebView(data: StudioCDashboardResponse.StudioCData){
        binding?.studioCWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.studioCProgressBar?.visibility = View.GONE
                binding?.studioCWebView?.visibility = View.VISIBLE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Logging.logException(RuntimeException("onReceivedError."))
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // A missing reason phrase is logged as an empty message.
                Logging.logException(RuntimeException(errorResponse?.reasonPhrase ?: ""))
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Logging.logException(SSLException(error.toString()))
                super.onReceivedSslError(view, handler, error)
            }
        }

        binding?.studioCWebView?.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
                // Inside settings.apply these calls resolve to the outer WebView and clearCookies
                // resolves to the fragment, because WebSettings has none of these methods.
                // Clearing history means back presses leave the fragment until the user navigates
                // inside the page.
                clearFormData()
                clearHistory()
                clearCache(true)
                clearCookies()
                allowFileAccess = false
            }
            val headerMap: MutableMap<String, String> = HashMap()
            // The token travels only as a header on this first request; a dashboardJwt of "abc"
            // gives "Bearer abc".
            headerMap["Authorization"] = "Bearer " + data.dashboardJwt
            loadUrl(data.dashboardUrl.toString(), headerMap)
        }
    }

    fun clearCookies() {
        // API 22 and up clears cookies asynchronously and flushes them; older levels clear through
        // CookieSyncManager, and that path is skipped when no context is attached.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            android.webkit.CookieManager.getInstance().removeAllCookies(null)
            android.webkit.CookieManager.getInstance().flush()
        } else if (context != null) {
            val cookieSyncMngr = android.webkit.CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = android.webkit.CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    companion object {
        fun newInstance() = StudioCFragment()
    }
}
