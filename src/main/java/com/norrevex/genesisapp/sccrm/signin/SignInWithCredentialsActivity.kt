/*
 * Runs the sign-in form that takes a username and a second credential. Each text change asks the
 * view model whether both inputs are valid and enables Next. Next calls login, and the outcome
 * comes back through the view model's viewState LiveData, which viewStateChanged routes to a
 * handler. On success, loginSuccess starts a checked-in family request and posts a
 * LoginStateUpdate event. It then picks where to go from the form and check-in navigation flags
 * and finishes after a 1.5 second delay. viewModel is lateinit and is only assigned in
 * setupViewModel, so the validity checks would throw if they ran before onCreate reached that
 * call.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmSigninWithCredentialsBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.Events
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import com.norrevex.genesisapp.utils.CheckinNavigationUtil
import com.norrevex.genesisapp.utils.SignInNavigationUtil
import androidx.lifecycle.ViewModelProviders
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.CheckedInFamilyProvider
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.signin.viewModels.SigninWithCredentialsViewModel
import mb.android.kits.sccrm.signin.viewState.LoginWithCredentialsViewState
import mb.android.kits.sccrm.utils.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus

class SignInWithCredentialsActivity : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {

    private var binding: ActivitySccrmSigninWithCredentialsBinding? = null
    private var mDetector: GestureDetector? = null
    private lateinit var viewModel: SigninWithCredentialsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySccrmSigninWithCredentialsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        setupUIListeners()
        setupViewModel()
        demoAppSetup()
        // The resource text and the organisation name are joined with one space, for example
        // "<resource text> SimpleChurchCRM" when no stored name is found.
        var description = getString(R.string.please_sign_into_simplechurch) + " " + getWhiteLabelName()
        binding?.description?.text = description
    }

    /**
     * With sccrmActive true, the name comes from the stored Organization. A null lookup returns
     * "SimpleChurchCRM" straight from the function through the elvis return, and a stored
     * whiteLabel name of "" also gives "SimpleChurchCRM". Otherwise the reseller name from Config
     * is used.
     */
    public fun getWhiteLabelName(): String{
        return try {
            if (sccrmActive()) {
                val organization: Organization = SharedPreferencesUtil.getFromSharedPreferences(SharedPreferencesUtil.getSharedPreferences(), Organization()) ?: return "SimpleChurchCRM"
                organization.whiteLabel.name.ifEmpty { "SimpleChurchCRM" }
            } else Config.projectConfig.settings.app.resellerName
        } catch (e: Exception) {
            // Any exception from the preference read or from the config chain is logged and falls
            // back to the reseller name, so building the description cannot stop onCreate.
            Logging.logException(e)
            Config.projectConfig.settings.app.resellerName
        }
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsForScreen()
    }

    private fun logAnalyticsForScreen() {
        try {
            // Runs on every resume. A failure inside tracking is logged instead of being thrown
            // out of onResume.
            trackScreenView("SCCRM - Sign In With Credentials")
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    private fun setupUIListeners() {

        binding?.ministryoneClose?.setOnClickListener {
            // Closes without setting a result, unlike the close button on SignInSuccess.
            finish()
        }
        binding?.ministryoneBack?.setOnClickListener {
            // Back does not pop the stack. It starts SignInActivity explicitly and finishes, and
            // onBackPressed routes here too.
            goBackOneScreen()
        }
        binding?.nextBtn?.setOnClickListener {
            handleNextClick()
        }

        binding?.loginWithMinistryIdBtn?.setOnClickListener {
            handleLoginWithMinistryIdBtnClick()
        }

        binding?.passwordResetButton?.setOnClickListener {
            handlePasswordResetClick()
        }

        binding?.emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-evaluates Next on every keystroke through the view model's validInputs.
                setNextButtonState()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The phone number formatting watcher is attached before the validity watcher. The text
        // that login later reads is whatever the formatter has left in the field.
        binding?.passwordInput?.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setNextButtonState()
            }

            override fun afterTextChanged(s: Editable) {}
        })

    }

    private fun handleLoginWithMinistryIdBtnClick() {

        val intent = Intent(this@SignInWithCredentialsActivity, MinistryIdToSccrmApi::class.java)
        // With NO_HISTORY, the started screen is not kept in the back stack once the user leaves
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.putExtra("INTENT_INITIAL_LOAD_WEB_MINISTRY_ID", true)
        startActivityForResult(intent, signUpActivityRequestCode)
        // Passing 0 and 0 turns off the enter and exit animations for this switch.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun goBackOneScreen() {
        startActivity(Intent(this@SignInWithCredentialsActivity, SignInActivity::class.java))
        finish()
    }

    private fun handlePasswordResetClick() {
        val passwordResetMessage = getString(R.string.to_request_a_password_reset)

        // The dialog sends its typed text to passwordReset. The outcome comes back as
        // ResetPasswordSuccess or ShowPasswordResetError through the same viewState observer.
        MaterialDialog.Builder(this)
                .title("Forgot Password?")
                .content(passwordResetMessage)
                .negativeText("Cancel")
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input("Username or email address", "") { dialog, input -> sendPasswordResetRequest(input.toString()) }.show()
    }

    private fun sendPasswordResetRequest(input: String) {
        viewModel.passwordReset(input)
    }

    private fun handleNextClick() {
        // Validity is checked again here even though the button is only enabled when the inputs
        // are valid. Missing text becomes an empty string rather than null.
        if (validInputs()) {
            val username = binding?.emailInput?.text?.toString() ?: ""
            val phoneNumber = binding?.passwordInput?.text?.toString() ?: ""
            // The call returns at once, and the result comes back through viewStateChanged.
            viewModel.login(username, phoneNumber)
        }

    }

    private fun setNextButtonState() {
        // Enabled state always mirrors the latest view model verdict on the current field text.
        binding?.nextBtn?.isEnabled = validInputs()
    }

    override fun onBackPressed() {
        goBackOneScreen()
    }

    private fun validInputs(): Boolean {
        val username = binding?.emailInput?.text?.toString() ?: ""
        val phoneNumber = binding?.passwordInput?.text?.toString() ?: ""
        return viewModel.validInputs(username, phoneNumber)
    }

    private fun setupViewModel() {
        // The view model is scoped to this activity. The observer is tied to its lifecycle, so
        // state changes are only delivered while the activity is started.
        viewModel = ViewModelProviders.of(this).get(SigninWithCredentialsViewModel::class.java)
        viewModel.viewState.observe(this) { viewState -> viewStateChanged(viewState) }
    }

    private fun viewStateChanged(viewState: LoginWithCredentialsViewState) {
        // ResetPasswordLoading is ignored, and LoginWithCredentialsInProgress only writes a log
        // line, so no loading UI appears for either case.
        when (viewState) {
            is LoginWithCredentialsViewState.LoginWithCredentialsInProgress -> performingLogin()
            is LoginWithCredentialsViewState.ShowError -> showError(viewState.message)
            is LoginWithCredentialsViewState.LoginSuccess -> loginSuccess()
            is LoginWithCredentialsViewState.ResetPasswordLoading -> {
            }
            is LoginWithCredentialsViewState.ShowPasswordResetError -> showPasswordError(viewState.message)
            is LoginWithCredentialsViewState.ResetPasswordSuccess -> resetPasswordSuccess()
        }
    }

    private fun resetPasswordSuccess() {
        Toast.makeText(this, "Request sent. Please check your email for your new password.", Toast.LENGTH_LONG).show()
    }

    private fun loginSuccess() {
        Logging.i("Login Success")
        // Fire-and-forget request; its outcome does not affect which branch runs below.
        makeCheckedInFamilyCall()
        // The form flag is checked before the check-in flag, and each is cleared once used so a
        // later login does not repeat the route. Example: a login from check-in with sccrmActive
        // true clears the flag, calls performLoginBySccrm, shows the dialog and posts the event at
        // once, then after 1500 ms opens the stations screen and finishes.
        if (SignInNavigationUtil.isLoginFromForm()) {
            SignInNavigationUtil.clearLoginFromForm()
                if(sccrmActive()){
                    performLoginBySccrm()
                }
            showProgressDialog()
            // Handler() binds to the current thread's looper, here the main thread. The delay
            // keeps the progress dialog up for 1.5 seconds before closing.
            Handler().postDelayed({
                finish()
            }, 1500)
            // Posted right away in every branch, before the delayed finish, so subscribers learn
            // of the login while this screen is still open.
            EventBus.getDefault().post(Events.LoginStateUpdate())

        } else if (CheckinNavigationUtil.isLoginFromCheckin()) {
            CheckinNavigationUtil.clearLoginFromCheckin()
            if(sccrmActive()){
                performLoginBySccrm()
            }
            showProgressDialog()
            Handler().postDelayed({
                navigateToCheckInStations()
                finish()
            }, 1500)
            EventBus.getDefault().post(Events.LoginStateUpdate())
        } else {
            // Neither navigation flag was set, so the profile view is shown instead of the
            // progress dialog, and the screen still closes after 1500 ms.
            showProfileView()
            Handler().postDelayed({
                finish()
            }, 1500)
            EventBus.getDefault().post(Events.LoginStateUpdate())
        }
    }


    private fun navigateToCheckInStations() {
        val intent = Intent(this, CheckInStationsActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToSignInSuccess() {
        val intent = Intent(this, SignInSuccess::class.java)
        startActivity(intent)
    }



    private fun makeCheckedInFamilyCall() {
        // Built fresh on each success. The provider reports states through the callback: Loading
        // runs the empty loading(), Success is ignored, and Error is only logged under the tag
        // "FAILED".
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val checkedInProvider = CheckedInFamilyProvider(ConnectivityChecker(connectivityManager))
        checkedInProvider.requestData { checkedInState ->
            when (checkedInState) {
                is CallState.Loading -> loading()
                is CallState.Success<*> -> {
                }
                is CallState.Error -> failed(checkedInState.error)
            }
        }
    }

    private fun loading() {

    }

    private fun failed(error: String) {
        Log.e("FAILED", "Errors: $error ")
    }

    override fun dismissProgressDialog() {

        // Dismisses only a dialog that exists and is showing, so calling this when no dialog was
        // created does nothing.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    override fun showProgressDialog() {

        // With a null progressDialog, the safe call skips showing anything.
        progressDialog?.show()
    }

    private fun performingLogin() {
        Logging.i(getString(R.string.performing_login))

    }

    private fun showError(message: String) {
        dismissProgressDialog()
        Logging.i(getString(R.string.error_finding_matched_users))
        Logging.i("Error message: $message")
        // The toast text is fixed whatever message arrives; the message itself only reaches the
        // log.
        Toast.makeText(this, "Error Logging In. Please try again later", Toast.LENGTH_LONG).show()

    }

    private fun showPasswordError(message: String) {
        dismissProgressDialog()
        Logging.i("Error message: $message")
        // The same applies here: every reset failure shows this one text, whatever the message
        // says.
        Toast.makeText(this, "No user with that username found.", Toast.LENGTH_LONG).show()

    }

    //region -- Dispatch Touch Event --
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {


        return super.dispatchTouchEvent(ev)
    }
    //endregion

    //region -- Exit Dialog --
    private fun exitDialog() {
        val intent = Intent(this, ExitActivity::class.java)
        startActivity(intent)

    }
    //endregion

    //region -- Demo App --
    internal fun demoAppSetup() {


    }
    //endregion

    //region -- Gesture Listener --
    override fun onDown(ev: MotionEvent): Boolean {
        // Like the other gesture callbacks in this region, this returns false and consumes
        // nothing.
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
    //endregion

}
