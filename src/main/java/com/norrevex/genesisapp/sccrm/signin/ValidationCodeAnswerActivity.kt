/*
 * Collects a one-time code typed by the user, submits it through ValidateCodeAnswerViewModel and
 * reacts to the view states the model publishes. onCreate reads the user id, send method and
 * contact type from the intent, hands the first two to the view model and then observes its view
 * state. onStart wires the buttons and text watcher that call back into the view model. A
 * successful login is routed by where it started: the form, check-in or neither. Errors re-enable
 * the next button, and back returns to the question screen with the same uid and contact type.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmValidationCodeAnswerBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import com.norrevex.genesisapp.utils.CheckinNavigationUtil
import com.norrevex.genesisapp.utils.SignInNavigationUtil
import mb.android.kits.sccrm.signin.entities.OtcContactType
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeAnswerViewModel
import mb.android.kits.sccrm.signin.viewState.ValidateCodeAnswerViewState

class ValidationCodeAnswerActivity : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {
    private var binding: ActivitySccrmValidationCodeAnswerBinding? = null
    private var otcContactType: OtcContactType? = null
    private lateinit var viewModel: ValidateCodeAnswerViewModel

    /**
     * Stays -1 when INTENT_USER_ID is absent; copied to viewModel.passedUid.
     */
    private var intentUid = -1
    /**
     * Empty string when the extra is missing; becomes the view model's resendVerificationMode.
     */
    private var sendMethod = ""
    private var mDetector: GestureDetector? = null
    var SCREEN_NAME = "SCCRM - Validation Code Answer"

    companion object {
        const val INTENT_USER_ID = "INTENT_USER_ID"
        const val INTENT_SEND_METHOD = "INTENT_SEND_METHOD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySccrmValidationCodeAnswerBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding!!.root)
        // If reading the extras throws, the user sees a toast and goes to SignInActivity; return
        // skips setupViewModel because the activity is already finishing.
        try {
            handleIntent()
        } catch (e: Exception) {
            showToastWithMessage("Error logging in, please try again.")
            goBackToSignin()
            return
        }
        setupViewModel()
    }

    private fun handleIntent() {
        intentUid = intent.getIntExtra(INTENT_USER_ID, -1)
        sendMethod = intent.getStringExtra(INTENT_SEND_METHOD) ?: ""
        // The contact type is nested: a Bundle under the extra "INTENT_CONTACT_TYPE" holds the
        // parcelable under the same key, and goBackOneScreen writes it back the same way.
        val contactBundle = intent.getBundleExtra("INTENT_CONTACT_TYPE")
        otcContactType = contactBundle?.getParcelable("INTENT_CONTACT_TYPE")
    }

    override fun onStart() {
        super.onStart()
        // setOnClickListener replaces earlier listeners, while setupUIListeners adds one more text
        // watcher on every start.
        this.setupUIListeners()
        this.setupPrivacyLink()
        demoAppSetup()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(ValidateCodeAnswerViewModel::class.java)
        // Uid and mode are set before observing, so sendCode and reSendCode already have them.
        viewModel.passedUid = intentUid
        viewModel.resendVerificationMode = sendMethod

        val viewStateObserver = Observer<ValidateCodeAnswerViewState> { viewState ->
            viewStateChanged(viewState!!)
        }
        // The observer is bound to this activity's lifecycle and gets updates only while the
        // activity is started.
        viewModel.viewState.observe(this, viewStateObserver)
    }

    private fun viewStateChanged(viewState: ValidateCodeAnswerViewState) {
        // In-progress login disables the next button, and both error states re-enable it so the
        // user can retry.
        when (viewState) {
            is ValidateCodeAnswerViewState.LoginWithCodeInProgress -> {
                attemptedCall()
            }
            is ValidateCodeAnswerViewState.LoginWithCodeSuccess -> {
                codeSuccessful()
            }
            is ValidateCodeAnswerViewState.ShowError -> {
                showError(viewState.message)
            }
            is ValidateCodeAnswerViewState.ResendCodeProgress -> {
                attemptedResendCode()
            }
            is ValidateCodeAnswerViewState.ResendCodeSuccess -> {
                resendCodeSuccess()
            }
            is ValidateCodeAnswerViewState.ResendCodeError -> {
                resendCodeError(viewState.message)
            }
        }
    }

    private fun goBackToSignin() {
        val signInIntent = Intent(this, SignInActivity::class.java)
        startActivity(signInIntent)
        finish()
    }

    private fun resendCodeError(message: String) {
        // The raw message is only logged; the user sees the generic error_resending_code string.
        binding?.nextBtn?.isEnabled = true
        showToastWithMessage(getString(R.string.error_resending_code))
        Logging.i("Error resending OTC for SCCRM uid: ${viewModel.passedUid} using ${viewModel.resendVerificationMode}")
        Logging.i("Error message: $message")
    }

    private fun resendCodeSuccess() {
        binding?.nextBtn?.isEnabled = true
    }

    private fun attemptedResendCode() {
        Logging.i("Call to resend OTC for uid: ${viewModel.passedUid}")
    }

    private fun codeSuccessful() {
        // Form login is checked before check-in, so the form route wins if both flags are set;
        // each route clears its own flag so later successes are not routed the same way.
        if (SignInNavigationUtil.isLoginFromForm()) {
            SignInNavigationUtil.clearLoginFromForm()
            if (sccrmActive()) {
                // performLoginBySccrm runs only when sccrmActive(), but the progress dialog and
                // delayed finish happen either way.
                performLoginBySccrm()
            }
            showProgressDialog()
            // Handler() posts to the current thread's looper; finish runs 1500 ms later.
            Handler().postDelayed({finish()}, 1500)
        } else if (CheckinNavigationUtil.isLoginFromCheckin()) {
            CheckinNavigationUtil.clearLoginFromCheckin()

            if (sccrmActive()) {
                performLoginBySccrm()
            }

            showProgressDialog()
            // SignInSuccess is started just before finish, inside the same delayed runnable.
            Handler().postDelayed({ navigateToSignInSuccess()
            finish()}, 1500)
        } else {
            // Login started from neither source opens the profile view and finishes at once.
            showProfileView()
            finish()
        }
    }

    private fun navigateToSignInSuccess() {
        val Intent = Intent(this, SignInSuccess::class.java)
        startActivity(Intent)
    }

    private fun attemptedCall() {
        // Stays disabled until an error state or a text change re-enables it.
        binding?.nextBtn?.isEnabled = false
        Logging.i("Call to login for uid: ${viewModel.passedUid}")
    }

    private fun showError(message: String) {
        binding?.nextBtn?.isEnabled = true
        // Flags the code field with the error border and shows the error text.
        setEditTextValid(false)

        Logging.i("Error sending OTC for SCCRM uid: ${viewModel.passedUid}")
        Logging.i("Error message: $message")
    }

    /**
     * true restores the normal border and hides errorText; false applies the error border and
     * shows it.
     */
    private fun setEditTextValid(isValid: Boolean) {
        if (isValid) {
            binding?.codeInput?.background = ResourcesCompat.getDrawable(resources, R.drawable.border_shape_squared_minid, null)
            binding?.errorText?.visibility = View.GONE
        } else {
            binding?.codeInput?.background = ResourcesCompat.getDrawable(resources, R.drawable.border_shape_rounded_error, null)
            binding?.errorText?.visibility = View.VISIBLE
        }
    }

    private fun setupUIListeners() {
        binding?.nextBtn?.setOnClickListener {
            // Falls back to an empty string, so sendCode always receives a non-null code.
            val code = binding?.codeInput?.text?.toString() ?: ""
            viewModel.sendCode(code)
        }
        binding?.resendCode?.setOnClickListener {
            viewModel.reSendCode()
        }
        binding?.ministryoneClose?.setOnClickListener { finish() }

        binding?.codeInput?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the next button and border always follow the view
                // model's verdict on the current text.
                setNextButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun goBackOneScreen() {
        val contactBundle = Bundle()
        contactBundle.putParcelable("INTENT_CONTACT_TYPE", otcContactType)
        // Reopens the question screen with the same contact bundle and uid, then finishes this
        // screen.
        this.startActivity(Intent(this, ValidationCodeQuestionActivity::class.java).also { intent ->
            intent.putExtra("INTENT_CONTACT_TYPE", contactBundle)
            intent.putExtra(INTENT_USER_ID, intentUid)
        })
        finish()
    }

    private fun setNextButtonState() {
        val code = binding?.codeInput?.text?.toString() ?: ""
        // One result drives both the button state and the field's valid or error look.
        val validInputs = viewModel.validInputs(code)
        binding?.nextBtn?.isEnabled = validInputs
        setEditTextValid(validInputs)
    }

    private fun setupPrivacyLink() {
        val privacySpanned = binding?.privacyText
        // LinkMovementMethod lets links inside privacyText respond to taps.
        privacySpanned?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(SCREEN_NAME)
    }

    /**
     * Each gesture callback returns false, so none reports a gesture as handled.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Replaces the default back behavior with a return to ValidationCodeQuestionActivity.
        goBackOneScreen()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun exitDialog() {
        val ExitIntent = Intent(this, ExitActivity::class.java)
        startActivity(ExitIntent)
    }

    internal fun demoAppSetup() {}

}
