/*
 * Runs the screen where the user types a code and submits it through
 * ValidateCodeAnswerMinIdViewModel. The user id, send method, contact type and two activity class
 * names arrive as intent extras, and the id and send method are handed to the view model. Every
 * ValidateCodeAnswerViewState the view model emits is mapped to a button, error-text, toast or
 * navigation change. When accounts are linked, the activity named by loadActivitySuccess is
 * started and this one finishes. Back goes to ValidationCodeQuestionMinIdActivity with the same
 * extras, and onCreate must read the intent before the view model is configured.
 */
package mb.android.kits.ministryid.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProviders
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmValidationCodeAnswerMinidBinding
import mb.android.kits.ministryid.entities.OtcContactType
import mb.android.kits.ministryid.viewmodels.ValidateCodeAnswerMinIdViewModel
import mb.android.kits.ministryid.viewmodels.ValidateCodeAnswerViewState
import mb.android.kits.sccrm.signin.entities.PermissionsContainer

class ValidateCodeAnswerMinIdActivity :  AppCompatActivity() {

    /**
     * Empty when the intent has no INTENT_SEND_METHOD extra; passed to the view model as
     * resendVerificationMode.
     */
    private var sendMethod = ""
    private lateinit var viewModel: ValidateCodeAnswerMinIdViewModel
    /**
     * Stays -1 when the intent has no INTENT_USER_ID extra, and that value still goes to the view
     * model.
     */
    private var intentUid = -1
    private var binding: ActivitySccrmValidationCodeAnswerMinidBinding? = null
    private var otcContactType: OtcContactType? = null

    /**
     * Fully qualified class names; loadActivitySuccess is resolved with Class.forName on success,
     * and both are sent back to the question screen and kept in the saved instance state.
     */
    lateinit var loadActivityFailure: String
    lateinit var loadActivitySuccess: String

    companion object {
        private val TAG = ValidateCodeAnswerMinIdActivity::class.qualifiedName
        const val  INTENT_USER_ID = "INTENT_USER_ID"
        const val  INTENT_SEND_METHOD = "INTENT_SEND_METHOD"
        const val INTENT_LOAD_ACTIVITY_FAILURE = "INTENT_LOAD_ACTIVITY_FAILURE"
        const val INTENT_LOAD_ACTIVITY_SUCCESS = "INTENT_LOAD_ACTIVITY_SUCCESS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadActivityFailure = intent.getStringExtra(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = intent.getStringExtra(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""

        binding = ActivitySccrmValidationCodeAnswerMinidBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        supportActionBar?.apply { hide() }

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
        }

        // handleIntent must run first, because setupViewModel copies intentUid and sendMethod into
        // the view model.
        handleIntent()
        setupViewModel()
    }

    private fun handleIntent() {
        intentUid  = intent.getIntExtra(INTENT_USER_ID, -1)
        sendMethod = intent.getStringExtra(INTENT_SEND_METHOD) ?: ""
        // The contact type is a Parcelable nested in a Bundle extra, both under
        // INTENT_CONTACT_TYPE; goBackOneScreen builds the same shape.
        otcContactType = intent.getBundleExtra("INTENT_CONTACT_TYPE")?.getParcelable("INTENT_CONTACT_TYPE")
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached here rather than in onCreate, so the lateinit viewModel is always
        // set before any click can use it.
        setupUIListeners()
    }

    private fun setupViewModel() {
        // The provider returns the same view model across configuration changes, so passedUid and
        // resendVerificationMode are simply set again each time.
        viewModel = ViewModelProviders.of(this).get(ValidateCodeAnswerMinIdViewModel::class.java)
        viewModel.passedUid = intentUid
        viewModel.resendVerificationMode = sendMethod

        // The activity is the lifecycle owner, so states are delivered only while it is started.
        viewModel.viewState.observe(this) {
            viewStateChanged(it)
        }
    }

    private fun viewStateChanged(viewState: ValidateCodeAnswerViewState) {
        // Login progress disables the next button, and errors or a successful resend enable it
        // again.
        when(viewState) {
            is ValidateCodeAnswerViewState.LoginWithCodeInProgress ->  this.attemptedCall()
            is ValidateCodeAnswerViewState.LoginWithCodeSuccess -> this.codeSuccessful()
            is ValidateCodeAnswerViewState.ShowError -> this.showError(viewState.message)
            is ValidateCodeAnswerViewState.ResendCodeProgress -> this.attemptedResendCode()
            is ValidateCodeAnswerViewState.ResendCodeSuccess -> this.resendCodeSuccess()
            is ValidateCodeAnswerViewState.ResendCodeError -> this.resendCodeError(viewState.message)
            is ValidateCodeAnswerViewState.AccountsLinkedSuccess -> this.accountLinkedSuccess(viewState.perms)
            is ValidateCodeAnswerViewState.AccountsLinkedFailure -> this.accountLinkedFailure()
        }
    }


    private fun accountLinkedFailure() {
        Toast.makeText(this, "Error linking accounts.", Toast.LENGTH_LONG).show()
    }

    private fun accountLinkedSuccess(perms: PermissionsContainer) {
        // Class.forName throws ClassNotFoundException if the string is empty or names no class,
        // for example when the extra was missing and "" was stored.
        val infoActivityClass = Class.forName(loadActivitySuccess)

        val intent = Intent(this, infoActivityClass)
        intent.putExtra("INTENT_PERMS", perms)
        // With NO_HISTORY the started activity leaves no back-stack entry, and finish removes this
        // screen too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
        finish()
    }

    private fun resendCodeError(message: String) {
        binding?.nextBtn?.isEnabled = true

        Toast.makeText(this, getString(R.string.error_resending_code), Toast.LENGTH_SHORT).show()

        Log.d(TAG, "Error resending OTC for SCCRM uid: ${viewModel.passedUid} using ${viewModel.resendVerificationMode}")

        Log.d(TAG, "Error message: ${message}")
    }

    private fun resendCodeSuccess() {
        binding?.nextBtn?.isEnabled = true
    }

    private fun attemptedResendCode() {
        Log.d(TAG, "Call to resend OTC for uid: ${viewModel.passedUid}")
    }

    private fun codeSuccessful() {
        Log.d(TAG, "Login Success")
    }

    private fun attemptedCall() {
        // The button stays disabled until ShowError re-enables it, so the same code cannot be
        // submitted twice while a call runs.
        binding?.nextBtn?.isEnabled = false
        Log.d(TAG, "Call to login for uid: ${viewModel.passedUid}")
    }

    private fun showError(message: String) {
        binding?.nextBtn?.isEnabled = true
        // Shows the error text under the input after a failed login.
        setEditTextValid(false)

        Log.d(TAG, "Error sending OTC for SCCRM uid: ${viewModel.passedUid}")
        Log.d(TAG, "Error message: ${message}")
    }

    /**
     * Both branches set the same background drawable; only the visibility of errorText differs.
     */
    private fun setEditTextValid(isValid: Boolean) {
        if(isValid) {
            binding?.codeInput?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.border_shape_squared_minid, null
            )

            binding?.errorText?.visibility =  View.GONE

        } else {
            binding?.codeInput?.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.border_shape_squared_minid, null
            )

            binding?.errorText?.visibility =  View.VISIBLE
        }
    }

    private fun setupUIListeners() {
        // Sends an empty string when the input has no text.
        binding?.nextBtn?.setOnClickListener { viewModel.sendCode(binding?.codeInput?.text?.toString() ?: "") }
        binding?.resendCode?.setOnClickListener { viewModel.reSendCode() }
        binding?.ministryoneClose?.setOnClickListener { finish() }
        binding?.codeInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validity is checked again on every text change, so the button and error text
                // follow each keystroke.
                setNextButtonState()
            }
        })

    }

    private fun goBackOneScreen() {
        val contactTypeBundle = Bundle().apply {
            putParcelable("INTENT_CONTACT_TYPE", otcContactType)
        }

        // Rebuilds the extras the question screen expects: user id, the contact-type bundle and
        // both class names.
        val intent = Intent(this, ValidationCodeQuestionMinIdActivity::class.java).apply {
            putExtra("INTENT_CONTACT_TYPE", contactTypeBundle)
            putExtra(INTENT_USER_ID, intentUid)
            putExtra(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
            putExtra(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        }

        startActivity(intent)
        // Zero animations make the swap back look like an in-place change; finish drops this
        // screen.
        overridePendingTransition(0,0)
        finish()
    }

    private fun setNextButtonState() {
        var inputText = binding?.codeInput?.text?.toString() ?: ""
        // viewModel.validInputs alone decides whether the button is enabled and whether the error
        // text shows.
        val isValid = viewModel.validInputs(inputText)

        binding?.nextBtn?.isEnabled = isValid
        setEditTextValid(isValid)
    }

    override fun onBackPressed() {
        // Back starts the question screen explicitly instead of relying on the default pop of the
        // back stack.
        goBackOneScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onRestoreInstanceState runs after onStart and overwrites the values onCreate read from
        // the intent with these saved ones; a missing key restores as "".
        outState.putString(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        outState.putString(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        loadActivityFailure = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""

    }
}
