/*
 * Collects the details of a new check-in entry and submits them either as a visitor or as a full
 * person. The relationship spinner shapes the form. Index 0 hides the fields, index 1 shows only
 * name and badge-note fields for a visitor, and any other index shows the full form. On Next, a
 * visitor goes straight to CurrentCheckinManager. A full person first needs a family id: the
 * cached or fetched person's fid is used, or a family is created before
 * AddPersonViewModel.addPerson runs. The view model's view state then drives the progress dialog,
 * error toasts and, on success, the photo upload and closing of the screen.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivitySccrmCheckinAddPersonBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.setButtonColor
import com.norrevex.genesisapp.profile.PhotoPicker
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import mb.android.kits.ministryid.widgets.NoPaddingArrayAdapter
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.viewModels.AddPersonViewModel
import mb.android.kits.sccrm.checkin.viewStates.AddPersonViewState
import mb.android.kits.sccrm.directory.CreateFamilyProvider
import mb.android.kits.sccrm.directory.CreateFamilyResult
import mb.android.kits.sccrm.directory.GetPersonProvider
import mb.android.kits.sccrm.directory.entities.AddPersonResult
import mb.android.kits.sccrm.directory.entities.Gender
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.entities.Relationship
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.directory.net.request.CreateFamilyRequest
import mb.android.kits.sccrm.directory.net.request.UID
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.utils.SharedPreferencesUtil
import org.threeten.bp.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CheckInAddPersonActivity : NonTemplateBaseActivity(), GestureDetector.OnGestureListener {

    private lateinit var viewModel: AddPersonViewModel
    /**
     * Nullable and only set in onCreate; every access goes through a safe call, so any use before
     * inflation does nothing instead of throwing.
     */
    private var binding: ActivitySccrmCheckinAddPersonBinding? = null
    private var mDetector: GestureDetector? = null

    /**
     * Index 0 of both lists is a placeholder, so real choices start at index 1; isVisitor and
     * getGenderId depend on these positions.
     */
    val listOfrelationships = listOf("Select an option") + Relationship.realtionships
    val listOfgenders = listOf("Select a gender") + Gender.genders
    /**
     * Position chosen in the relationship spinner; 1 marks a visitor. It is kept across onStart so
     * the listener setup can restore the previous choice.
     */
    var familySelectedPosition = 0
    /**
     * Text of the chosen relationship entry, sent as the relationship in AddPersonRequest; it
     * holds the placeholder text while position 0 is selected.
     */
    var selectedRelationship: String = ""

    /**
     * Built at the top of setupUIListeners, before any EditText.setTitleViews call reads it;
     * reading it earlier would throw for an uninitialized lateinit.
     */
    private lateinit var colorList: ColorStateList

    /**
     * Source of the family id (fid) that decides whether a new family must be created before the
     * person.
     */
    var person: GetPersonResult? = null
    var path: String? = null
    var height = 0
    var width = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySccrmCheckinAddPersonBinding.inflate(LayoutInflater.from(this))
        binding?.let {
            setContentView(it.root)
        }
        // The observer is registered here, before any user action can call addPerson, so no view
        // state is missed.
        setupViewModel()
        demoAppSetup()
        setupRoundImageView()
    }

    override fun onStart() {
        super.onStart()
        setupTheme()
        setupUIListeners()
        // Runs on every start, so a missing fid is looked up again each time the screen returns to
        // the foreground.
        ensurePerson()

        // Sets the initial Next state from the current field contents; afterwards updateNextButton
        // keeps it in sync.
        binding?.nextBtn?.isEnabled = validData()
        binding?.nextBtn?.setElevation(KitUtils.convertDpToPixel(5f, this).toFloat())
    }

    /**
     * Uses the person already in memory, otherwise the one stored in shared preferences
     * (GetPersonResult() is the default passed to the lookup), then fetches from the network if no
     * usable fid is present.
     */
    private fun ensurePerson() {
        person = person
            ?: SharedPreferencesUtil.getFromSharedPreferences(
                SharedPreferencesUtil.getSharedPreferences(),
                GetPersonResult()
            )

        // Only a null or zero fid triggers a fetch here. A negative fid is kept, but
        // checkForFamily treats any fid not above zero as missing and creates a family.
        person?.let {
            if (it.fid == null || it.fid == 0) {
                //Need to perform call to get their FID
                loadPerson()
            }
        } ?: run {
            //Need to perform call to get their FID
            loadPerson()
        }
    }

    /**
     * Does nothing when the connectivity service is not a ConnectivityManager. Only Success
     * replaces person; loading and error states leave it unchanged, so checkForFamily falls back
     * to creating a family if the fid is still missing.
     */
    private fun loadPerson() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            GetPersonProvider(ConnectivityChecker(connectivityManager)).requestData {
                when (it) {
                    is CallState.Success -> {
                        person = it.data
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupTheme() {
        // Backgrounds and text colors are overridden only for a dark theme; a light theme keeps
        // the layout's own colors, while the Next button is styled in both cases.
        if (!Config.themeColors.isLightTheme) {
            binding?.headerLinearLayout?.setBackgroundColor(Config.themeColors.backgroundColor)
            binding?.scrollView?.setBackgroundColor(Config.themeColors.backgroundColor)
            binding?.sccrmAddPerson?.setBackgroundColor(Config.themeColors.backgroundColor)
            binding?.addPerson?.setTextColor(Config.themeColors.primaryTextColor)
            binding?.checkInTitle?.setTextColor(Config.themeColors.primaryTextColor)
            binding?.rootAddPerson?.setBackgroundColor(Config.themeColors.backgroundColor)
            binding?.addPhotoTitle?.setTextColor(Config.themeColors.secondaryTextColor)
        }
        binding?.nextBtn?.let { setButtonColor(this, it) }
    }

    private fun setupUIListeners() {
        // Must come before the setTitleViews calls below, which apply this list as the EditText
        // tint.
        colorList = createEditTextColorStateList()
        binding?.cancelButton?.setOnClickListener { finish() }

        binding?.checkInTitle?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.addPerson?.setTextColor(Config.themeColors.primaryTextColor)

        setupSpinnerData(binding?.relationshipSpinner, listOfrelationships)
        // Reads the gender choice before the adapter is replaced, then reapplies it.
        // coerceAtLeast(0) turns an invalid position (-1, such as when no adapter is set yet) into
        // the placeholder.
        val genderPosition = (binding?.genderSpinner?.selectedItemPosition ?: 0).coerceAtLeast(0)
        setupSpinnerData(binding?.genderSpinner, listOfgenders)
        binding?.genderSpinner?.setSelection(genderPosition)
        // Restores the relationship selection and attaches the listener that shows or hides form
        // fields.
        setupGenderSpinnerListener()

        binding?.birthInput?.setOnClickListener {
            setupBirthdayDatePicker()
        }

        binding?.relationshipTitle?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.relationshipSpinner?.setTitleViews(binding?.relationshipTitle, binding?.relationshipSpinnerUnderline)

        binding?.genderTitle?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.genderSpinner?.setTitleViews(binding?.genderTitle, binding?.genderSpinnerUnderline)

        binding?.badgeNoteInput?.setTitleViews(binding?.badgeNoteTitle)

        binding?.firstNameInput?.setTitleViews(binding?.firstNameTitle)

        binding?.lastNameInput?.setTitleViews(binding?.lastNameTitle)

        binding?.emailInput?.setTitleViews(binding?.emailTitle)

        binding?.phoneInput?.setTitleViews(binding?.phoneTitle)

        binding?.birthInput?.setTitleViews(binding?.birthTitle)

        binding?.profileFab?.setOnClickListener {
            PhotoPicker.show(this)
        }

        binding?.photoAdd?.setOnClickListener {
            PhotoPicker.show(this)
        }


        // Next never submits directly; checkForFamily first decides which family id to use.
        binding?.nextBtn?.setOnClickListener {
            checkForFamily()
        }
    }

    /**
     * Called on every keystroke and focus change of the text fields, so the button tracks
     * validData continuously.
     */
    private fun updateNextButton() {
        binding?.nextBtn?.isEnabled = validData()
        binding?.nextBtn?.setElevation(KitUtils.convertDpToPixel(5f).toFloat())
    }

    /**
     * Example: fid 42 calls createPerson(42). An fid of 0, a negative fid or a null fid calls
     * createFamily. With no person at all, only an error toast appears.
     */
    private fun checkForFamily() {
        person?.let { currentPerson ->
            currentPerson.fid?.let {
                if (it > 0) {
                    createPerson(it)
                } else {
                    createFamily()
                }
            } ?: run {
                createFamily()
            }
        } ?: run {
            showError("There was an error creating this person. Please try again later")
        }
    }

    /**
     * Creates a family for the current user's UID from SccrmSettings, then continues with
     * createPerson using the new fid. Nothing happens if the connectivity service is not a
     * ConnectivityManager.
     */
    private fun createFamily() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            val sccrmSettings = SccrmSettings.load(this)
            CreateFamilyProvider(
                ConnectivityChecker(connectivityManager),
                CreateFamilyRequest(UID(sccrmSettings.currentUserUID))
            ).requestData {
                when (it) {
                    CallState.Loading -> {
                        showLoadingIndicator()
                    }
                    is CallState.Success<CreateFamilyResult> -> {
                        createPerson(it.data.fid)
                    }
                    is CallState.Error -> {
                        // showError does not display this message; its toast text is fixed.
                        showError(it.error)
                    }
                }
            }
        }
    }

    private fun createPerson(fid: Int) {
        // Closes the progress dialog that createFamily's Loading state may have opened before this
        // call.
        dismissProgressDialog()

        // Visitors skip the network request entirely: the fid is not used, and only first and last
        // name are required.
        if (isVisitor()) {

            binding?.firstNameInput?.text?.let {
                if (it.isNullOrBlank()) return
            } ?: run { return }

            binding?.lastNameInput?.text?.let {
                if (it.isNullOrBlank()) return
            } ?: run { return }

            val firstName = binding?.firstNameInput?.text
            val lastName = binding?.lastNameInput?.text
            val badgeNote = binding?.badgeNoteInput?.text
            CurrentCheckinManager.addVisitor(
                firstName.toString(),
                lastName.toString(),
                badgeNote.toString()
            )
            // The screen closes right after the visitor is handed to CurrentCheckinManager; no
            // view state is involved on this path.
            finish()
            return
        }

        val firstname = binding?.firstNameInput?.text
        val lastname = binding?.lastNameInput?.text
        val phone = binding?.phoneInput?.text
        val dob = binding?.birthInput?.text
        val email = binding?.emailInput?.text
        // Repeats the validData checks, in case the button state lags behind the fields.
        if (firstname.isNullOrBlank() || lastname.isNullOrBlank() || phone.isNullOrBlank() ||
            dob.isNullOrBlank() || email.isNullOrBlank()
        ) {
            showToastWithMessage("Please fill in all fields")
            return
        }
        // Null when the gender spinner is on its placeholder, so the request is sent without a
        // gender value.
        val gender: Int? = getGenderId()
        // The email doubles as the username. The date of birth is sent as the text shown in the
        // birth field, which is MM/dd/yyyy when it comes from the date picker.
        val person = AddPersonRequest(
            fname = firstname.toString(),
            lname = lastname.toString(),
            male = gender,
            phoneCell = phone.toString(),
            mail = email.toString(),
            dateBirth = dob.toString(),
            username = email.toString(),
            fid = fid,
            relationship = selectedRelationship
        )

        // The outcome arrives through the view state observed in setupViewModel, not as a return
        // value.
        viewModel.addPerson(person)
    }

    /**
     * Mirrors the visible form. Visitors need only first and last name; everyone else needs all
     * five text fields to be non-blank. Gender and photo are never required.
     */
    private fun validData(): Boolean {

        if (isVisitor()) {
            if (binding?.firstNameInput?.text.isNullOrBlank()) {
                return false
            }

            if (binding?.lastNameInput?.text.isNullOrBlank()) {
                return false
            }
            return true
        }

        if (binding?.firstNameInput?.text.isNullOrBlank()) {
            return false
        }

        if (binding?.lastNameInput?.text.isNullOrBlank()) {
            return false
        }

        if (binding?.phoneInput?.text.isNullOrBlank()) {
            return false
        }

        if (binding?.birthInput?.text.isNullOrBlank()) {
            return false
        }

        if (binding?.emailInput?.text.isNullOrBlank()) {
            return false
        }


        return true
    }

    /**
     * Maps spinner position to the request value: position 1 gives 1, position 2 gives 0, and the
     * placeholder (0) or any other position gives null.
     */
    private fun getGenderId(): Int? {
        return when (binding?.genderSpinner?.selectedItemPosition) {
            1 -> 1
            2 -> 0
            else -> {
                null
            }
        }
    }

    /**
     * Position 1 is the first entry after the relationship placeholder.
     */
    private fun isVisitor(): Boolean {
        return familySelectedPosition == 1
    }

    /**
     * Perform upload photo after creating user
     */
    private fun performUpload(uid: String) {
        // Posting defers the upload until the current main-thread callback returns. Because
        // finishAddPersonProccess calls finish() right after this, finish() is requested before
        // uploadImage runs.
        Handler(Looper.getMainLooper()).post {
            viewModel.uploadImage(uid)
        }
    }

    /**
     * Parses the birth field back into a date for the picker's starting point. Example:
     * "03/15/1990" has its first slash at 2, so the month is "03"; the day runs from 3 to the
     * slash found from index 3 (5), giving "15"; the year starts after the slash searched from
     * index 5, giving "1990". Blank text, "Select date" or text of six characters or fewer returns
     * today.
     */
    private fun getDateFromText(textMonthAndDay: String): LocalDate {
        var date: LocalDate
        if (
            !KitUtils.isNullOrEmptyOrWhitespace(textMonthAndDay) &&
            textMonthAndDay != "Select date" &&
            textMonthAndDay.length > 6 &&
            textMonthAndDay.contains("/")
        ) {
            try {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)

                var strMonth =
                    textMonthAndDay.substring(0, textMonthAndDay.indexOf("/"))
                val strDay = textMonthAndDay.substring(
                    textMonthAndDay.indexOf("/") + 1,
                    textMonthAndDay.indexOf("/", 3)
                )

                val strYear = textMonthAndDay.substring(
                    textMonthAndDay.indexOf("/", textMonthAndDay.indexOf("/") + 3) + 1,
                    textMonthAndDay.length
                )
                date = LocalDate.of(strYear.toInt(), strMonth.toInt(), strDay.toInt())
            } catch (e: Exception) {
                // Any parse failure, such as a non-numeric part or an impossible day like 02/31,
                // also falls back to today.
                return LocalDate.now()
            }
        } else {
            date = LocalDate.now()
        }
        return date
    }

    private fun setupBirthdayDatePicker() {
        val localDate =
            getDateFromText(binding?.birthInput?.text.toString())

        // DatePickerDialog takes a zero-based month, hence monthValue - 1: a March birth date
        // opens with month 2.
        val datePickerDialog = DatePickerDialog(
            this,
            { view, year, month, dayOfMonth ->

                val calendar = Calendar.getInstance()
                // The picker's month is already zero-based, and so is Calendar's, so it is passed
                // through unchanged.
                calendar.set(year, month, dayOfMonth)

                // The fixed US locale and MM/dd/yyyy pattern keep the digits in the slash form
                // that getDateFromText parses back. Example: 15 March 1990 becomes "03/15/1990".
                val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)

                val formattedDate = format.format(calendar.time)

                binding?.birthInput?.setText(formattedDate)
            },
            localDate.year, localDate.monthValue - 1, localDate.dayOfMonth
        )

        // Dialog buttons exist only after show(), so the color changes must come after it.
        datePickerDialog.show()
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
            .setTextColor(Config.themeColors.actionColor)
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            .setTextColor(Config.themeColors.actionColor)
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            .setTextColor(Config.themeColors.actionColor)

        datePickerDialog.setTitle("Select date")
    }

    /**
     * A null spinner is ignored. The adapter draws items in the theme's primary text color and
     * uses the platform's standard item and dropdown layouts.
     */
    private fun setupSpinnerData(spinner: AppCompatSpinner?, spinnerStringsList: List<String>) {
        spinner ?: return

        val spinnerAdapter =
            NoPaddingArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                spinnerStringsList,
                Config.themeColors.primaryTextColor
            )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = spinnerAdapter
    }

    /**
     * setSelection runs before the listener is attached, so the earlier relationship choice is
     * shown again when the screen restarts.
     */
    private fun setupGenderSpinnerListener() {
        binding?.relationshipSpinner?.setSelection(familySelectedPosition)
        binding?.relationshipSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stored before the checks below, so isVisitor reflects this selection.
                    familySelectedPosition = position
                    selectedRelationship = parent?.adapter?.getItem(position) as String
                    // The placeholder hides every field, including the badge note, leaving only
                    // the spinner to choose from.
                    if (position <= 0 && familySelectedPosition <= 0) {
                        setAllFormViewsVisibility(View.GONE)

                        binding?.badgeNoteTitle?.visibility = View.GONE
                        binding?.badgeNoteInput?.visibility = View.GONE
                        return
                    }
                    Log.d(TAG, "Selected: ${parent?.adapter?.getItem(position)}")

                    if (isVisitor()) {
                        // Hides everything first, then reveals only the visitor fields, so no
                        // full-form field stays visible after switching from another relationship.
                        setAllFormViewsVisibility(View.GONE)
                        binding?.firstNameTitle?.visibility = View.VISIBLE
                        binding?.firstNameInput?.visibility = View.VISIBLE
                        binding?.lastNameTitle?.visibility = View.VISIBLE
                        binding?.lastNameInput?.visibility = View.VISIBLE

                        binding?.badgeNoteTitle?.visibility = View.VISIBLE
                        binding?.badgeNoteInput?.visibility = View.VISIBLE
                    } else {
                        // The badge note is hidden for non-visitors; setAllFormViewsVisibility
                        // does not cover it, so it is set separately in each branch.
                        setAllFormViewsVisibility(View.VISIBLE)

                        binding?.badgeNoteTitle?.visibility = View.GONE
                        binding?.badgeNoteInput?.visibility = View.GONE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Covers the full-form fields, the gender spinner and the photo area, but not the relationship
     * spinner or the badge-note views.
     */
    private fun setAllFormViewsVisibility(visible: Int) {
        binding?.additionalInfo?.visibility = visible
        binding?.firstNameTitle?.visibility = visible
        binding?.firstNameInput?.visibility = visible
        binding?.lastNameTitle?.visibility = visible
        binding?.lastNameInput?.visibility = visible
        binding?.emailTitle?.visibility = visible
        binding?.emailInput?.visibility = visible
        binding?.phoneTitle?.visibility = visible
        binding?.phoneInput?.visibility = visible
        binding?.birthTitle?.visibility = visible
        binding?.birthInput?.visibility = visible
        binding?.genderSpinner?.visibility = visible
        binding?.genderSpinnerUnderline?.visibility = visible
        binding?.genderTitle?.visibility = visible
        binding?.profileFab?.visibility = visible
        binding?.photoAdd?.visibility = visible
        binding?.addBackground?.visibility = visible
        binding?.addPhotoTitle?.visibility = visible
    }

    /**
     * Returns early, leaving the spinner unstyled, if either the title or the underline is
     * missing. Focusable in touch mode lets a tap give the spinner focus, which triggers the
     * colors below.
     */
    private fun AppCompatSpinner.setTitleViews(
        title: AppCompatTextView?,
        spinnerUnderlineView: View?
    ) {
        title ?: return
        spinnerUnderlineView ?: return

        isFocusableInTouchMode = true
        isFocusable = true

        setOnFocusChangeListener { view, b ->
            focusChangedSpinner(view, b, spinnerUnderlineView, title)
        }
    }

    /**
     * Gaining focus paints the underline and title in the accent color; losing focus restores the
     * secondary underline and the primary title color. Nothing changes when the underline is null.
     */
    private fun focusChangedSpinner(
        v: View?,
        hasFocus: Boolean,
        spinnerUnderline: View?,
        title: TextView
    ) {
        spinnerUnderline?.let { underline ->
            if (hasFocus) {
                underline.setBackgroundColor(Config.themeColors.accentColor)
                title.setTextColor(Config.themeColors.accentColor)

                // Perform the spinner selection function
                try {
                    // Opens the dropdown as soon as focus arrives, so a single tap both focuses
                    // and opens it. Any exception, including a null view, is ignored.
                    v!!.performClick()
                } catch (exception: Exception) {
                }
            } else {
                underline.setBackgroundColor(Config.themeColors.secondaryTextColor)
                title.setTextColor(Config.themeColors.primaryTextColor)
            }
        }
    }

    /**
     * Returns early, leaving the field unstyled and without listeners, when the title is null.
     * Focus changes recolor the title; both focus changes and text edits re-check the Next button.
     */
    private fun EditText.setTitleViews(title: TextView?) {
        title ?: return

        title.setTextColor(Config.themeColors.primaryTextColor)
        setTextColor(Config.themeColors.primaryTextColor)
        setHintTextColor(Config.themeColors.secondaryTextColor)
        setBackgroundTintList(colorList)

        setOnFocusChangeListener { view, b ->
            setTitleFocusColor(b, title)
            updateNextButton()
        }

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * The first matching state wins: -state_focused matches an unfocused field (secondary color),
     * and a focused field gets the accent color.
     */
    private fun createEditTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_focused)
        )

        val colors = intArrayOf(
            Config.themeColors.secondaryTextColor,
            Config.themeColors.accentColor
        )

        return ColorStateList(states, colors)
    }

    private fun setTitleFocusColor(hasFocus: Boolean, title: TextView) {
        val primarColor = if (hasFocus) {
            Config.themeColors.accentColor
        } else {
            Config.themeColors.primaryTextColor
        }
        title.setTextColor(primarColor)
    }

    private fun setupViewModel() {
        // The view model belongs to this activity, and the observer follows its lifecycle, so view
        // states arrive only while the screen is started.
        viewModel = ViewModelProviders.of(this).get(AddPersonViewModel::class.java)
        viewModel.viewState.observe(this, Observer { viewStateChanged(it) })
    }

    /**
     * The three handled states cover progress, errors (with an auth-failure flag) and success,
     * which carries the new person's result.
     */
    private fun viewStateChanged(viewState: AddPersonViewState) {
        when (viewState) {
            is AddPersonViewState.ShowError -> {
                showError(viewState.message, viewState.authFailure)
            }
            AddPersonViewState.AddPersonInProgress -> {
                showLoadingIndicator()
            }
            is AddPersonViewState.AddPersonSuccess -> {
                finishAddPersonProccess(viewState.results)
            }
        }
    }

    /**
     * Called on success: it queues the photo upload for the new uid, then closes the screen.
     */
    fun finishAddPersonProccess(results: AddPersonResult) {
        performUpload(results.uid.toString())
        finish()
    }

    private fun showLoadingIndicator() {
        showProgressDialog()
        Logging.i("Loading in progress")
    }

    /**
     * Always closes the progress dialog first. Auth handling is passed to
     * handleAuthenticatedResponse. The toast appears only for other errors and always shows the
     * same fixed text instead of the message.
     */
    private fun showError(message: String, unAuthenticated: Boolean = false) {
        dismissProgressDialog()
        handleAuthenticatedResponse(unAuthenticated)
        if (!unAuthenticated) {
            Toast.makeText(this, "Error. Please try again later", Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()

        trackScreenView("SCCRM - Add Person Checkin")
    }

    /**
     * Passes every touch straight to the default dispatch without extra handling.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    /**
     * Each gesture callback declines the event by returning false or doing nothing.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {
        return
    }

    override fun onScroll(
        event1: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }

    /**
     * The picked photo is posted into the view model's photo value; the upload itself is only
     * requested later, in performUpload, once the person exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker.onActivityResult(this, null, requestCode, resultCode, data) { uploadData: PhotoPicker.PhotoUploadData ->
            viewModel.photo.postValue(uploadData)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // PhotoPicker gets the permission result before the base class does.
        PhotoPicker.onRequestPermissionsResult(
            this,
            null,
            requestCode,
            permissions,
            grantResults
        )
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun exitDialog() {
        // Opens ExitActivity as a separate screen; this activity is not finished here.
        startActivity(Intent(this, ExitActivity::class.java))
    }

    /**
     * Called once from onCreate and has no effect.
     */
    internal fun demoAppSetup() {
    }

    /**
     * Shows a light-gray circle with the generic profile icon until a photo is chosen.
     */
    fun setupRoundImageView() {
        binding?.profileFab?.setCircleBackgroundColor(Color.LTGRAY)
        binding?.profileFab?.setImageDrawable(getDrawable(R.drawable.ic_generic_profile))
    }
}
