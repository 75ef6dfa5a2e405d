/*
 * Confirms that sign-in accounts were linked, runs the secondary login requests, and then closes
 * and sends the user onward. onCreate picks the full or blank layout, creates the sign-in view
 * model and at once sends the PermissionsContainer from the intent to loginSecondaryRequests. When
 * the view model reports LoginSuccess, or the user taps close or presses back, closeActivity
 * fetches checked-in family data. It then chooses where to go from the flags in
 * SignInNavigationUtil and CheckinNavigationUtil. The GestureDetector.OnGestureListener callbacks
 * all return false or do nothing.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProviders
import com.norrevex.genesisapp.databinding.ActivityBlankBinding
import com.norrevex.genesisapp.databinding.ActivityMinistryidSigninSuccessBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import com.norrevex.genesisapp.utils.CheckinNavigationUtil
import com.norrevex.genesisapp.utils.SignInNavigationUtil
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.CheckedInFamilyProvider
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.viewModels.SigninWithCredentialsViewModel
import mb.android.kits.sccrm.signin.viewState.LoginWithCredentialsViewState

class MinistryIdAcountsSuccessfullyLinked : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {
    private var binding: ActivityMinistryidSigninSuccessBinding? = null
    private var blankBinding: ActivityBlankBinding? = null
    private var useBlankUI: Boolean = false
    private var mDetector: GestureDetector? = null
    private lateinit var viewModel: SigninWithCredentialsViewModel

    companion object {
        const val INTENT_BLANK_UI = "INTENT_BLANK_UI"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The blank layout wires no close button, so with it only LoginSuccess or a back press can
        // reach closeActivity.
        useBlankUI = intent.getBooleanExtra(INTENT_BLANK_UI, false)
        if (useBlankUI) {
            blankBinding = ActivityBlankBinding.inflate(LayoutInflater.from(this))
            setContentView(blankBinding!!.root)
        } else {
            binding = ActivityMinistryidSigninSuccessBinding.inflate(LayoutInflater.from(this))
            setContentView(binding!!.root)
            setupUIListeners()
            demoAppSetup()
        }

        // setupViewModel must run first because viewModel is lateinit and loginSecondaryRequests
        // uses it.
        setupViewModel()
        loginSecondaryRequests()
    }

    private fun loginSecondaryRequests() {
        // A missing extras bundle or INTENT_PERMS entry yields null, which shows an error toast
        // and the sign-in view instead of calling the view model.
        permissionsContainer()?.let {
            viewModel.loginSecondaryRequests(it)
        } ?: run {
            showToastWithMessage("Error linking accounts")
            showSignInView(false, false)
        }
    }

    private fun permissionsContainer(): PermissionsContainer? {
        val extras = intent.extras
        extras?.let {
            // The parcelable is read from the INTENT_PERMS key, and an absent key gives null.
            return it.getParcelable("INTENT_PERMS")
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("MINISTRYID - Accounts successfully linked")
    }

    private fun closeActivity() {
        Logging.i("Login Success")
        // Started before the branch and not awaited, and only its error state is acted on, by
        // logging.
        makeCheckedInFamilyCall()

        // Check if we initiated a login from the login form
        // if so, then we need to close this activity.
        if (SignInNavigationUtil.isLoginFromForm()) {
            // Clear it and finish
            SignInNavigationUtil.clearLoginFromForm()
            // Check if SC Enabled
            if (sccrmActive()) {
                performLoginBySccrm()
            }
            // The progress dialog covers the 250 ms wait before the activity finishes.
            showProgressDialog()
            Handler().postDelayed({
                finish()
            }, 250)
        } else if (CheckinNavigationUtil.isLoginFromCheckin()) {
            CheckinNavigationUtil.clearLoginFromCheckin()
            // Check if SC Enabled
            if (sccrmActive()) {
                performLoginBySccrm()
            }
            showProgressDialog()
            // Same delayed close, but check-in stations are opened before this activity finishes,
            // so the user lands there.
            Handler().postDelayed({
                navigateToCheckInStations()
                finish()
            }, 250)
        } else { // Otherwise just close and show the profile view
            showProfileView()
            finish()
        }
    }

    private fun navigateToCheckInStations() {
        val intent = Intent(this, CheckInStationsActivity::class.java)
        startActivity(intent)
    }

    private fun makeCheckedInFamilyCall() {
        val provider = CheckedInFamilyProvider(ConnectivityChecker(application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager))
        // Loading and Success are ignored, and an Error's message goes only to the log under the
        // FAILED tag.
        provider.requestData { state ->
            when (state) {
                CallState.Loading -> {
                    // Nothing to do
                }
                is CallState.Error -> {
                    failed(state.error)
                }
                is CallState.Success -> {
                    // Nothing to do
                }
            }
        }
    }

    private fun failed(message: String) {
        Log.e("FAILED", "Errors: $message ")
    }

    private fun setupUIListeners() {
        binding?.ministryoneClose?.setOnClickListener {
            closeActivity()
        }
    }

    /**
     * Back does not finish directly. It runs the same routing as the close button, so each press
     * starts another checked-in family request.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(SigninWithCredentialsViewModel::class.java)
        viewModel.viewState.observe(this) { viewState ->
            viewStateChanged(viewState)
        }
    }

    private fun viewStateChanged(viewState: LoginWithCredentialsViewState) {
        // Only LoginSuccess triggers closeActivity, and every other state is ignored.
        when (viewState) {
            is LoginWithCredentialsViewState.LoginSuccess -> {
                closeActivity()
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun exitDialog() {
        val intent = Intent(this, ExitActivity::class.java)
        startActivity(intent)
    }

    internal fun demoAppSetup() {
    }

    override fun onDown(ev: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(ev: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(ev: MotionEvent) {
    }

    override fun onSingleTapUp(ev: MotionEvent): Boolean {
        return false
    }
}
