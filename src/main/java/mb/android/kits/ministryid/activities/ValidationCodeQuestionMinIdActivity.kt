/*
 * Shows a screen where the user picks SMS or email for a one-time code, asks the view model to
 * send it, and on success moves on to ValidateCodeAnswerMinIdActivity. onCreate reads a uid, a
 * contact type and two pass-through strings from the launching intent. It then shows only the
 * buttons that the contact type allows, wires their listeners and starts observing the view
 * model's state. Both buttons stay disabled while a request is pending and are re-enabled on
 * success or error.
 */
package mb.android.kits.ministryid.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmValidationCodeQuestionMinidBinding
import mb.android.kits.ministryid.entities.OtcContactType
import mb.android.kits.ministryid.viewmodels.ValidateCodeQuestionMinIdViewState
import mb.android.kits.ministryid.viewmodels.ValidationCodeQuestionMinIdViewModel

class ValidationCodeQuestionMinIdActivity: AppCompatActivity() {

    private lateinit var viewModel: ValidationCodeQuestionMinIdViewModel
    private var otcContactType: OtcContactType? = null
    /**
     * Holds -1 when the intent carries no uid extra; the value is handed to the view model and the
     * next activity unchanged.
     */
    private var intentUid: Int = -1

    /**
     * These two strings are never read here, only carried through to the next activity; each
     * becomes an empty string when the extra is absent.
     */
    lateinit var loadActivityFailure: String
    lateinit var loadActivitySuccess: String

    private var binding: ActivitySccrmValidationCodeQuestionMinidBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadActivityFailure = intent.getStringExtra(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = intent.getStringExtra(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""

        binding = ActivitySccrmValidationCodeQuestionMinidBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        this.supportActionBar?.hide()

        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE

        intentUid = intent.getIntExtra(INTENT_USER_ID, -1)

        // The contact type arrives inside a nested Bundle, stored under the same key in both the
        // outer extra and the inner bundle; codeSuccessfullySent forwards it in the same shape.
        val b = intent.getBundleExtra(INTENT_CONTACT_TYPE)
        otcContactType = b?.getParcelable<OtcContactType>(INTENT_CONTACT_TYPE)


        // With a null type setupUI changes no visibility, so neither button is shown by this code.
        setupUI(otcContactType)
        setupUIListeners()
        // This must run within onCreate, because the click handlers set up just above use the
        // lateinit viewModel, and a click can only arrive after onCreate returns.
        setupViewModel()
    }

    /**
     * Keeps the pass-through strings across recreation; onRestoreInstanceState runs after
     * onCreate, so the saved values replace the ones read from the intent.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        savedInstanceState.putString(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        loadActivityFailure = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""
    }

    /**
     * For example, JustMail makes only emailCodeBtn visible, while PhoneCellAndMail makes both
     * buttons visible.
     */
    private fun setupUI(type: OtcContactType?) {
        type?.let {
            when (it) {
                is OtcContactType.JustPhoneCell -> {

                    setPhoneVisibility(View.VISIBLE)
                }
                is OtcContactType.JustMail -> {
                    setMailVisibility(View.VISIBLE)
                }
                is OtcContactType.PhoneCellAndMail -> {
                    setPhoneAndMailVisibility(View.VISIBLE)
                }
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
            super.finish()
        }

        binding?.emailCodeBtn?.setOnClickListener {
            this.sendEmail()
        }

        binding?.textCodeBtn?.setOnClickListener {
            this.sendSms()
        }
    }

    private fun sendSms() {
        // Here true selects SMS and sendEmail passes false; disabling both buttons blocks a second
        // request until viewStateChanged reports success or an error.
        viewModel.sendCode(true)
        binding?.textCodeBtn?.isEnabled = false
        binding?.emailCodeBtn?.isEnabled = false
        Log.d(TAG, getString(R.string.send_code_using_sms))
    }

    private fun sendEmail() {
        viewModel.sendCode(false)
        binding?.emailCodeBtn?.isEnabled = false
        binding?.textCodeBtn?.isEnabled = false
        Log.d(TAG, getString(R.string.send_code_using_email))
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(ValidationCodeQuestionMinIdViewModel::class.java)
        viewModel.passedUid = intentUid
        // The observer is tied to this activity's lifecycle, so state changes are delivered only
        // while the screen is active.
        viewModel.viewState.observe(this, Observer { viewStateChanged(it) })
    }

    private fun viewStateChanged(viewState: ValidateCodeQuestionMinIdViewState) {
        when(viewState) {
            is ValidateCodeQuestionMinIdViewState.SendingCodeInProgress -> this.attemptedCall()
            is ValidateCodeQuestionMinIdViewState.CodeSuccessfullySent -> this.codeSuccessfullySent()
            is ValidateCodeQuestionMinIdViewState.ShowError -> this.showError(viewState.message)
        }
    }

    private fun codeSuccessfullySent() {
        Log.d(TAG, "Code successfully sent for uid: ${viewModel.passedUid}")

        binding?.emailCodeBtn?.isEnabled = true
        binding?.textCodeBtn?.isEnabled = true

        val b = Bundle()
        b.putParcelable(INTENT_CONTACT_TYPE, otcContactType)

        val i = Intent(this, ValidateCodeAnswerMinIdActivity::class.java)
        i.putExtra(INTENT_CONTACT_TYPE, b)
        i.putExtra(INTENT_USER_ID, intentUid)
        // This extra uses a literal key rather than a companion constant, so the receiving
        // activity must read exactly this string.
        i.putExtra("INTENT_SEND_METHOD", viewModel.sendingMethodToPassThroughIntent)
        i.putExtra(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        i.putExtra(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        startActivity(i)
        // Passing zero for both animations switches screens with no transition, and finishing
        // removes this screen so Back does not return to it.
        super.overridePendingTransition(0,0)
        super.finish()
    }

    private fun attemptedCall() {
        Log.d(TAG, "Call to send code for uid: ${viewModel.passedUid}")
    }

    /**
     * The user sees a fixed toast text, and the view model's message is only written to the log.
     */
    private fun showError(message: String) {
        binding?.emailCodeBtn?.isEnabled = true
        binding?.textCodeBtn?.isEnabled = true

        Toast.makeText(this, getString(R.string.error_sending_code_toast),Toast.LENGTH_SHORT).show()
        Log.d(TAG, "Error sending OTC for SCCRM uid: ${viewModel.passedUid}")
        Log.d(TAG, "Error message: ${message}")
    }

    companion object {
        private val TAG = ValidationCodeQuestionMinIdActivity::class.qualifiedName
        const val INTENT_CONTACT_TYPE = "INTENT_CONTACT_TYPE"
        const val INTENT_USER_ID = "INTENT_USER_ID"
        const val INTENT_LOAD_ACTIVITY_FAILURE = "INTENT_LOAD_ACTIVITY_FAILURE"
        const val INTENT_LOAD_ACTIVITY_SUCCESS = "INTENT_LOAD_ACTIVITY_SUCCESS"
    }
}
