/*
 * A sign-in screen takes an email or phone number, asks FindUserByContactMethodViewModel to look
 * up a matching user, and moves on according to the view state it observes. onCreate inflates the
 * binding, wires the listeners and creates the view model before any input can arrive, because the
 * text watchers call into the view model on every keystroke. Tapping Next calls viewModel.getCode.
 * viewStateChanged then opens ValidationCodeQuestionActivity for a unique match, or opens the full
 * form and closes this screen when there is none. The credential and ministry-id buttons start
 * their own screens and finish this one.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.auth0.android.Auth0
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivitySccrmSigninBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity

import mb.android.kits.ministryid.network.HttpUtility
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.signin.entities.OtcContactType
import mb.android.kits.sccrm.signin.viewModels.FindUserByContactMethodViewModel
import mb.android.kits.sccrm.signin.viewState.MatchedFoundUserViewState
import mb.android.kits.sccrm.utils.SharedPreferencesUtil

class SignInActivity : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {

    private lateinit var viewModel: FindUserByContactMethodViewModel
    private lateinit var binding: ActivitySccrmSigninBinding
    private var mDetector: GestureDetector? = null
    private var auth0: Auth0? = null
    var SCREEN_NAME = "SCCRM - Sign In"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySccrmSigninBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setProgrammaticStyling()

        setupUIListeners()
        setupViewModel()
        setupPrivacyLink()

        demoAppSetup()

        setupYourChurchArea()

        handleBrandedApp()

        // getWhiteLabelName runs on every onCreate, so its preference writes through HttpUtility
        // repeat each time the screen is built.
        binding.description.text =
            getString(R.string.please_sign_into_simplechurch) + " " + getWhiteLabelName()
    }

    /**
     * These controls are hidden unconditionally, so the ministry-id click handler only runs if the
     * button is made visible again later.
     */
    private fun handleBrandedApp() {
        churchName.visibility = View.GONE
        churchSearch.visibility = View.GONE

        binding.loginWithMinistryIdBtn.visibility = View.GONE
    }

    private fun setProgrammaticStyling() {
        // The icon is set in code only on API 22 (Lollipop MR1) and older. setCompoundDrawables
        // uses the bounds set just before it rather than the drawable's intrinsic size.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            val drawable =
                resources.getDrawable(R.drawable.mb_leaf_logo_v2_icon_sized)
            drawable.setBounds(24, 24, 24, 24)
            binding.loginWithMinistryIdBtn.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * If sccrmActive() is false, the result is the config reseller name. Otherwise it is the saved
     * organization's white-label name when that is non-empty, and "SimpleChurchCRM" when it is
     * empty or no organization is stored. Any exception is logged and also yields
     * "SimpleChurchCRM".
     */
    fun getWhiteLabelName(): String {
        try {
            var whiteLabelName = "SimpleChurchCRM"

            if (sccrmActive()) {
                // The blank Organization is passed with the preferences so the stored organization
                // can be read back. A null result skips the whole block below.
                var savedOrg: Organization = Organization()
                val mOrganization: Organization? =
                    SharedPreferencesUtil.getFromSharedPreferences(
                        SharedPreferencesUtil.getSharedPreferences(),
                        savedOrg
                    )

                if (mOrganization != null) {
                    var name = mOrganization.whiteLabel.name;

                    // an empty white label name keeps the default
                    if (name.isNotEmpty()) {
                        whiteLabelName = name;
                    }

                    // These writes happen whenever a saved organization exists. They store the raw
                    // name even when it was rejected above, along with the config church name and
                    // a logo URL where null becomes "".
                    HttpUtility.saveSCCRMWhiteLabelName(name);
                    HttpUtility.saveSCCRMChurchName(Config.projectConfig.settings.app.organizationName)
                    HttpUtility.saveSCCRMChurchLogoUrl(Config.projectConfig.settings.app.logoURL ?: "")
                }
            } else {
                whiteLabelName = Config.projectConfig.settings.app.resellerName
            }

            return whiteLabelName
        } catch (ex: Exception) {
            Logging.logException(ex)

            return "SimpleChurchCRM"
        }
    }

    private fun setupUIListeners() {
        binding.ministryoneClose.setOnClickListener {
            finish()
        }

        binding.nextBtn.setOnClickListener {
            handleNextClick()
        }
        binding.loginWithMinistryIdBtn.setOnClickListener {
            handleLoginWithMinistryIdBtnClick()
        }

        // Both the email and phone watchers recompute the Next button on each change, so it always
        // reflects viewModel.validInputs for the current pair of texts.
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setNextButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The platform formatter inserts separators into the phone number while the user types.
        // The watcher registered after it only refreshes the button state.
        binding.phoneInput.addTextChangedListener(
            PhoneNumberFormattingTextWatcher()
        )

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                setNextButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Credential sign-in replaces this screen: the screen is started for a result and then
        // this activity is finished at once.
        binding.signInWithUsernamePasswordBtn.setOnClickListener {
            val intent = Intent(this, SignInWithCredentialsActivity::class.java)
            // The launched screen is not kept on the back stack once left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivityForResult(intent, signUpActivityRequestCode)

            finish()
        }
    }

    private fun handleLoginWithMinistryIdBtnClick() {
        val intent = Intent(this, MinistryIdToSccrmApi::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // The started screen receives the boolean extra INTENT_INITIAL_LOAD_WEB_MINISTRY_ID set to
        // true.
        intent.putExtra("INTENT_INITIAL_LOAD_WEB_MINISTRY_ID", true)
        startActivityForResult(intent, signUpActivityRequestCode)

        // reset next transition animation after starting new activity
        overridePendingTransition(0, 0)

        finish()
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes. Observing
     * with the activity as lifecycle owner delivers states only while it is started.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(
            FindUserByContactMethodViewModel::class.java
        )

        viewModel.viewState
            .observe(this, { viewState: MatchedFoundUserViewState ->
                viewStateChanged(
                    viewState
                )
            })
    }

    /**
     * Each known view state goes to its own handler. Any other subtype is silently ignored.
     */
    private fun viewStateChanged(viewState: MatchedFoundUserViewState) {
        if (viewState is MatchedFoundUserViewState.MatchedFoundUserInProgress) {
            loadingMatches()
        } else if (viewState is MatchedFoundUserViewState.ShowError) {
            showError(viewState.message)
        } else if (viewState is MatchedFoundUserViewState.UniqueUserFound) {
            uniqueUserFound(viewState.uid, viewState.otcContactType)
        } else if (viewState is MatchedFoundUserViewState.UniqueUserNotFound) {
            uniqueUserNotFound()
        }
    }

    private fun setNextButtonState() {
        binding.nextBtn.isEnabled = validInputs()
    }

    /**
     * Reads both fields as they are now and leaves the validity rule to the view model. It is
     * called on every edit and again when Next is tapped.
     */
    private fun validInputs(): Boolean {
        var email = binding.emailInput.getText().toString();
        var phone = binding.phoneInput.getText().toString();

        return viewModel.validInputs(email, phone);
    }

    /**
     * Inputs are checked again at tap time. Any outcome comes back through the observed viewState,
     * not from this call.
     */
    private fun handleNextClick() {
        if (validInputs()) {
            val email = binding.emailInput.text.toString()
            viewModel.getCode(
                email, binding.phoneInput.text.toString()
            )
        }
    }

    /**
     * No match: the typed email and phone are passed to the full sign-in form, and this screen is
     * closed so Back does not return to it.
     */
    private fun uniqueUserNotFound() {
        var emailText = binding.emailInput.text
        var phoneText = binding.phoneInput.text
        Logging.i("User not found for input email: $emailText phone: $phoneText")

        SignInFullFormActivity.launchSignInFullFormActivity(
            this,
            binding.emailInput.text.toString(),
            binding.phoneInput.text.toString()
        )

        finish()
    }

    /**
     * The contact type is wrapped in its own Bundle under INTENT_CONTACT_TYPE, and that Bundle is
     * stored in the intent under the same key. A reader must fetch the Bundle first, then the
     * parcelable. This activity stays open underneath.
     */
    private fun uniqueUserFound(uid: Int, otcContactType: OtcContactType) {
        Logging.i("User found: $uid")

        var otcContactTypeBundle = Bundle()
        otcContactTypeBundle.putParcelable(
            "INTENT_CONTACT_TYPE",
            otcContactType
        )

        val intent = Intent(
            this,
            ValidationCodeQuestionActivity::class.java
        )
        intent.putExtra(
            "INTENT_CONTACT_TYPE",
            otcContactTypeBundle
        )
        intent.putExtra("INTENT_USER_ID", uid)
        startActivity(intent)
    }

    private fun showError(message: String) {
        Logging.i(getString(R.string.error_finding_matched_users))

        Logging.i("Error message: $message")
    }

    private fun loadingMatches() {
        Logging.i(getString(R.string.looking_for_matched_sccrm_users))
    }

    private fun setupPrivacyLink() {
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Analytics fire on every resume, including a return from another screen, so one visit can
     * count more than once.
     */
    override fun onResume() {
        super.onResume()

        logAnalyticsForScreen()
    }

    /**
     * Failures in either tracking call are logged and swallowed, so analytics problems cannot
     * crash the resume.
     */
    private fun logAnalyticsForScreen() {
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.SIGN_IN);
            trackScreenView(SCREEN_NAME);
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    private fun exitDialog() {
        startActivity(Intent(this, ExitActivity::class.java))
    }

    /**
     * Every gesture callback returns false or does nothing, so none of them consumes a touch.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false

    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false

    }

    /**
     * Called from onCreate after the view model and privacy link are set up. It has no body here.
     */
    internal fun demoAppSetup() {
    }
}
