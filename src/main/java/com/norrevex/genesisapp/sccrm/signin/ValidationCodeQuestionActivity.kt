/*
 * Shows the screen where the user picks SMS or email to receive a one-time code for the user id
 * passed in the launching intent. onCreate reads the uid and contact type from the intent and
 * shows only the buttons that contact type allows. It then creates the view model with that uid
 * and observes its view state. A button tap asks the view model to send the code and disables both
 * buttons until the state reports success or error. An error re-enables them and shows a toast,
 * while success forwards the uid, contact type and send method to ValidationCodeAnswerActivity and
 * finishes.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmValidationCodeQuestionBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import mb.android.kits.sccrm.signin.entities.OtcContactType
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeQuestionViewModel
import mb.android.kits.sccrm.signin.viewState.ValidateCodeQuestionViewState

/**
 * This activity is the screen that asks the user to select a method for their code
 * to be received. This is conditional, depending on what kind of contact info we have
 * for them. There could be no contact info, just phone, just email or phone and email.
 */
class ValidationCodeQuestionActivity : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {
    /**
     * Passed to trackScreenView on every onResume, so the screen is tracked again each time it
     * returns to the foreground.
     */
    var SCREEN_NAME = "SCCRM - Validation Code Question"

    private var binding: ActivitySccrmValidationCodeQuestionBinding? = null
    private var mDetector: GestureDetector? = null
    /**
     * Stays -1 when the intent has no INTENT_USER_ID; that value is then handed unchanged to the
     * view model and the next screen.
     */
    private var intentUid: Int = -1
    /**
     * Null when the intent lacks the nested bundle or the parcel inside it; setupUI then makes no
     * button visible.
     */
    private var otcContactType: OtcContactType? = null

    private lateinit var viewModel: ValidateCodeQuestionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySccrmValidationCodeQuestionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        intent.also {
            intentUid = it.getIntExtra(INTENT_USER_ID, -1)
            // The contact type travels inside a nested Bundle stored under INTENT_CONTACT_TYPE,
            // with the parcelable inside under the same key; codeSuccessfullySent packs it the
            // same way for the next screen.
            otcContactType = it.getBundleExtra(INTENT_CONTACT_TYPE)?.getParcelable(INTENT_CONTACT_TYPE)
        }

        setupUI(otcContactType)
        // These listeners use the lateinit viewModel, which is only assigned by setupViewModel on
        // the next line; no tap can be delivered before onCreate returns, so the order holds.
        setupUIListeners()
        setupViewModel()
        setupPrivacyLink()
        demoAppSetup()
    }

    /**
     * Only ever raises visibility, and no branch hides a button. For example, JustMail makes
     * emailCodeBtn visible and leaves textCodeBtn as the layout set it, and a null type changes
     * nothing.
     */
    private fun setupUI(otcContactType: OtcContactType?) {
        otcContactType?.let {
            if (otcContactType is OtcContactType.JustPhoneCell) {
                setPhoneVisibility(View.VISIBLE)
            } else if (otcContactType is OtcContactType.JustMail) {
                setMailVisibility(View.VISIBLE)
            } else if (otcContactType is OtcContactType.PhoneCellAndMail) {
                setPhoneAndMailVisibility(View.VISIBLE)
            } else {
                // if none of these exist, nothing will be displayed
            }
        }
    }

    private fun setPhoneVisibility(visible: Int) {
        binding?.textCodeBtn?.visibility = visible
    }

    private fun setMailVisibility(visible: Int) {
        binding?.emailCodeBtn?.visibility = visible
    }

    private fun setPhoneAndMailVisibility(visible: Int) {
        setPhoneVisibility(visible)
        setMailVisibility(visible)
    }

    private fun setupUIListeners() {
        binding?.ministryoneClose?.setOnClickListener {
            finish()
        }

        binding?.emailCodeBtn?.setOnClickListener {
            sendEmail()
        }

        binding?.textCodeBtn?.setOnClickListener {
            sendSms()
        }
    }

    /**
     * true selects SMS in sendCode. Both buttons are disabled so a second tap cannot start another
     * send while one is pending; codeSuccessfullySent or showError enables them again.
     */
    private fun sendSms() {
        viewModel.sendCode(true)
        binding?.textCodeBtn?.isEnabled = false
        binding?.emailCodeBtn?.isEnabled = false
        Logging.i(getString(R.string.send_code_using_sms))
    }

    /**
     * false selects email in sendCode; the buttons are locked the same way as in sendSms.
     */
    private fun sendEmail() {
        viewModel.sendCode(false)
        binding?.emailCodeBtn?.isEnabled = false
        binding?.textCodeBtn?.isEnabled = false
        Logging.i(getString(R.string.send_code_using_email))
    }

    private fun setupViewModel() {
        // ViewModelProviders keeps the same instance across configuration changes of this
        // activity, so passedUid is reassigned from the intent on each onCreate.
        viewModel = ViewModelProviders.of(this).get(ValidateCodeQuestionViewModel::class.java).apply {
            passedUid = intentUid
        }
        viewModel.viewState.observe(this) { viewState -> viewStateChanged(viewState!!) }
    }

    /**
     * Each state maps to one handler; SendingCodeInProgress only logs, because the buttons were
     * already disabled at tap time.
     */
    private fun viewStateChanged(viewState: ValidateCodeQuestionViewState) {
        when (viewState) {
            is ValidateCodeQuestionViewState.SendingCodeInProgress -> {
                attemptedCall()
            }
            is ValidateCodeQuestionViewState.CodeSuccessfullySent -> {
                codeSuccessfullySent()
            }
            is ValidateCodeQuestionViewState.ShowError -> {
                showError(viewState.message)
            }
        }
    }

    private fun codeSuccessfullySent() {
        Logging.i("Code successfully sent for uid: " + viewModel.passedUid)
        // Restore buttons
        binding?.emailCodeBtn?.isEnabled = true
        binding?.textCodeBtn?.isEnabled = true

        // Rewraps the contact type in the same nested-bundle format that onCreate reads, so the
        // answer screen can read it with the same key.
        val passContactTypeThroughIntent = Bundle().apply {
            putParcelable(INTENT_CONTACT_TYPE, otcContactType)
        }

        Intent(this@ValidationCodeQuestionActivity, ValidationCodeAnswerActivity::class.java).apply {
            putExtra(INTENT_CONTACT_TYPE, passContactTypeThroughIntent)
            putExtra(INTENT_USER_ID, intentUid)
            putExtra("INTENT_SEND_METHOD", viewModel.sendingMethodToPassThroughIntent)
            // finish after startActivity removes this screen, so going back from the answer screen
            // does not return here.
            startActivity(this)
            finish()
        }
    }

    private fun attemptedCall() {
        Logging.i("Call to send code for uid: " + viewModel.passedUid)
    }

    /**
     * The message is only logged; the user always sees the same fixed toast text.
     */
    private fun showError(message: String?) {
        // Restore buttons
        binding?.emailCodeBtn?.isEnabled = true
        binding?.textCodeBtn?.isEnabled = true

        showToastWithMessage(getString(R.string.error_sending_code_toast))
        Logging.i("Error sending OTC for SCCRM uid: " + viewModel.passedUid)
        Logging.i("Error message: " + message)
    }

    private fun setupPrivacyLink() {
        // Without LinkMovementMethod, links in privacyText would display but not respond to taps.
        binding?.privacyText?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(SCREEN_NAME)
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }

    override fun onFling(motionEvent1: MotionEvent?, motionEvent2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onScroll(motionEvent1: MotionEvent?, motionEvent2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun exitDialog() {
        startActivity(Intent(this, ExitActivity::class.java))
    }

    internal fun demoAppSetup() {

    }

    companion object {
        /**
         * Used both to read this activity's own intent and to build the intent sent to
         * ValidationCodeAnswerActivity.
         */
        const val INTENT_CONTACT_TYPE = "INTENT_CONTACT_TYPE"
        const val INTENT_USER_ID = "INTENT_USER_ID"
    }
}
