/*
 * Runs the screen where the signed-in user edits their profile: contact details, a primary
 * address, an optional secondary address (each with a type and month/day start and end dates) and
 * a profile picture. onCreate inflates the view binding, hides the secondary address group, wires
 * spinners and listeners, marks the required titles, subscribes to the view model and loads the
 * current thumbnail. EditPersonViewState updates drive everything after that: a loaded person
 * fills the fields and applies the edit permissions, and the save results set personSaved and
 * imageSaved. The activity finishes only once both flags are true. Dates appear in the fields as
 * "M/d" and are sent in a compact four-digit month-day form.
 */
package com.norrevex.genesisapp.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.norrevex.fmskit.utils.FMSKitNavigationUtil
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivitySccrmProfileEditBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.KitUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.interfaces.ImageUploadListener
import mb.android.kits.ministryid.widgets.NoPaddingArrayAdapter
import com.squareup.picasso.Picasso
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.entities.GetPersonResult.AddressType
import mb.android.kits.sccrm.directory.net.request.EditPersonRequest
import mb.android.kits.sccrm.directory.viewModels.EditPersonViewModel
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SessionUser
import org.threeten.bp.LocalDate
import java.util.Calendar

/**
 * Opened for a result through start. onActivityResult forwards picked photos to the view model.
 * Each GestureDetector callback declines the gesture.
 */
class ProfileSCCRMActivity : AuthBaseActivity(), GestureDetector.OnGestureListener, ImageUploadListener {
    private var mDetector: GestureDetector? = null

    /**
     * Assigned in setupViewModel, which onCreate calls after the text watchers are attached. The
     * watched inputs are first filled only when view model data arrives, so checkForValidInputs
     * never reads this before it is set.
     */
    private lateinit var viewModel: EditPersonViewModel

    private var path: String? = null

    /**
     * Set by personEdited. Together with imageSaved it decides when the screen finishes, whichever
     * save result arrives last.
     */
    private var personSaved = false

    /**
     * Filled once in onCreate and shown or hidden as one group by setSecondaryAddressVisibility.
     * The date fields are not in this list, because updateAddressDatesVisibility controls them
     * separately.
     */
    private var secondaryAddressViews: List<View?> = emptyList()
    private var binding: ActivitySccrmProfileEditBinding? = null

    /**
     * A spinner position maps straight to an index in this list and in addressTypeStrings.
     * Position 0 is residentialAndMailing, which is also the fallback in setAddressData and
     * removeSecondaryAddressFields.
     */
    private val addressTypes: List<AddressType> = listOf(AddressType.residentialAndMailing, AddressType.residential, AddressType.mailing)
    /**
     * Labels are resolved from the application context when the activity is constructed, in the
     * same order as addressTypes. handleNextClick sends these localized labels, not the enum
     * values.
     */
    private val addressTypeStrings: List<String> = addressTypes.map { GenesisAppApplication.getInstance().getString(it.stringRes) }

    /**
     * Starts true, so when no photo was picked a successful profile edit finishes the screen by
     * itself. onActivityResult sets it to false when a new photo is posted for upload.
     */
    private var imageSaved = true

    companion object {
        /**
         * These tags both show each date picker and let onResume find a restored dialog again to
         * reattach its listener.
         */
        const val PRIMARY_START_DATE_PICKER_TAG = "primaryStartDatePicker"
        const val PRIMARY_END_DATE_PICKER_TAG = "primaryEndDatePicker"
        const val SECONDARY_START_DATE_PICKER_TAG = "secondaryStartDatePicker"
        const val SECONDARY_END_DATE_PICKER_TAG = "secondaryEndDatePicker"

        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ProfileSCCRMActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySccrmProfileEditBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        // listOfNotNull drops any views the binding lacks, so setSecondaryAddressVisibility only
        // ever touches real views.
        secondaryAddressViews = listOfNotNull(
            binding?.secondaryAddress, binding?.addressTitle2, binding?.addressInput2, binding?.cityTitle2, binding?.cityInput2,
            binding?.stateTitle2, binding?.stateInput2, binding?.zipTitle2, binding?.zipInput2, binding?.makeThisMyPrimaryAddress,
            binding?.removeSecondaryAddress, binding?.addressTypeTitle2, binding?.addressTypeSpinner2, binding?.countryTitle2,
            binding?.countryInput2)
        // Hides the group before any data loads. This also shows the "add secondary address"
        // button and recomputes the date visibility, which comes out GONE because addressInput2 is
        // now hidden.
        setSecondaryAddressVisibility(View.GONE)

        // Each spinner gets its own adapter. Every call also assigns the same selection listener
        // to both spinners, so the second call just replaces it with an equivalent one.
        listOfNotNull(binding?.addressTypeSpinner, binding?.addressTypeSpinner2).forEach(::setupAddressTypeSpinner)

        setupUIListeners()
        setupRequiredFields()
        setupViewModel()
        demoAppSetup()
        setupRoundImageView()
        // Save stays disabled until checkForValidInputs finds the four required fields acceptable.
        binding?.nextBtn?.isEnabled = false
    }

    private fun setupRequiredFields() {
        // Only these four titles get the red asterisk; they match the four fields watched in
        // setupUIListeners and checked by the view model.
        binding?.emailTitle?.let { markRequiredInRed(it) }
        binding?.mobilePhoneTitle?.let { markRequiredInRed(it) }
        binding?.firstNameTitle?.let { markRequiredInRed(it) }
        binding?.lastNameTitle?.let { markRequiredInRed(it) }
    }

    private fun setupUIListeners() {
        binding?.nextBtn?.setOnClickListener { handleNextClick() }
        binding?.cancelButton?.setOnClickListener { onBackPressed() }
        binding?.startDateInput?.apply {
            setOnClickListener { setupDatePickers(this, PRIMARY_START_DATE_PICKER_TAG) }
        }
        binding?.endDateInput?.apply {
            setOnClickListener { setupDatePickers(this, PRIMARY_END_DATE_PICKER_TAG) }
        }
        binding?.startDateInput2?.apply {
            setOnClickListener { setupDatePickers(this, SECONDARY_START_DATE_PICKER_TAG) }
        }
        binding?.endDateInput2?.apply {
            setOnClickListener { setupDatePickers(this, SECONDARY_END_DATE_PICKER_TAG) }
        }
        binding?.profileFab?.setOnClickListener { PhotoPicker.show(this) }
        binding?.photoAdd?.setOnClickListener { PhotoPicker.show(this) }
        binding?.makeThisMyPrimaryAddress?.setOnClickListener { swapAddresses() }
        binding?.addSecondaryAddress?.setOnClickListener {
            setSecondaryAddressVisibility(View.VISIBLE)
        }
        binding?.removeSecondaryAddress?.setOnClickListener { removeSecondaryAddressFields() }

        // Set text change listeners to check for valid inputs
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkForValidInputs()
            }
        }

        binding?.emailInput?.addTextChangedListener(textWatcher)
        binding?.mobilePhoneInput?.addTextChangedListener(textWatcher)
        binding?.firstNameInput?.addTextChangedListener(textWatcher)
        binding?.lastNameInput?.addTextChangedListener(textWatcher)
    }

    /**
     * Selecting any type in either spinner re-evaluates the date fields for both addresses.
     * Spinners also report their initial selection once an adapter is set.
     */
    private fun setupAddressTypeSpinner(spinner: AppCompatSpinner) {
        val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateAddressDatesVisibility()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding?.addressTypeSpinner?.onItemSelectedListener = itemSelectedListener
        binding?.addressTypeSpinner2?.onItemSelectedListener = itemSelectedListener

        val adapter = NoPaddingArrayAdapter(this, android.R.layout.simple_spinner_item, addressTypeStrings, -1)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    /**
     * Shows all eight date views (primary and secondary) only when the secondary address is
     * visible and the two types overlap. They overlap when the types are equal, or when one is
     * residentialAndMailing and the other is set. For example, residential plus mailing gives
     * GONE, residential plus residential gives VISIBLE, and residentialAndMailing plus mailing
     * gives VISIBLE. A spinner position of -1 maps to a null type through getOrNull.
     */
    private fun updateAddressDatesVisibility() {
        val type1 = addressTypes.getOrNull(binding?.addressTypeSpinner?.selectedItemPosition ?: -1)

        val type2 = addressTypes.getOrNull(binding?.addressTypeSpinner2?.selectedItemPosition ?: -1)

        val isSecondAddressVisible = binding?.addressInput2?.visibility == View.VISIBLE
        val visibility = if (isSecondAddressVisible && (type1 == type2
                                                        || type1 != null && type2 == AddressType.residentialAndMailing
                                                        || type2 != null && type1 == AddressType.residentialAndMailing))
            View.VISIBLE
        else View.GONE
        binding?.startDateTitle2?.visibility = visibility
        binding?.startDateInput2?.visibility = visibility
        binding?.endDateTitle2?.visibility = visibility
        binding?.endDateInput2?.visibility = visibility
        binding?.startDateTitle?.visibility = visibility
        binding?.startDateInput?.visibility = visibility
        binding?.endDateTitle?.visibility = visibility
        binding?.endDateInput?.visibility = visibility
    }

    /**
     * Seeds the dialog from the field's current "M/d" text, or today if that text cannot be
     * parsed. The dialog takes a 0-based month, so "3/15" opens on March 15 of the current year by
     * passing month 2.
     */
    private fun setupDatePickers(dateView: EditText, tag: String) {
        val localDate = getDateFromText(dateView.text.toString())
        val title = getString(R.string.select_date)
        val color = resources.getColor(R.color.container_primaryTint)
        val datePicker = DatePickerDialog.newInstance(
            datePickerListener(dateView),
            localDate.year,
            localDate.monthValue - 1,
            localDate.dayOfMonth
        )
        datePicker.apply {
            setTitle(title)
            setAccentColor(color)
            setCancelColor(color)
            setOkColor(color)
            vibrate(true)
            showYearPickerFirst(false)
            setVersion(DatePickerDialog.Version.VERSION_2)
            // Showing the dialog under a tag lets onResume locate it after the activity is
            // recreated.
            show(supportFragmentManager, tag)
        }
    }

    /**
     * The dialog reports a 0-based month, so it is shifted back to 1-based first. For example,
     * year 2024, month 2, day 5 becomes "3/5" in the field, and then the adjacent date in the
     * other address is derived.
     */
    private fun datePickerListener(dateView: EditText) =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val monthpassed = monthOfYear + 1
            dateView.setText(formatDateForEditText(monthpassed, dayOfMonth))

            setDatesForOtherPickers(dateView = dateView, year = year, month = monthpassed, day = dayOfMonth)
        }

    /**
     * No zero padding and no year: (3, 5) gives "3/5" and (12, 25) gives "12/25".
     * dateInputPostFormat adds the padding later.
     */
    private fun formatDateForEditText(monthpassed: Int, dayOfMonth: Int): String {
        val strMonth = monthpassed.toString()
        return "$strMonth/$dayOfMonth"
    }

    /**
     * Keeps the two address ranges back to back, comparing by reference to see which field was
     * picked. A primary start derives the secondary end as the day before; a secondary end derives
     * the primary start as the day after; and the same holds for the other pair. The derived field
     * is disabled. The picker's year matters here: a primary start of 3/1 in a leap year yields a
     * secondary end of "2/29".
     */
    private fun setDatesForOtherPickers(dateView: EditText, year: Int, month: Int, day: Int) {
        val localDate = LocalDate.of(year, month, day)
        if(dateView === binding?.startDateInput){
            val endDate2 = localDate.minusDays(1)
            binding?.endDateInput2?.setText(formatDateForEditText(endDate2.monthValue, endDate2.dayOfMonth))
            binding?.endDateInput2?.isEnabled = false
        }
        if(dateView === binding?.endDateInput2){
            val startDate = localDate.plusDays(1)
            binding?.startDateInput?.setText(formatDateForEditText(startDate.monthValue, startDate.dayOfMonth))
            binding?.startDateInput?.isEnabled = false
        }
        if(dateView === binding?.endDateInput){
            val startDate2 = localDate.plusDays(1)
            binding?.startDateInput2?.setText(formatDateForEditText(startDate2.monthValue, startDate2.dayOfMonth))
            binding?.startDateInput2?.isEnabled = false
        }
        if(dateView === binding?.startDateInput2){
            val endDate = localDate.minusDays(1)
            binding?.endDateInput?.setText(formatDateForEditText(endDate.monthValue, endDate.dayOfMonth))
            binding?.endDateInput?.isEnabled = false
        }
    }

    /**
     * Clears the secondary text fields, resets the type to position 0 and hides the group. A later
     * save sends these fields as empty strings.
     */
    private fun removeSecondaryAddressFields() {
        listOf<TextView?>(
            binding?.addressInput2, binding?.cityInput2, binding?.stateInput2,
            binding?.zipInput2, binding?.countryInput2, binding?.startDateInput2, binding?.endDateInput2)
            .filterNotNull()
            .forEach {
                it.text = ""
            }

        binding?.addressTypeSpinner2?.setSelection(0)

        setSecondaryAddressVisibility(View.GONE)
    }

    /**
     * ViewModelProviders keeps the same view model across configuration changes. observe with this
     * as owner delivers states only while the activity is at least started.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(EditPersonViewModel::class.java)
        viewModel.viewState.observe(this) {
            viewStateChanged(it)
        }
    }

    /**
     * Copies the current title into a builder and appends " *", coloring just those two characters
     * red. For example, "Email" becomes "Email *". Calling it twice on the same view would add a
     * second asterisk.
     */
    private fun markRequiredInRed(textView: TextView) {
        val builder = SpannableStringBuilder()
        builder.append(textView.text)
        val start = builder.length
        builder.append(" *")
        builder.setSpan(ForegroundColorSpan(Color.RED), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = SpannedString(builder)
    }

    /**
     * Routes each view-state subtype to its handler. ProfilePictureInProgress and unlisted states
     * cause no change.
     */
    private fun viewStateChanged(viewState: EditPersonViewState) {
        when (viewState) {
            is EditPersonViewState.EditPersonCallInProgress -> editPersonCallInProgress()
            is EditPersonViewState.ShowError -> {
                showError(viewState.message, viewState.authFailure)
            }

            is EditPersonViewState.EditPersonCallSuccess -> {
                personEdited()
            }

            is EditPersonViewState.GetPersonCallInProgress -> getPersonCallStarted()

            is EditPersonViewState.GetPersonCallSuccess -> getPersonSuccess(viewState.getPersonResult)

            is EditPersonViewState.ProfilePictureInProgress -> {
            }

            is EditPersonViewState.ShowImageError -> showImageError(viewState.message, viewState.authFailure)

            is EditPersonViewState.SaveProfilePictureSuccess -> imageSaved()
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Marks the image step as done even though it failed, so a profile success arriving later can
     * still finish the screen. If the profile was already saved, this shows a 5-second error toast
     * and closes instead.
     */
    private fun showImageError(message: String, unAuthenticated: Boolean) {
        Logging.i("Error message: $message")
        handleAuthenticatedResponse(unAuthenticated)
        imageSaved = true
        if (personSaved) {
            showToastWithMessage(getString(R.string.error_saving_profile_image),5000)
            finish()
        }
    }

    /**
     * Snapshots the primary fields into temp before overwriting them with the secondary values,
     * then writes temp into the secondary fields. Without the snapshot both addresses would end up
     * as the secondary one. Setting the spinner selections fires onItemSelected, which refreshes
     * the date visibility.
     */
    private fun swapAddresses() {
        val temp = SimpleAddress(
            binding?.addressInput?.text?.toString() ?: "",
            binding?.cityInput?.text?.toString() ?: "",
            binding?.stateInput?.text?.toString() ?: "",
            binding?.zipInput?.text?.toString() ?: "",
            binding?.countryInput?.text?.toString() ?: "",
            binding?.startDateInput?.text?.toString() ?: "",
            binding?.endDateInput?.text?.toString() ?: "",
            binding?.addressTypeSpinner?.selectedItemPosition ?: -1)

        SimpleAddress(
            binding?.addressInput2?.text?.toString() ?: "",
            binding?.cityInput2?.text?.toString() ?: "",
            binding?.stateInput2?.text?.toString() ?: "",
            binding?.zipInput2?.text?.toString() ?: "",
            binding?.countryInput2?.text?.toString() ?: "",
            binding?.startDateInput2?.text?.toString() ?: "",
            binding?.endDateInput2?.text?.toString() ?: "",
            binding?.addressTypeSpinner2?.selectedItemPosition ?: -1)
            .let { simpleAddress ->
                binding?.addressInput?.setText(simpleAddress.address)
                binding?.cityInput?.setText(simpleAddress.city)
                binding?.stateInput?.setText(simpleAddress.state)
                binding?.zipInput?.setText(simpleAddress.zip)
                binding?.countryInput?.setText(simpleAddress.country)
                binding?.addressTypeSpinner?.setSelection(simpleAddress.addressTypePosition)
                binding?.startDateInput?.setText(simpleAddress.startDate)
                binding?.endDateInput?.setText(simpleAddress.endDate)
            }

        temp.apply {
            binding?.addressInput2?.setText(address)
            binding?.cityInput2?.setText(city)
            binding?.stateInput2?.setText(state)
            binding?.zipInput2?.setText(zip)
            binding?.countryInput2?.setText(country)
            binding?.addressTypeSpinner2?.setSelection(addressTypePosition)
            binding?.startDateInput2?.setText(startDate)
            binding?.endDateInput2?.setText(endDate)
        }
    }

    /**
     * Interprets "M/d" text in the current calendar year. Text that is blank, shorter than 3
     * characters or lacking "/" gives today. So does anything LocalDate.of or toInt rejects, such
     * as "a/b", "13/1" or "2/29" in a non-leap year. For example, "12/25" becomes December 25 of
     * this year.
     */
    private fun getDateFromText(textMonthAndDay: String): LocalDate {
        if (KitUtils.isNullOrEmptyOrWhitespace(textMonthAndDay) || (textMonthAndDay.length < 3) || !textMonthAndDay.contains("/"))  {
            return LocalDate.now()
        }
        try {
            val cal = Calendar.getInstance()
            val yearToDisplay = cal[Calendar.YEAR]
            val strMonth = textMonthAndDay.substring(0, textMonthAndDay.indexOf("/"))
            val strDay = textMonthAndDay.substring(textMonthAndDay.indexOf("/") + 1, textMonthAndDay.length)
            return LocalDate.of(yearToDisplay, strMonth.toInt(), strDay.toInt())
        } catch (e: Exception) {
            return LocalDate.now()
        }
    }

    /**
     * Fills every field first, then applies the permissions. When only the picture is editable,
     * the button is relabelled for saving the picture. When neither is editable, the button is
     * greyed out. Validation runs again at the end against the filled-in values.
     */
    private fun getPersonSuccess(getPersonResult: GetPersonResult) {
        getPersonResult.apply {
            setAddressData(getPersonResult)

            if (!this.canEdit) initFieldsForNoEditing(getPersonResult)

            if (!this.canEditPicture) makeImageNonEditable()

            if (!this.canEdit && !this.canEditPicture) {
                binding?.nextBtn?.isEnabled = false
                binding?.nextBtn?.isClickable = false
                binding?.nextBtn?.setBackgroundColor(Color.LTGRAY)
                binding?.nextBtn?.text = "Cannot Edit Profile"
            } else if (!this.canEdit) {
                binding?.nextBtn?.text = "Save Picture"
            }

            checkForValidInputs()
        }
    }

    /**
     * The setText calls on watched inputs trigger checkForValidInputs as they go. An address type
     * missing from addressTypes gives indexOf -1, which max clamps to position 0
     * (residentialAndMailing). The secondary group is shown only when address2 has non-blank text.
     */
    private fun setAddressData(getPersonResult: GetPersonResult) {
        binding?.emailInput?.setText(getPersonResult.mail)
        binding?.mobilePhoneInput?.setText(getPersonResult.phoneCell)
        binding?.homePhoneInput?.setText(getPersonResult.phoneHome)
        binding?.preferredNameInput?.setText(getPersonResult.preferredName)
        binding?.firstNameInput?.setText(getPersonResult.fname)
        binding?.lastNameInput?.setText(getPersonResult.lname)
        binding?.addressInput?.setText(getPersonResult.address)
        binding?.cityInput?.setText(getPersonResult.city)
        binding?.stateInput?.setText(getPersonResult.state)
        binding?.zipInput?.setText(getPersonResult.zipcode)
        binding?.countryInput?.setText(getPersonResult.country)
        binding?.startDateInput?.setText(getDateFromResponse(getPersonResult.addressStartDate))
        binding?.endDateInput?.setText(getDateFromResponse(getPersonResult.addressEndDate))
        // Sets the primary type from the server result, clamped to position 0 if the type is not
        // in the list.
        binding?.addressTypeSpinner?.setSelection(Math.max(0, addressTypes.indexOf(getPersonResult.address1Type())))

        binding?.addressInput2?.setText(getPersonResult.address2)
        binding?.cityInput2?.setText(getPersonResult.city2)
        binding?.stateInput2?.setText(getPersonResult.state2)
        binding?.zipInput2?.setText(getPersonResult.zipcode2)
        binding?.countryInput2?.setText(getPersonResult.country2)
        binding?.startDateInput2?.setText(getDateFromResponse(getPersonResult.address2StartDate))
        binding?.endDateInput2?.setText(getDateFromResponse(getPersonResult.address2EndDate))
        binding?.addressTypeSpinner2?.setSelection(Math.max(0, addressTypes.indexOf(getPersonResult.address2Type())))
        setSecondaryAddressVisibility(if (getPersonResult.address2.isNotBlank()) View.VISIBLE else View.GONE)
    }

    /**
     * Disables both photo entry points and hides photoAdd, so PhotoPicker cannot be opened.
     */
    private fun makeImageNonEditable() {
        binding?.profileFab?.isEnabled = false
        binding?.photoAdd?.isEnabled = false
        binding?.photoAdd?.visibility = View.GONE
    }

    /**
     * Disables every input and both spinners. The secondary group is shown read-only when address2
     * is non-empty. The add, remove and make-primary buttons are hidden so the address layout
     * cannot change.
     */
    private fun initFieldsForNoEditing(getPersonResult: GetPersonResult) {
        listOfNotNull(
            binding?.emailInput, binding?.mobilePhoneInput, binding?.homePhoneInput, binding?.preferredNameInput,
            binding?.firstNameInput, binding?.lastNameInput, binding?.addressInput, binding?.cityInput, binding?.stateInput,
            binding?.zipInput, binding?.countryInput, binding?.startDateInput, binding?.endDateInput, binding?.addressInput2,
            binding?.cityInput2, binding?.stateInput2, binding?.zipInput2, binding?.countryInput2, binding?.startDateInput2,
            binding?.endDateInput2, binding?.addressTypeSpinner, binding?.addressTypeSpinner2)
            .forEach { it.isEnabled = false }
        if (getPersonResult.address2.isNotEmpty()) {
            setSecondaryAddressVisibility(View.VISIBLE)
        }
        // The add button is hidden explicitly here, because setSecondaryAddressVisibility would
        // show it when no secondary address exists.
        binding?.removeSecondaryAddress?.visibility = View.GONE
        binding?.makeThisMyPrimaryAddress?.visibility = View.GONE
        binding?.addSecondaryAddress?.visibility = View.GONE
    }

    /**
     * Converts a compact month-day string to field text by inserting "/" before the last two
     * characters. For example, "0315" becomes "03/15" and "315" becomes "3/15". "0" and strings of
     * two characters or fewer become empty.
     */
    fun getDateFromResponse(dateString: String): String {
        return if (dateString != "0" && dateString.length > 2) {
            dateString.substring(0, dateString.length - 2) + "/" + dateString.substring(dateString.length - 2)
        } else {
            ""
        }
    }

    /**
     * Keeps the add button the opposite of the group: a visible group hides it. The date refresh
     * must come after the group change, because it reads addressInput2's visibility.
     */
    private fun setSecondaryAddressVisibility(visibility: Int) {
        secondaryAddressViews.forEach { it?.visibility = visibility }
        binding?.addSecondaryAddress?.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        updateAddressDatesVisibility()
    }

    internal fun demoAppSetup() { }

    private fun editPersonCallInProgress() { }

    private fun getPersonCallStarted() { }

    /**
     * The enable rule for save lives in the view model's validInputs. Only email, mobile phone,
     * first name and last name take part; absent views count as empty strings.
     */
    private fun checkForValidInputs() {
        binding?.nextBtn?.let {
            val email = binding?.emailInput?.text?.toString() ?: ""
            val mobilePhone = binding?.mobilePhoneInput?.text?.toString() ?: ""
            val firstName = binding?.firstNameInput?.text?.toString() ?: ""
            val lastName = binding?.lastNameInput?.text?.toString() ?: ""
            it.isEnabled = viewModel.validInputs(email, mobilePhone, firstName, lastName)
        }
    }

    /**
     * If a picked photo is still uploading (imageSaved is false), the screen stays open until
     * imageSaved() or showImageError reports. Otherwise it confirms and finishes right away.
     */
    private fun personEdited() {
        AnalyticsEvent.log(MbaTypes.EventType.PROFILE, MbaTypes.EventNames.EDIT)
        personSaved = true

        if (imageSaved) {
            showToastWithMessage(getString(R.string.account_updated))
            finish()
        }
    }

    /**
     * The counterpart of personEdited. It finishes only if the profile edit has already succeeded;
     * otherwise personEdited closes the screen later.
     */
    private fun imageSaved() {
        imageSaved = true
        if (personSaved) {
            showToastWithMessage(getString(R.string.account_updated))
            finish()
        }
    }

    /**
     * The base class's handleAuthenticatedResponse deals with auth failures, and the toast is
     * shown only for other errors. Neither save flag changes, so the user can retry.
     */
    private fun showError(message: String, unAuthenticated: Boolean = false) {
        handleAuthenticatedResponse(unAuthenticated)
        if (!unAuthenticated) {
            showToastWithMessage(message)
        }
    }

    /**
     * Reads every field, converts the dates with dateInputPostFormat and maps spinner positions to
     * localized type labels. An out-of-range position gives a null type. EditPersonRequest is
     * built positionally, so the argument order must match its constructor exactly. The photo is
     * not part of this request; it travels separately through viewModel.photo.
     */
    private fun handleNextClick() {
        val uid = SessionUser.uid()
        val email = binding?.emailInput?.text?.toString() ?: ""
        val mobilePhone = binding?.mobilePhoneInput?.text?.toString() ?: ""
        val homePhone = binding?.homePhoneInput?.text?.toString() ?: ""
        val preferredName = binding?.preferredNameInput?.text?.toString() ?: ""
        val firstName = binding?.firstNameInput?.text?.toString() ?: ""
        val lastName = binding?.lastNameInput?.text?.toString() ?: ""
        val givenAddress = binding?.addressInput?.text?.toString() ?: ""
        val city = binding?.cityInput?.text?.toString() ?: ""
        val state = binding?.stateInput?.text?.toString() ?: ""
        val zip = binding?.zipInput?.text?.toString() ?: ""
        val country = binding?.countryInput?.text?.toString() ?: ""
        val startDate = dateInputPostFormat(binding?.startDateInput?.text?.toString() ?: "")
        val endDate = dateInputPostFormat(binding?.endDateInput?.text?.toString() ?: "")
        val type1Position = binding?.addressTypeSpinner?.selectedItemPosition ?: -1
        val type1 = addressTypeStrings.getOrNull(type1Position)
        val givenAddress2 = binding?.addressInput2?.text?.toString() ?: ""
        val city2 = binding?.cityInput2?.text?.toString() ?: ""
        val state2 = binding?.stateInput2?.text?.toString() ?: ""
        val zip2 = binding?.zipInput2?.text?.toString() ?: ""
        val country2 = binding?.countryInput2?.text?.toString() ?: ""
        val startDate2 = dateInputPostFormat(binding?.startDateInput2?.text?.toString() ?: "")
        val endDate2 = dateInputPostFormat(binding?.endDateInput2?.text?.toString() ?: "")
        val type2Position = binding?.addressTypeSpinner2?.selectedItemPosition ?: -1
        val type2 = addressTypeStrings.getOrNull(type2Position)

        viewModel.editProfile(EditPersonRequest(
            uid?.toLong(), firstName, lastName, null, preferredName, null, mobilePhone,
            homePhone, null, email, null, givenAddress, city,
            state, zip, country, startDate, endDate, type1, givenAddress2, city2,
            state2, zip2, country2, startDate2, endDate2, type2))
    }

    /**
     * Turns "M/d" field text into a zero-padded month followed by the day. For example, "3/5"
     * becomes "0305" and "12/25" becomes "1225". Blank text or text without "/" gives "", and
     * parts longer than two characters are kept as they are. On four-digit values it reverses
     * getDateFromResponse: "0305" to "03/05" and back to "0305".
     */
    private fun dateInputPostFormat(dateString: String): String {
        var dateStringCopy = ""
        if (KitUtils.isNullOrEmptyOrWhitespace(dateString) || (!dateString.contains("/")))  {
            return dateStringCopy
        }

        dateStringCopy = dateString.substring(0, dateString.indexOf("/"))
        if (dateStringCopy.length == 1) {
            dateStringCopy = "0$dateStringCopy"
        }
        var tempInt = dateString.substring(dateString.indexOf("/") + 1, dateString.length)
        if(tempInt.length == 1){
            tempInt = "0$tempInt"
        }
        dateStringCopy += tempInt
        return dateStringCopy
    }

    /**
     * Runs on every resume, so the page-view analytics fire each time the screen returns to the
     * front.
     */
    override fun onResume() {
        super.onResume()
        logAnalyticsForScreen()
        FMSKitNavigationUtil.setNavigatedToSignIn(this)
        (supportFragmentManager.findFragmentByTag(PRIMARY_START_DATE_PICKER_TAG) as DatePickerDialog?)?.setOnDateSetListener(binding?.startDateInput?.let { datePickerListener(it) })
        (supportFragmentManager.findFragmentByTag(PRIMARY_END_DATE_PICKER_TAG) as DatePickerDialog?)?.setOnDateSetListener(binding?.endDateInput?.let { datePickerListener(it) })
        (supportFragmentManager.findFragmentByTag(SECONDARY_START_DATE_PICKER_TAG) as DatePickerDialog?)?.setOnDateSetListener(binding?.startDateInput2?.let { datePickerListener(it) })
        (supportFragmentManager.findFragmentByTag(SECONDARY_END_DATE_PICKER_TAG) as DatePickerDialog?)?.setOnDateSetListener(binding?.endDateInput2?.let { datePickerListener(it) })
    }

    /**
     * Analytics failures are logged and swallowed so they cannot break the screen on resume.
     */
    private fun logAnalyticsForScreen() {
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.EDIT_PROFILE)

            trackScreenView("SCCRM - Profile")
        } catch(e: Exception) {
            Logging.logException( e)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    /**
     * PhotoPicker decides whether this result is a photo. For a picked photo, the cropped image is
     * previewed at once, imageSaved is cleared so a profile save waits for the upload, and the
     * photo is posted to the view model. postValue lets the view model pick it up from any thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker.onActivityResult(this, null, requestCode, resultCode, data) {
            binding?.profileFab?.setImageURI(it.croppedUri)
            imageSaved = false
            viewModel.photo.postValue(it)
        }
    }

    /**
     * PhotoPicker sees the permission result before the base class does, so it can continue a
     * photo pick that was waiting on permission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PhotoPicker.onRequestPermissionsResult(this, null, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * None of these GestureDetector callbacks consumes an event: each returns false or does
     * nothing.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * A null path leaves the previously stored path in place.
     */
    override fun onReadyToUpload(path: String?, height: Int, width: Int) {
        path?.let { this.path = it }
    }

    // region - Profile picture

    /**
     * Initial setup of the round profile image view: background,
     * placeholder and the current user's thumbnail.
     */
    private fun setupRoundImageView() {
        // The generic profile drawable is set before the network load so the circle never appears
        // empty.
        binding?.profileFab?.setCircleBackgroundColor(ContextCompat.getColor(this, R.color.backgroundColorForImageLight))
        binding?.profileFab?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_generic_profile))

        val uid = SessionUser.uid()
        // A missing session uid is passed as 0. Picasso shows the same placeholder until the
        // thumbnail loads into profileFab.
        val url = SimpleChurchService.profileImageThumbFullUrl(uid?.toInt() ?: 0, null)
        val picasso = Picasso.with(this)
        val builder = picasso.load(url).placeholder(R.drawable.ic_generic_profile)
        builder.into(binding?.profileFab)
    }

    // endregion

    private data class SimpleAddress(
        val address: String,
        val city: String,
        val state: String,
        val zip: String,
        val country: String,
        val startDate: String,
        val endDate: String,
        val addressTypePosition: Int)

    private fun exitDialog() {
        /**
         * Opens ExitActivity on top of this screen without finishing it.
         */
        startActivity(Intent(this, ExitActivity::class.java))
    }
}
