/*
 * The screen collects a username and password, has the view model check and submit them, and
 * reacts to the view model's state updates by toggling the Next button, showing toasts, or opening
 * another activity. Two fully qualified activity class names arrive as intent extras: one is
 * opened when the user closes or goes back, the other after a successful link. Both are kept
 * across instance-state saves. The view model is created in onCreate, and the listeners attached
 * in onStart depend on it. A forgot-password dialog feeds a separate reset request whose outcome
 * comes back through the same state stream.
 */
package mb.android.kits.ministryid.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivityLinkUsingUsernameAndPasswordBinding
import mb.android.kits.ministryid.network.HttpUtility
import mb.android.kits.ministryid.viewmodels.LinkUsingUsernameAndPasswordViewModel
import mb.android.kits.ministryid.viewmodels.LinkUsingUsernameAndPasswordViewState
import mb.android.kits.sccrm.signin.entities.PermissionsContainer

class LinkUsingUsernameAndPassword : AppCompatActivity() {

    /**
     * The constants serve as both intent extra keys and saved-state keys, so incoming extras and
     * restored state are read the same way.
     */
    companion object {
        private val TAG = LinkUsingUsernameAndPassword::class.qualifiedName
        const val INTENT_LOAD_ACTIVITY_FAILURE = "INTENT_LOAD_ACTIVITY_FAILURE"
        const val INTENT_LOAD_ACTIVITY_SUCCESS = "INTENT_LOAD_ACTIVITY_SUCCESS"
        const val INTENT_PERMS = "INTENT_PERMS"
    }
    /**
     * Resolved with Class.forName in goBackOneScreen; an empty value means there is no screen to
     * open.
     */
    lateinit var loadActivityFailure:String
    lateinit var loadActivitySuccess:String

    /**
     * Every access uses safe calls, so the handlers do nothing rather than crash when it is null.
     */
    private var binding: ActivityLinkUsingUsernameAndPasswordBinding? = null
    private lateinit var viewModel: LinkUsingUsernameAndPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which goBackOneScreen and accountLinkedSuccess
        // treat as having no target.
        loadActivityFailure = intent.getStringExtra(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = intent.getStringExtra(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""
        binding = ActivityLinkUsingUsernameAndPasswordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)
        supportActionBar?.hide()
        //Set status bar background as white
        with (window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
        }

        // This must run before onStart, because validInputs and the click handlers read the
        // lateinit viewModel.
        setupViewModel()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        outState.putString(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This replaces the values onCreate read from the intent with the ones saved by
        // onSaveInstanceState.
        loadActivityFailure = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""

    }

    override fun onStart() {
        super.onStart()

        binding?.ministryoneClose?.setOnClickListener {
            closeButtonClicked()
        }

        binding?.nextBtn?.setOnClickListener {
            handleNextClick()
        }

        binding?.signInWithUsernamePasswordBtn?.setOnClickListener {
            navigateToUsernamePasswordLogin()
        }



        binding?.forgotPassword?.setOnClickListener {
            handlePasswordResetClick()
        }

        // Each edit to either field re-runs validation, so the enabled state and colour of Next
        // always match the current text.
        binding?.emailInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setNextButtonState()
            }
        })

        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setNextButtonState()
            }
        })

        setDescription()

    }

    private fun closeButtonClicked() {
        goBackOneScreen()
    }

    /**
     * With a target set, it opens that activity without a transition animation and then finishes
     * this one. With an empty target it only finishes. An unknown class name makes Class.forName
     * throw ClassNotFoundException.
     */
    private fun goBackOneScreen() {
        if (loadActivityFailure.isNotEmpty()) {
            val intent = Intent(this, Class.forName(loadActivityFailure))
            startActivity(intent)
            overridePendingTransition(0,0)

        }
        finish()
    }

    /**
     * It builds "Please provide your <name> credentials…" with only the name bold and coloured.
     * "Please provide your " is 20 characters, so for a four-character name both spans cover
     * indices 20 to 24. INCLUSIVE_EXCLUSIVE keeps the later suffix unstyled.
     */
    private fun setDescription(){
        val name = HttpUtility.getSCCRMWhiteLabelName()
        val prompt = SpannableStringBuilder()
                .append("Please provide your ")
        val start = prompt.length
        val color = ContextCompat.getColor(this, R.color.descriptionTextMinId)
        val colorSpan = ForegroundColorSpan(color)
        val startBold = prompt.length
        val styleSpan = StyleSpan(Typeface.BOLD)

        prompt.append(name)
        prompt.setSpan(styleSpan, startBold, prompt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        prompt.setSpan(colorSpan, start, prompt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        prompt.append(" credentials so we can link your MinistryID.")

        binding?.description?.text = prompt
    }

    /**
     * It opens LinkUsingEmailAndPhone and passes both targets along, so that screen can route the
     * same way. NO_HISTORY keeps the new activity out of history once the user leaves it, and this
     * screen finishes.
     */
    private fun navigateToUsernamePasswordLogin() {

        val intent = Intent(this, LinkUsingEmailAndPhone::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.putExtra(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        intent.putExtra(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        startActivity(intent)

        overridePendingTransition(R.anim.animation_exit, R.anim.animation_enter)

        finish()
    }

    /**
     * The dialog's input starts with the current email text. On confirm, the typed value goes to
     * the view model, and the result arrives later as a ResetPassword state.
     */
    private fun handlePasswordResetClick() {
        val msg = this.resources.getString(R.string.to_request_a_password_reset_minid)
        MaterialDialog.Builder(this)
            .title("Forgot Password?")
            .content(msg)
            .negativeText("Cancel")
            .inputType(
                EditorInfo.TYPE_CLASS_TEXT
                        or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            )
            .input("Username or email address",
                binding?.emailInput?.text ?: "") { _, input ->
                sendPasswordResetRequest(input.toString())
            }
            .show()

    }

    private fun sendPasswordResetRequest(username: String) {

        viewModel.passwordReset(username)
    }

    /**
     * Validation is checked again on click. Next is disabled before the request so it cannot be
     * sent twice; an error or link result turns it back on.
     */
    private fun handleNextClick() {
        if (validInputs()) {
            setNextButtonColor(false)
            val username: String = binding?.emailInput?.text?.toString() ?: ""
            val password: String = binding?.passwordInput?.text?.toString() ?: ""
            viewModel.login(username, password)
        }
    }

    private fun setNextButtonState() {
        val nextBtn: Button? = binding?.nextBtn
        nextBtn?.isEnabled = validInputs()
        setNextButtonColor()
    }

    /**
     * The default argument reads the button's enabled flag at call time, so a call with no
     * argument only recolours it to match. An explicit argument also sets the enabled flag.
     */
    private fun setNextButtonColor(buttonEnabled: Boolean = binding?.nextBtn?.isEnabled ?: false) {

        binding?.nextBtn?.isEnabled = buttonEnabled
        if (buttonEnabled) {
            binding?.nextBtn?.setBackgroundColor(ContextCompat.getColor(this, R.color.linkButtonEnabledMinId))
        } else {
            binding?.nextBtn?.setBackgroundColor(ContextCompat.getColor(this, R.color.linkButtonDisabledMinId))
        }
    }

    override fun onBackPressed() {
        goBackOneScreen()
    }

    /**
     * A null binding gives empty strings, and the view model decides whether those pass.
     */
    private fun validInputs() : Boolean {
        val username: String = binding?.emailInput?.text?.toString() ?: ""
        val password: String = binding?.passwordInput?.text?.toString() ?: ""

        return viewModel.validInputs(username, password)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(LinkUsingUsernameAndPasswordViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so state updates reach
        // viewStateChanged only while the activity is started.
        viewModel.viewState.observe(this, Observer (this::viewStateChanged))
    }

    private fun viewStateChanged(viewState: LinkUsingUsernameAndPasswordViewState) {

        // Each state maps to exactly one handler. Only AccountsLinkedSuccess leaves this screen;
        // the plain login success just logs.
        when (viewState) {
            is LinkUsingUsernameAndPasswordViewState.LoginWithCredentialsInProgress -> performingLogin()
            is LinkUsingUsernameAndPasswordViewState.ShowError -> showError(viewState.message)
            is LinkUsingUsernameAndPasswordViewState.LoginWithCredentialsCodeSuccess -> loginSuccess()
            is LinkUsingUsernameAndPasswordViewState.ResetPasswordLoading -> resetPasswordProgress()
            is LinkUsingUsernameAndPasswordViewState.ShowPasswordResetError -> showPasswordError(viewState.message)
            is LinkUsingUsernameAndPasswordViewState.ResetPasswordSuccess -> resetPasswordSuccess()
            is LinkUsingUsernameAndPasswordViewState.AccountsLinkedSuccess -> accountLinkedSuccess(viewState.perms)
            is LinkUsingUsernameAndPasswordViewState.AccountsLinkedFailure -> accountLinkedFailure()
        }

    }

    private fun accountLinkedFailure() {

        // Turning Next back on lets the user retry the link with the same credentials.
        setNextButtonColor(true)
        Toast.makeText(this, "Error linking accounts.", Toast.LENGTH_LONG).show()
    }

    private fun accountLinkedSuccess(perms: PermissionsContainer) {
        setNextButtonColor(true)

        // Class.forName throws if loadActivitySuccess is not a class name; an empty value, as in
        // goBackOneScreen, just closes this screen.
        if (loadActivitySuccess.isEmpty()) {
            finish()
            return
        }
        val intent = Intent(this, Class.forName(loadActivitySuccess))
        // The permissions travel to the success activity under INTENT_PERMS. Because putExtra
        // accepts it, PermissionsContainer must be Parcelable or Serializable.
        intent.putExtra(INTENT_PERMS, perms)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        startActivity(intent)

        overridePendingTransition(0,0)
        finish()
    }

    private fun resetPasswordProgress() {
        //TODO: Display progress
    }

    private fun resetPasswordSuccess() {
        Toast.makeText(this, "Request sent. Please check your email for your new password.", Toast.LENGTH_LONG).show()
    }

    private fun loginSuccess() {
        // Nothing changes on screen here; navigation waits for the accounts-linked state.
        Log.d(TAG, "Login Success")
    }

    private fun failed(msg: String) {
        setNextButtonColor(true)
        Log.e("FAILED", "Errors: ${msg} ")
    }

    private fun performingLogin() {
        Log.d(TAG, "Performing Login")
        // This keeps Next disabled while the login request is running.
        setNextButtonColor(false)
    }

    private fun showError(msg: String) {
        setNextButtonColor(true)
        // The detailed message goes only to the log; the user sees a fixed generic toast.
        Log.e(TAG, "Errors: $msg ")
        Toast.makeText(this, "Error Logging In. Please try again later", Toast.LENGTH_LONG).show()
    }

    private fun showPasswordError(msg: String) {
        setNextButtonColor(true)
        Log.e(TAG, "Error message: $msg")
        // Every password-reset error shows this same text, whatever message the view model sent.
        Toast.makeText(this, "No user with that username found.", Toast.LENGTH_LONG).show()
    }

}
