/*
 * Collects a new person's name, gender, birthday and address, sends them to SignUpViewModel, and
 * moves on to a success or failure screen depending on the view state it gets back. The caller
 * supplies the email, the phone and two class-name strings as intent extras. The success string is
 * resolved with Class.forName. Failure always opens SignInFailure and passes both strings along so
 * that screen can continue the flow. The chosen birthday lives in a single Calendar that survives
 * recreation through the saved-instance bundle, and onResume reattaches the date listener to any
 * picker the fragment manager restored.
 */
package mb.android.kits.ministryid.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmSigninFullFormMinidBinding
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar

import mb.android.kits.ministryid.entities.AddPersonResult
import mb.android.kits.ministryid.entities.Gender
import mb.android.kits.ministryid.network.request.AddPersonRequest
import mb.android.kits.ministryid.viewmodels.SignUpViewModel
import mb.android.kits.ministryid.viewmodels.SignUpViewState
import mb.android.kits.ministryid.widgets.NoPaddingArrayAdapter
import mb.android.kits.sccrm.signin.entities.PermissionsContainer

class SignInFullFormActivityMinId : AppCompatActivity() {

    companion object {

        const val EMAIL_KEY = "EMAIL_KEY"
        const val PHONE_KEY = "PHONE_KEY"

        const val INTENT_PERMS = "INTENT_PERMS"

        const val BIRTHDAY_PICKER_TAG = "birthdayPicker"
        const val SELECTED_BIRTHDAY_KEY = "BIRTHDAY_KEY"

        /**
         * loadActivitySuccess must be a fully qualified activity class name, because
         * accountLinkedSuccess passes it to Class.forName. The literal extra keys used here must
         * match the ones read in onCreate and written in signInFailed.
         */
        fun launchSignInFullFormActivity(
            context: Context,
            email: String,
            phone: String,
            loadActivitySuccess: String,
            loadActivityFailure: String,
        ) {
            val intent = Intent(context, SignInFullFormActivityMinId::class.java).apply {
                putExtra(EMAIL_KEY, email)
                putExtra(PHONE_KEY, phone)
                putExtra("INTENT_LOAD_ACTIVITY_SUCCESS", loadActivitySuccess)
                putExtra("INTENT_LOAD_ACTIVITY_FAILURE", loadActivityFailure)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Nullable, so every view access goes through ?. and is skipped rather than failing when the
     * binding is absent.
     */
    private var binding: ActivitySccrmSigninFullFormMinidBinding? = null

    private lateinit var viewModel: SignUpViewModel

    lateinit var loadActivityFailure: String
    lateinit var loadActivitySuccess: String

    /**
     * Index 0 is the placeholder. getGenderId maps spinner positions in this list, so reordering
     * it changes the ids that are sent.
     */
    val listOfgenders = listOf("Select a gender").plus(Gender.genders)

    private var passedEmail = ""
    private var passedCell = ""

    /**
     * Starts at the current date. It is mutated in place, never replaced, so the picker, the
     * listener and the saved state all work on the same object.
     */
    private val initialBirthdaySelection = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySccrmSigninFullFormMinidBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        supportActionBar?.hide()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundMinId)

        // A missing extra becomes an empty string instead of leaving the lateinit property
        // uninitialised.
        loadActivityFailure = intent.getStringExtra("INTENT_LOAD_ACTIVITY_FAILURE").orEmpty()
        loadActivitySuccess = intent.getStringExtra("INTENT_LOAD_ACTIVITY_SUCCESS").orEmpty()
        //region get passed parameters
        passedEmail = intent.getStringExtra(EMAIL_KEY).orEmpty()
        passedCell = intent.getStringExtra(PHONE_KEY).orEmpty()
        //endregion

        setupUIListeners()
        // Each call appends another " *" to the titles, so this runs once per creation.
        setRequiredFields()
        setupViewModel()
        binding?.nextBtn?.isEnabled = true

        binding?.ministryoneClose?.setOnClickListener {
            finish()
        }
    }

    /**
     * birthdayListener captures this activity instance. A picker recreated after rotation holds no
     * listener until it is looked up by the same tag that show used and rebound here.
     */
    override fun onResume() {
        super.onResume()
        // Rebind the listener to a picker restored by the fragment manager
        val birthdayPicker = supportFragmentManager
            .findFragmentByTag(BIRTHDAY_PICKER_TAG) as DatePickerDialog?

        birthdayPicker?.setOnDateSetListener(birthdayListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("INTENT_LOAD_ACTIVITY_FAILURE", loadActivityFailure)
        outState.putString("INTENT_LOAD_ACTIVITY_SUCCESS", loadActivitySuccess)
        // Calendar is Serializable, so it can go in the bundle directly. A reopened picker then
        // starts at the date the user last chose.
        outState.putSerializable(SELECTED_BIRTHDAY_KEY, initialBirthdaySelection)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        loadActivityFailure = savedInstanceState.getString("INTENT_LOAD_ACTIVITY_FAILURE").orEmpty()
        loadActivitySuccess = savedInstanceState.getString("INTENT_LOAD_ACTIVITY_SUCCESS").orEmpty()

        (savedInstanceState.getSerializable(SELECTED_BIRTHDAY_KEY) as Calendar?)?.let {
            // Copies only year, month and day into the existing Calendar, because the property is
            // a val. The time-of-day fields keep their current values.
            initialBirthdaySelection.set(
                it.get(Calendar.YEAR),
                it.get(Calendar.MONTH),
                it.get(Calendar.DAY_OF_MONTH)
            )
        }
    }
    private fun setRequiredFields(){
        binding?.FirstNameTitle?.let { view ->
            markRequiredInRed(view)
        }
        binding?.LastNameTitle?.let { view ->
            markRequiredInRed(view)
        }
    }

    /**
     * For a title "First Name", start is 10 and the red span covers characters 10 to 12, which is
     * just " *". The original text keeps its own styling.
     */
    private fun markRequiredInRed(view: TextView) {
        val sb = SpannableStringBuilder()
        sb.append(view.text)

        val red = ForegroundColorSpan(Color.RED)
        val start = sb.length
        sb.append(" *")
        sb.setSpan(red, start, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        view.text = SpannedString(sb)
    }

    private fun setupBirthdayDatePicker() {
        val accentColor = resources.getColor(R.color.accentColor)

        // The picker opens at the last chosen date. maxDate is set to now, so future birthdays
        // cannot be picked.
        DatePickerDialog.newInstance(
            birthdayListener,
            initialBirthdaySelection
        ).apply {
            setAccentColor(accentColor)
            setCancelColor(accentColor)
            setOkColor(accentColor)
            vibrate(true)
            showYearPickerFirst(true)
            version = DatePickerDialog.Version.VERSION_2
            maxDate = Calendar.getInstance()
            show(supportFragmentManager, BIRTHDAY_PICKER_TAG)
        }
    }

    /**
     * The month from the picker is zero-based, as in Calendar. Picking 5 March 2001 gives month 2,
     * stores 2001/2/5, and shows "3/5/2001". handleNextClick sends this text as dateBirth.
     */
    val birthdayListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            initialBirthdaySelection.set(year, month, day)
            binding?.birthInput?.setText("${month + 1}/$day/$year")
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

    /**
     * The adapter gets a mutable copy, so the shared listOfgenders is never changed through it.
     */
    private fun setupSpinnerData(spinner: AppCompatSpinner, spinnerStringsList: List<String>) {
        spinner.adapter = NoPaddingArrayAdapter(
            context = this,
            layoutId = android.R.layout.simple_spinner_item,
            items = spinnerStringsList.toMutableList(),
            textColor = Color.WHITE
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(this).get(SignUpViewModel::class.java)

        // The !! assumes the LiveData never emits null. A null state would throw here.
        viewModel.viewState.observe(this) {
            viewStateChanged(it!!)
        }
    }

    /**
     * Both SignUpCallSuccess and AccountsLinkedSuccess go through personAdded. An admin-note
     * success and a linking failure both end on the failure screen. States not listed are ignored.
     */
    private fun viewStateChanged(viewState: SignUpViewState) {
        when (viewState) {
            is SignUpViewState.SignUpCallInProgress -> {
                // Nothing to do while the call is in progress.
            }
            is SignUpViewState.ShowError -> {
                showError(
                    viewState.message
                )
            }
            is SignUpViewState.SignUpCallSuccess -> {
                personAdded(viewState.response)
            }
            is SignUpViewState.CreateAdminNoteSuccess -> {
                adminNoteCreated()
            }
            is SignUpViewState.AccountsLinkedFailure -> {
                failedLinkingNewlyCreatedAccount(viewState.message)
            }
            is SignUpViewState.AccountsLinkedSuccess -> {
                personAdded(viewState.perms)
            }
            else -> {}
        }
    }

    /**
     * Shows the server message only if it passes the length filter, otherwise a generic one, then
     * always moves to the failure screen.
     */
    private fun failedLinkingNewlyCreatedAccount(message: String) {
        if (errorMessageLengthFitsPolicy(message)) {
            Toast.makeText(
                this,
                message,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                this,
                "Error, please try again.",
                Toast.LENGTH_SHORT
            ).show()
        }
        signInFailed()
    }

    /**
     * Accepts messages of 2 to 299 characters that contain neither marker. For example, "x" or a
     * 300-character message returns false, and the generic text is shown instead.
     */
    private fun errorMessageLengthFitsPolicy(message: String): Boolean {
        //if its not too small or long, and doesn't contain BEGIN_OBJECT or STRING at path, its a valid alert
        return !(message.length <= 1 || message.length >= 300 || message.contains("BEGIN_OBJECT") || message.contains(
            "STRING at path"
        ))
    }

    /**
     * The success screen receives the mapped permissions under INTENT_PERMS. With
     * FLAG_ACTIVITY_NO_HISTORY it leaves no back-stack entry, overridePendingTransition(0, 0)
     * removes the switch animation, and this form finishes.
     */
    private fun accountLinkedSuccess(perms: AddPersonResult) {
        startActivity(
            Intent(
                this,
                Class.forName(loadActivitySuccess)
            ).apply {
                putExtra(INTENT_PERMS, mapPerms(perms))
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            })
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Copies the five identity and session fields from the add-person result. The final
     * constructor argument is fixed to false.
     */
    private fun mapPerms(perms: AddPersonResult): PermissionsContainer {
        return PermissionsContainer(
            fname = perms.fname,
            lname = perms.lname,
            uid = perms.uid,
            session_id = perms.session_id,
            org_name = perms.org_name,
            false
        )
    }

    /**
     * Success requires both a positive uid and a non-empty session_id. For example, uid 0 with a
     * valid session id still goes to the failure screen.
     */
    private fun personAdded(response: AddPersonResult) {
        if (response.uid > 0 && response.session_id.isNotEmpty()) {
            accountLinkedSuccess(response)
        } else {
            signInFailed()
        }

        finish()
    }

    /**
     * Creating an admin note is treated as the end of an unsuccessful sign-in.
     */
    private fun adminNoteCreated() {
        signInFailed()
    }

    /**
     * Forwards both class names so SignInFailure can send the user on to the same destinations.
     * NO_HISTORY keeps the failure screen off the back stack.
     */
    private fun signInFailed() {

        startActivity(
            Intent(
                this,
                SignInFailure::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                putExtra("INTENT_LOAD_ACTIVITY_SUCCESS", loadActivitySuccess)
                putExtra("INTENT_LOAD_ACTIVITY_FAILURE", loadActivityFailure)
            }
        )
        finish()
    }

    private fun showError(mesage: String) {
        Toast.makeText(
            this,
            mesage,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Only the first and last names are validated. Blank optional fields are sent as empty
     * strings, and the gender may be null.
     */
    private fun handleNextClick() {
        val firstName = binding?.FirstNameInput?.text?.toString().orEmpty()
        val lastName = binding?.LastNameInput?.text?.toString().orEmpty()

        if (firstName.isEmpty() || lastName.isEmpty()) {
            Toast.makeText(this, "First name and Last name are required", Toast.LENGTH_SHORT)
                .show()
            return
        }

        val newUser = AddPersonRequest(
            mail = passedEmail,
            cell = passedCell,
            fname = firstName,
            lname = lastName,
            male = getGenderId(),
            dateBirth = binding?.birthInput?.text?.toString().orEmpty(),
            address = binding?.addressInput?.text?.toString().orEmpty(),
            city = binding?.cityInput?.text?.toString().orEmpty(),
            state = binding?.stateInput?.text?.toString().orEmpty(),
            zipcode = binding?.zipInput?.text?.toString().orEmpty()
        )

        // The result does not come back from this call. It arrives later as a view state through
        // the observer set in setupViewModel.
        viewModel.addPerson(newUser)
    }

    /**
     * Position 1 sends 1 and position 2 sends 0. The placeholder at position 0, or no selection at
     * all, sends null.
     */
    private fun getGenderId(): Int? {
        return when (binding?.genderSpinner?.selectedItemPosition) {
            1 -> 1
            2 -> 0
            else -> null  // null for "Select a gender" or any other selection
        }
    }
}
