/*
 * Collects a new person's name, gender, address and birthday, adds the email and phone passed in
 * the launching Intent, and submits them through SignUpViewModel.addPerson. The view model answers
 * on its viewState LiveData, and viewStateChanged routes each state to a toast, the login-success
 * path or a failure screen. The chosen birthday lives in one Calendar that the date picker writes
 * and that is saved and restored across activity recreation. On success, flags held by
 * SignInNavigationUtil and CheckinNavigationUtil decide whether the screen closes after a delay,
 * opens the check-in stations, or shows the profile.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivitySccrmSigninFullFormBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Events
import com.norrevex.genesisapp.sccrm.checkin.CheckInStationsActivity
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import com.norrevex.genesisapp.utils.CheckinNavigationUtil
import com.norrevex.genesisapp.utils.SignInNavigationUtil
import mb.android.kits.ministryid.widgets.NoPaddingArrayAdapter
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

import mb.android.kits.sccrm.directory.entities.AddPersonResult
import mb.android.kits.sccrm.directory.entities.Gender
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.directory.viewModels.SignUpViewModel
import mb.android.kits.sccrm.directory.viewState.SignUpViewState

import org.greenrobot.eventbus.EventBus

class SignInFullFormActivity : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {

    private var mDetector: GestureDetector? = null
    private var binding: ActivitySccrmSigninFullFormBinding? = null
    private lateinit var viewModel: SignUpViewModel
    var SCREEN_NAME = "SCCRM - Sign In Full Form"
    /**
     * Index 0 is a placeholder, so each entry of Gender.genders sits one spinner position later
     * than in its own list; getGenderId depends on this offset.
     */
    val listOfgenders: List<String> = listOf("Select a gender") + Gender.genders
    /**
     * Stays empty when the launching Intent lacks the extra, and is then sent as-is in the
     * request.
     */
    private var passedEmail: String = ""
    private var passedCell: String = ""

    companion object {

        const val BIRTHDAY_PICKER_TAG = "birthdayPicker"
        const val SELECTED_BIRTHDAY_KEY = "BIRTHDAY_KEY"
        val EMAIL_KEY = "EMAIL_KEY"
        val PHONE_KEY = "PHONE_KEY"
        /**
         * Writes the extras under the same keys that onCreate reads back, so screens launching
         * this form should go through this helper.
         */
        fun launchSignInFullFormActivity(context: Context, email: String, phone: String) {
            val launchActivityIntent = Intent(context, SignInFullFormActivity::class.java)
            launchActivityIntent.putExtra(EMAIL_KEY, email)
            launchActivityIntent.putExtra(PHONE_KEY, phone)
            context.startActivity(launchActivityIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the setup calls below, since each of them reaches its
        // views through binding.
        binding = ActivitySccrmSigninFullFormBinding.inflate(LayoutInflater.from(this)).also {
            setContentView(it.root)
        }
        passedEmail = intent?.getStringExtra(EMAIL_KEY) ?: ""
        passedCell = intent?.getStringExtra(PHONE_KEY) ?: ""
        setupUIListeners()
        setRequiredFields()
        setupViewModel()
        setupPrivacyLink()
        demoAppSetup()
        binding?.nextBtn?.isEnabled = true
        // Closing here finishes the screen without submitting anything.
        binding?.ministryoneClose?.setOnClickListener { finish() }
    }

    private fun setRequiredFields() {
        binding?.FirstNameTitle?.let { markRequiredInRed(it) }
        binding?.LastNameTitle?.let { markRequiredInRed(it) }
    }

    /**
     * Appends " *" and colours only those two appended characters; for "First Name" (length 10)
     * the span covers 10 to 12. Each call adds another asterisk, so it should run once per view.
     */
    private fun markRequiredInRed(text: TextView) {
        val ssb = SpannableStringBuilder()
        ssb.append(text.text)
        val color = ForegroundColorSpan(Color.RED)
        val spanAt = ssb.length
        ssb.append(" *")
        ssb.setSpan(color, spanAt, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.text = SpannedString(ssb)
    }

    /**
     * Stores the picked date so the next picker opens on it, and shows it as M/D/YYYY with the
     * zero-based month shifted by one: year 1990, monthOfYear 0, day 5 gives "1/5/1990". This text
     * becomes dateBirth in the request.
     */
    val birthdayListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        initialBirthdaySelection.set(year, monthOfYear, dayOfMonth)
        binding?.birthInput?.setText("${monthOfYear + 1}/$dayOfMonth/$year")
    }

    /**
     * A new dialog is built on each tap of the birth field, opening on the last stored selection.
     */
    private fun setupBirthdayDatePicker() {

        val customColor = resources.getColor(R.color.container_primaryTint)
        val datePickerDialog = DatePickerDialog.newInstance(birthdayListener, initialBirthdaySelection)
        datePickerDialog.setAccentColor(customColor)
        datePickerDialog.setCancelColor(customColor)
        datePickerDialog.setOkColor(customColor)
        datePickerDialog.vibrate(true)
        datePickerDialog.showYearPickerFirst(true)
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2)
        // Caps the picker at the current date, so a future birthday cannot be chosen.
        datePickerDialog.setMaxDate(Calendar.getInstance())
        // The tag lets onResume find this dialog again after recreation.
        datePickerDialog.show(
            supportFragmentManager,
            BIRTHDAY_PICKER_TAG
        )
    }

    private fun setupUIListeners() {
        binding?.nextBtn?.setOnClickListener {
            handleNextClick()
        }
        binding?.genderSpinner?.let { setupSpinnerData(it, listOfgenders) }
        binding?.birthInput?.setOnClickListener {
            setupBirthdayDatePicker()
        }
    }

    private fun setupSpinnerData(targetView: AppCompatSpinner, spinnerStringsList: List<String>) {
        val adapter: NoPaddingArrayAdapter<String> =
            NoPaddingArrayAdapter(
                this, android.R.layout.simple_spinner_item, spinnerStringsList,
                -1
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        targetView.adapter = adapter as SpinnerAdapter
    }

    private fun setupViewModel() {
        // The view model is scoped to this activity, so it survives configuration changes, and the
        // observer only fires while the activity is active.
        viewModel = ViewModelProviders.of(this).get(SignUpViewModel::class.java)
        viewModel.viewState.observe(this, Observer { viewStateChanged(it) })
    }

    /**
     * Starts at today's date. It is declared below birthdayListener, but the listener reads it
     * only when invoked, after construction has finished.
     */
    private val initialBirthdaySelection: Calendar = Calendar.getInstance()

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(SELECTED_BIRTHDAY_KEY, initialBirthdaySelection)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only year, month and day are copied into the existing Calendar, because the field is a
        // val shared with the listener and the picker setup.
        val birthdaySelection = savedInstanceState.getSerializable(SELECTED_BIRTHDAY_KEY) as Calendar?
        if (birthdaySelection != null) {
            initialBirthdaySelection.set(
                birthdaySelection[Calendar.YEAR],
                birthdaySelection[Calendar.MONTH],
                birthdaySelection[Calendar.DAY_OF_MONTH]
            )
        }
    }

    private fun viewStateChanged(viewState: SignUpViewState) {
        // The in-progress state changes nothing on screen, and an admin note success is routed to
        // the SignInFailure screen.
        when (viewState) {
            is SignUpViewState.SignUpCallInProgress -> {
            }
            is SignUpViewState.ShowError -> showError(viewState.message)
            is SignUpViewState.SignUpCallSuccess -> personAdded(viewState.response)
            is SignUpViewState.CreateAdminNoteSuccess -> adminNoteCreated()
            else -> {}
        }
    }

    private fun personAdded(response: AddPersonResult) {
        // Counts as success only with a positive uid and a non-blank session_id; anything else
        // shows SignUpFailure and closes this form.
        if (response.uid > 0 && !KitUtils.isNullOrEmptyOrWhitespace(response.session_id)) {
            loginSuccess()
        } else {
           startActivity(Intent(this, SignUpFailure::class.java))
            finish()
        }
    }

    private fun loginSuccess() {
        Logging.i("Login Success")
        // The login-state event is posted before navigation, whichever branch follows.
        EventBus.getDefault().post(Events.LoginStateUpdate())
        // The form flag is checked before the check-in flag, so if both are set only the form
        // branch runs. Each flag is cleared before use so a later login does not reuse it.
        if (SignInNavigationUtil.isLoginFromForm()) {
            SignInNavigationUtil.clearLoginFromForm()
            if (sccrmActive()) {
                performLoginBySccrm()
            }
            showProgressDialog()
            // A progress dialog stays up for 1500 ms before the screen closes; the Handler is
            // created on the main thread, so the delayed block runs there.
            Handler().postDelayed({ this.finish() }, 1500)
        } else if (CheckinNavigationUtil.isLoginFromCheckin()) {
            CheckinNavigationUtil.clearLoginFromCheckin()
            if (sccrmActive()) {
                performLoginBySccrm()
            }
            showProgressDialog()
            Handler().postDelayed({
                navigateToCheckInStations()
                finish()
            }, 1500)
        } else {
            showProfileView()
            finish()
        }
    }

    private fun navigateToCheckInStations() {
        val intent = Intent(this, CheckInStationsActivity::class.java)
        startActivity(intent)
    }

    private fun adminNoteCreated() {
        val signUpFailureIntent = Intent(this, SignInFailure::class.java)
        startActivity(signUpFailureIntent)
        finish()
    }

    private fun showError(message: String) {
        Logging.i(getString(R.string.error_finding_matched_users))
        Logging.i("Error message: $message")
        showToastWithMessage(message)
    }

    /**
     * Only first and last name are validated as non-blank; address, city, state, zip and birth
     * date go out as typed, even when empty.
     */
    private fun handleNextClick() {
        if (KitUtils.isNullOrEmptyOrWhitespace(binding?.FirstNameInput?.text?.toString())
            || KitUtils.isNullOrEmptyOrWhitespace(binding?.LastNameInput?.text?.toString())
        ) {
            showToastWithMessage("First name and Last name are required")
        } else {
            val addPersonRequest = AddPersonRequest(
                fname = binding?.FirstNameInput?.text.toString(),
                lname = binding?.LastNameInput?.text.toString(),
                male = getGenderId(),
                phoneCell = passedCell,
                mail = passedEmail,
                address = binding?.addressInput?.text.toString(),
                city = binding?.cityInput?.text.toString(),
                state = binding?.stateInput?.text.toString(),
                zipcode = binding?.zipInput?.text.toString(),
                dateBirth = binding?.birthInput?.text.toString()
            )
            // The result arrives asynchronously through viewStateChanged, not as a return value.
            viewModel.addPerson(addPersonRequest)
        }
    }

    // Position 0 is the "Select a gender" placeholder
    private fun getGenderId(): Int? {
        // Feeds the request's male field: position 1 gives 1, position 2 gives 0, and the
        // placeholder or any later position gives null.
        return when (binding?.genderSpinner?.selectedItemPosition) {
            1 -> 1
            2 -> 0
            else -> null
        }
    }

    private fun setupPrivacyLink() {
        // Without this movement method, link spans in the privacy text would not respond to taps.
        binding?.privacyText?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsForScreen()
        // After recreation the picker fragment is found by its tag and pointed at this instance's
        // listener, so a date picked there updates the current binding.
        val dpd = supportFragmentManager.findFragmentByTag(BIRTHDAY_PICKER_TAG) as DatePickerDialog?
        dpd?.setOnDateSetListener(birthdayListener)
    }

    private fun logAnalyticsForScreen() {
        // Analytics failures are logged and swallowed so they cannot break resuming the screen.
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.SIGN_UP)
            trackScreenView(SCREEN_NAME)
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun exitDialog() {
        startActivity(Intent(this, ExitActivity::class.java))
    }

    /**
     * These gesture callbacks consume nothing: each one that returns a Boolean returns false, and
     * the others do nothing.
     */
    override fun onDown(e: MotionEvent): Boolean = false

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onShowPress(e: MotionEvent) {}

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    internal fun demoAppSetup() {}

}
