package mb.android.kits.ministryid.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivityLinkUsingEmailAndPhoneBinding

import mb.android.kits.ministryid.entities.OtcContactType
import mb.android.kits.ministryid.viewmodels.LinkUsingEmailAndPhoneViewModel
import mb.android.kits.ministryid.viewmodels.LinkUsingEmailAndPhoneViewState

/**
 * Implements behavior for entering the users email and phone to begin the link process using
 * the MinistryId service.
 */
class LinkUsingEmailAndPhone : AppCompatActivity() {

    private var binding: ActivityLinkUsingEmailAndPhoneBinding? = null
    private lateinit var viewModel: LinkUsingEmailAndPhoneViewModel
    lateinit var loadActivityFailure: String // full classpath of activity to load upon user hitting close action
    lateinit var loadActivitySuccess: String // full classpath of activity passed on for a successful link

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras default to an empty string, which the close handler treats as "no fallback
        // screen".
        loadActivityFailure = intent.getStringExtra(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = intent.getStringExtra(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""

        binding = ActivityLinkUsingEmailAndPhoneBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        supportActionBar?.hide()

        val window: Window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE

        // setup view model
        setupViewModel()
    }

    /**
     * The extras are written back under the same keys they were read from, so the restore below
     * and any forwarded intent use one naming scheme.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // These are passed in via intent, but we want them saved on bundle for state transitions
        outState.putString(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        outState.putString(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // These are passed in via intent, but we want them saved on bundle for state transitions
        loadActivityFailure = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_FAILURE) ?: ""
        loadActivitySuccess = savedInstanceState.getString(INTENT_LOAD_ACTIVITY_SUCCESS) ?: ""
    }

    override fun onStart() {
        super.onStart()

        // Attach event listeners
        binding?.ministryoneClose?.setOnClickListener { closeButtonClicked() }
        binding?.nextBtn?.setOnClickListener { handleNextClick() }
        binding?.signInWithUsernamePasswordBtn?.setOnClickListener { navigateToUsernamePasswordLogin() }

        // Setup listeners for email and phone number input - checking the validation of the fields on every character that is input into them
        binding?.emailInput?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { /* No op */ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* No op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setNextButtonState()
            }
        })
        // Setup listener for phone number to format number as it is entered
        binding?.phoneInput?.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding?.phoneInput?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) { /* No op */ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* No op */ }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setNextButtonState()
            }
        })

        // Add bolding/styling to the description text
        setDescription()
    }

    /**
     * Click listener for close button. If a fallback screen is set that is loaded; else Activity
     * is just closed.
     */
    private fun closeButtonClicked() {
        // An empty string means no fallback was passed; only then is the activity just closed.
        // Class.forName throws if the name does not resolve to a class.
        if (loadActivityFailure.isNotEmpty()) {
            val intent = Intent(this, Class.forName(loadActivityFailure))
            startActivity(intent)
            overridePendingTransition(0,0)
        }
        finish()
    }

    /**
     * Handles the navigation to the username and password link screen
     * @param backPressed is a boolean indicating if the back button was pressed to navigate away from this activity. If so, the animation is a bit different
     */
    private fun navigateToUsernamePasswordLogin(backPressed: Boolean = false) {
        val passwordResetIntent = Intent(this, LinkUsingUsernameAndPassword::class.java)
        passwordResetIntent.putExtra(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        passwordResetIntent.putExtra(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)
        // NO_HISTORY keeps the username and password screen off the back stack once the user
        // leaves it.
        passwordResetIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        startActivity(passwordResetIntent)

        // Override default animations to slide through activity, different animation if the back button is pressed
        if (backPressed) {
            overridePendingTransition(R.anim.animation_enter, R.anim.animation_exit)
        } else {
            overridePendingTransition(R.anim.animation_exit, R.anim.animation_enter)
        }

        // This screen is finished, so it is not left behind the new one.
        finish()
    }

    /**
     * Asks the viewModel to send a password reset request for the given username.
     */
    private fun sendPasswordResetRequest(username: String) {
        viewModel.passwordReset(username)
    }

    /**
     * Initialization of viewModel and observation of viewState
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(LinkUsingEmailAndPhoneViewModel::class.java)
        viewModel.viewState.observe(this, Observer {
            viewStateChanged(viewState = it)
        })
    }

    /**
     * View State event observer. Main method for attaching UI specific changes upon the viewState
     * kicking off new event(s).
     */
    private fun viewStateChanged(viewState: LinkUsingEmailAndPhoneViewState) {
        // Exhaustive over the view state cases; only UniqueUserFound and UniqueUserNotFound
        // navigate, while the error and in-progress states are only logged.
        when (viewState) {
            is LinkUsingEmailAndPhoneViewState.MatchedFoundUserInProgress -> loadingMatches()
            is LinkUsingEmailAndPhoneViewState.ShowError -> showError(message = viewState.message)
            is LinkUsingEmailAndPhoneViewState.UniqueUserFound -> uniqueUserFound(uid = viewState.uid, otcContactType = viewState.otcContactType)
            is LinkUsingEmailAndPhoneViewState.UniqueUserNotFound -> uniqueUserNotFound()
            else -> {}
        }
    }

    /**
     * Attaches logic to update whether the next button state is enabled/disabled and passes the value
     * into another method to handle updating the background color of the button.
     */
    private fun setNextButtonState() {
        var buttonState = validInputs()
        binding?.nextBtn?.isEnabled = buttonState
        setNextButtonColor(buttonState)
    }

    /**
     * Updates the next button background color indicating it is enabled/disabled.
     */
    private fun setNextButtonColor(buttonEnabled: Boolean = binding?.nextBtn?.isEnabled ?: false) {
        binding?.nextBtn?.isEnabled = buttonEnabled
        if (buttonEnabled) {
            binding?.nextBtn?.setBackgroundColor(ContextCompat.getColor(this, R.color.linkButtonEnabledMinId))
        } else {
            binding?.nextBtn?.setBackgroundColor(ContextCompat.getColor(this, R.color.linkButtonDisabledMinId))
        }
    }

    /**
     * Gets and validates the email and phone number values for whether they are valid before
     * returning the value.
     */
    private fun validInputs(): Boolean {
        val email = binding?.emailInput?.text?.toString() ?: ""
        val phone = binding?.phoneInput?.text?.toString() ?: ""

        return viewModel.validInputs(email, phone)
    }

    /**
     * Handles when the next button is clicked if the inputs are valid and kicks off the request to
     * the MinistryId service with the given email/phone.
     */
    private fun handleNextClick() {

        // Validation is checked again on click, so a stale enabled button cannot send invalid
        // input.
        if (validInputs()) {

            val email = binding?.emailInput?.text?.toString() ?: ""
            val phone = binding?.phoneInput?.text?.toString() ?: ""

            viewModel.getCode(email, phone)

        }
    }

    /***
     * Kicks off the sign up full form screen
     */
    private fun uniqueUserNotFound() {
        val email = binding?.emailInput?.text?.toString() ?: ""
        val phone = binding?.phoneInput?.text?.toString() ?: ""
        // Success and failure targets are forwarded so the next screen can route the same way,
        // then this screen is finished.
        SignInFullFormActivityMinId.launchSignInFullFormActivity(
            this,
            email,
            phone,
            loadActivitySuccess,
            loadActivityFailure
        )
        finish()
    }

    private fun uniqueUserFound(uid: Int, otcContactType: OtcContactType) {
        Log.d(TAG, "User found: $uid")

        val otcContactTypeBundle = Bundle()
        // The contact type is wrapped in a Bundle, and that Bundle is put under the same
        // "INTENT_CONTACT_TYPE" key, so the receiver must unwrap twice.
        otcContactTypeBundle.putParcelable("INTENT_CONTACT_TYPE", otcContactType)

        // Open activity
        val validationCodeIntent = Intent(this, ValidationCodeQuestionMinIdActivity::class.java)
        validationCodeIntent.putExtra(
            "INTENT_CONTACT_TYPE",
            otcContactTypeBundle
        )
        validationCodeIntent.putExtra("INTENT_USER_ID", uid)
        validationCodeIntent.putExtra(INTENT_LOAD_ACTIVITY_FAILURE, loadActivityFailure)
        validationCodeIntent.putExtra(INTENT_LOAD_ACTIVITY_SUCCESS, loadActivitySuccess)

        // Unlike the other navigations, this one does not finish the activity, so it stays on the
        // back stack.
        startActivity(validationCodeIntent)

        // Disable the default transition animation
        overridePendingTransition(0, 0)
    }

    private fun showError(message: String) {
        Log.d(TAG, getString(R.string.error_finding_matched_sccrm_users))
        Log.d(TAG, "Error message: $message")
    }

    private fun loadingMatches() {
        Log.d(TAG, getString(R.string.looking_for_matched_sccrm_users))
    }

    /**
     * Formats the description string to include styling for bold and colored portions of the text
     */
    private fun setDescription() {
        val description = SpannableStringBuilder()
            .append("Please provide your ")

        val color = ContextCompat.getColor(this, R.color.descriptionTextMinId)
        val colorSpan = ForegroundColorSpan(color)
        // colorStart and boldStart are both taken after the first fragment, so the bold and color
        // spans cover exactly the same range. For example, "Please provide your " has 20
        // characters, so both spans run from 20 to 42.
        val colorStart = description.length
        val boldSpan = StyleSpan(Typeface.BOLD)

        val boldStart = description.length
        val emailAndPhoneText = "email and phone number"
        description.append(emailAndPhoneText)
        // INCLUSIVE_EXCLUSIVE styles text inserted at the start of the range but not at the end,
        // so the trailing sentence appended below stays plain.
        description.setSpan(
            boldSpan,
            boldStart,
            description.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        description.setSpan(
            colorSpan,
            colorStart,
            description.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        description.append(" so we can find your SimpleChurch account.")

        binding?.description?.text = description
    }

    /**
     * Overriding the onBackPressed default functionality to navigate with customized animation transition to the username and password activity
     */
    override fun onBackPressed() {
        navigateToUsernamePasswordLogin(true)
    }

    companion object {
        const val INTENT_LOAD_ACTIVITY_FAILURE = "INTENT_LOAD_ACTIVITY_FAILURE"
        const val INTENT_LOAD_ACTIVITY_SUCCESS = "INTENT_LOAD_ACTIVITY_SUCCESS"

        private val TAG = LinkUsingEmailAndPhone::class.qualifiedName
    }

}
