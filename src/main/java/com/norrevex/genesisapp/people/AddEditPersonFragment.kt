/*
 * Builds the add or edit person form and turns it into requests on the activity-scoped
 * EditPersonViewModel. newInstance packs the type and the optional member into arguments, and
 * onCreate reads them back. onViewCreated runs the init steps in a fixed order, so initEditMember
 * overwrites the defaults they set before initObservers hooks up finishing and errors. Address
 * types and campuses are chosen in a bottom sheet and dates in a date picker, each writing back
 * into the form fields or campusId. save checks the names and reads every field, then sends an
 * add, or for an existing member queues note changes and sends an edit built from the same values.
 */
package com.norrevex.genesisapp.people

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.tabs.TabLayout
import com.norrevex.fmskit.list.BottomSheetSelectorFragment
import com.norrevex.fmskit.list.BottomSheetSelectorItem
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.EditPersonGroupBinding
import com.norrevex.genesisapp.databinding.FragmentAddPersonBinding
import com.norrevex.genesisapp.databinding.ThemedTextFieldBinding
import com.norrevex.genesisapp.databinding.ThemedTextFieldDateBinding
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.profile.PhotoPicker
import com.norrevex.genesisapp.shared.GenesisBaseFragment
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf
import com.norrevex.genesisapp.utils.parseOrNull
import com.norrevex.genesisapp.utils.slashFormat
import com.norrevex.genesisapp.utils.slashToApiFormat
import com.norrevex.genesisapp.views.ThemedTextField
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import mb.android.kits.sccrm.checkin.net.response.Campus
import mb.android.kits.sccrm.checkin.net.response.CampusesResponse
import mb.android.kits.sccrm.directory.entities.GetPersonResult.AddressType
import mb.android.kits.sccrm.directory.net.request.AddPersonRequest
import mb.android.kits.sccrm.directory.net.request.EditPersonRequest
import mb.android.kits.sccrm.directory.net.response.GetPersonResponse
import mb.android.kits.sccrm.directory.viewModels.EditPersonViewModel
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.entities.Campuses
import mb.android.kits.sccrm.session.entities.SessionMetadata
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The form of AddEditPersonActivity. Adding sends the form as a new person; editing sends it for
 * editMember together with the queued group, note and check-in note changes (groups and notes are
 * only offered when editing). The campuses offered come from api/v2/campuses.
 */
class AddEditPersonFragment : GenesisBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through a safe call or
     * an early return, so callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentAddPersonBinding? = null
    /**
     * The campus sent with the request. showCampuses names the campus with this id, and null
     * matches none, which leaves the field as it is.
     */
    var campusId: Int? = null

    /**
     * Stays add until onCreate reads the arguments.
     */
    private var type: AddEditPersonActivity.Type = AddEditPersonActivity.Type.add
    /**
     * Null when adding. The groups section, the check-in note and the edit request all read it.
     */
    private var editMember: GetPersonResponse.Data? = null

    // Both models are scoped to the activity, so the bottom sheet shares its selector model.
    private val viewModel: EditPersonViewModel by ViewModelLazy(
        EditPersonViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelFactoryProducer(this),
        ActivityCreationExtrasProducer(null, this)
    )
    private val bottomSheetModel: BottomSheetSelectorViewModel by ViewModelLazy(
        BottomSheetSelectorViewModel::class,
        AltActivityViewModelStoreProducer(this),
        AltActivityViewModelFactoryProducer(this),
        AltActivityCreationExtrasProducer(null, this)
    )

    companion object {
        /**
         * A null editMember means a new person is being added.
         */
        fun newInstance(type: AddEditPersonActivity.Type, editMember: GetPersonResponse.Data?): AddEditPersonFragment {
            val fragment = AddEditPersonFragment()
            val args = Bundle()
            // The member may be null. The bundle stores that null, and onCreate reads it back as
            // null.
            args.putSerializable(AddEditPersonActivity.argType, type)
            args.putParcelable(AddEditPersonActivity.argEditMember, editMember)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With neither arguments nor saved state the fragment cannot tell what it edits, so it
        // fails at once.
        val args = arguments ?: savedInstanceState
            ?: throw IllegalArgumentException("Fragment arguments are missing, use newInstance function.")
        // The cast fails if the bundle holds no type.
        type = args.getSerializable(AddEditPersonActivity.argType) as AddEditPersonActivity.Type
        editMember = args.getParcelable(AddEditPersonActivity.argEditMember)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FragmentAddPersonBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the views be collected while the fragment lives on, for
        // example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters. The address, campus and date steps set hints and defaults that
        // initEditMember then overwrites with the member's values. initNotes and initGroups depend
        // only on type and editMember.
        initFields()
        initAddresses()
        initCampus()
        initDates()
        initPhoto()
        initNotes()
        initGroups()
        // Only editing an existing member fills the form; otherwise the fields keep their hints
        // and defaults.
        editMember?.let { initEditMember(it) }
        // The observers use the view lifecycle, so they stop at onDestroyView and are added afresh
        // if the view is recreated.
        initObservers()

        binding?.addPersonSave?.setText(getString(R.string.save))
        binding?.addPersonSave?.setOnClickListener { save() }
    }

    private fun initFields() {
        binding?.run {
            addPersonFirstName.root.hint = getString(R.string.addPersonFirstName)
            addPersonLastName.root.hint = getString(R.string.addPersonLastName)
            addPersonPreferredName.root.hint = getString(R.string.preferred)
            addPersonFormalFullName.root.hint = getString(R.string.addPersonFormalFullName)
            addPersonCellPhone.root.hint = getString(R.string.addPersonCellPhone)
            addPersonHomePhone.root.hint = getString(R.string.homePhone)
            addPersonWorkPhone.root.hint = getString(R.string.workPhone)
            addPersonPrimaryEmail.root.hint = getString(R.string.primaryEmail)
            addPersonSecondaryEmail.root.hint = getString(R.string.secondaryEmail)
            addPersonEnvelopeNumber.root.hint = getString(R.string.addPersonEnvelopeNumber)
            addPersonGenderMale.text = getString(R.string.addPersonGenderMale)
            addPersonGenderFemale.text = getString(R.string.addPersonGenderFemale)
            addPersonGenderUnspecified.text = getString(R.string.addPersonGenderUnspecified)
        }
    }

    /**
     * The second address is hidden until asked for. Address types are picked in the bottom sheet;
     * the label kept for an address is the type's display string.
     */
    private fun initAddresses() {
        val binding = binding ?: return
        binding.addPersonAddress.root.hint = getString(R.string.address)
        // The primary address defaults to residential and mailing, and the secondary one to
        // mailing. Each has its own handler for the picked type.
        initAddress(listOf(binding.addPersonCity, binding.addPersonState, binding.addPersonZip, binding.addPersonCountry),
            binding.addPersonAddressType, binding.addPersonAddressTypeCaret, binding.addPersonAddressTypeEdit,
            AddressType.residentialAndMailing, PrimaryAddressTypeHandler(this))
        binding.addPersonSecondaryAddress.root.hint = getString(R.string.address2)
        initAddress(listOf(binding.addPersonSecondaryAddressCity, binding.addPersonSecondaryAddressState,
                binding.addPersonSecondaryAddressZip, binding.addPersonSecondaryAddressCountry),
            binding.addPersonSecondaryAddressType, binding.addPersonSecondaryAddressTypeCaret,
            binding.addPersonSecondaryAddressTypeEdit, AddressType.mailing, SecondaryAddressTypeHandler(this))

        binding.addPersonAddAddressText.text = getString(R.string.addPersonAddAddress)
        binding.addPersonAddAddressContainer.setOnClickListener { showSecondaryAddress(true) }
        // Starts hidden. initEditMember shows it again when the member has a second address.
        showSecondaryAddress(false)
    }

    /**
     * cityStateZipCountry: the address's city, state, zip and country fields, in that order.
     */
    private fun initAddress(cityStateZipCountry: List<ThemedTextFieldBinding>, typeField: ThemedTextField, typeCaret: ImageView,
                            typeEdit: View, defaultType: AddressType, typeHandler: (BottomSheetSelectorItem<*>?) -> Unit) {
        val hints = listOf(getString(R.string.addPersonCity), SessionMetadata.displayTermState(),
            SessionMetadata.displayTermZip(), getString(R.string.addPersonCountry))
        // Hints pair with fields by position. zip stops at the shorter list, so a field past the
        // fourth would get no hint.
        cityStateZipCountry.zip(hints).forEach { (field, hint) -> field.root.hint = hint }
        typeField.hint = getString(R.string.addPersonAddressType)
        // The default type's display string shows until the member's label or a pick replaces it.
        typeField.setText(getString(defaultType.stringRes))
        typeCaret.imageTintList = ColorStateList.valueOf(Config.themeColors.secondaryTextColor)
        typeEdit.setOnClickListener {
            // Built at tap time. An entry is marked selected when its display string equals the
            // field's text, so a member label that matches no type marks nothing.
            val items = AddressType.entries.map {
                val label = getString(it.stringRes)
                BottomSheetSelectorItem(label, label == typeField.text(), it)
            }
            showSelector(items, getString(R.string.addPersonAddressType), typeHandler)
        }
    }

    private fun showSecondaryAddress(show: Boolean) {
        // Exactly one of the second address and the link that adds it is visible.
        binding?.addPersonSecondaryAddressContainer?.setVisibleIf(show)
        binding?.addPersonAddAddressContainer?.setVisibleIf(!show)
    }

    /**
     * The campus field is shown once the church's campuses are known; they are kept in Campuses
     * for the person view too.
     */
    private fun initCampus() {
        binding?.addPersonCampus?.hint = SessionMetadata.displayTermCampus()
        binding?.addPersonCampusCaret?.imageTintList = ColorStateList.valueOf(Config.themeColors.secondaryTextColor)
        binding?.addPersonCampusEdit?.setOnClickListener {
            // Reads Campuses.all at tap time, so campuses that arrived after the view was built
            // are offered.
            showSelector(Campuses.all.map { BottomSheetSelectorItem(it.name, it.id == campusId, it) },
                SessionMetadata.displayTermCampus(), AdditionalInfoCampusHandler(this))
        }
        // The cached campuses show at once, and the request below refreshes them.
        showCampuses(Campuses.all)

        // On Android, Retrofit delivers this callback on the main thread, so it may touch views.
        // It reaches them through the binding, which is null once the view is gone.
        SimpleChurchService.campuses().enqueue(object : Callback<CampusesResponse> {
            override fun onResponse(call: Call<CampusesResponse>, response: Response<CampusesResponse>) {
                // A null body, an unsuccessful response or null data returns early and keeps the
                // cached list on screen.
                val campuses = response.body()?.takeIf { it.success }?.data ?: return
                Campuses.set(campuses)
                showCampuses(campuses)
            }

            // Failures are ignored, and the cached campuses stay in use.
            override fun onFailure(call: Call<CampusesResponse>, t: Throwable) {
            }
        })
    }

    private fun showCampuses(campuses: List<Campus>) {
        // An empty list hides the campus field and its caret, so no empty picker can be opened.
        binding?.addPersonCampus?.setVisibleIf(campuses.isNotEmpty())
        binding?.addPersonCampusCaret?.setVisibleIf(campuses.isNotEmpty())
        // Without a matching id, the field's text is left as it is.
        campuses.firstOrNull { it.id == campusId }?.let { binding?.addPersonCampus?.setText(it.name) }
    }

    private fun showSelector(items: List<BottomSheetSelectorItem<*>>, title: String, handler: (BottomSheetSelectorItem<*>?) -> Unit) {
        bottomSheetModel.initialize(items, title, false)
        // The picked item comes back through the shared selector model, and the handler gets it or
        // null.
        bottomSheetModel.itemSelectedEvent.observe(viewLifecycleOwner, AddEditPersonObserver { handler(it as BottomSheetSelectorItem<*>?) })
        BottomSheetSelectorFragment<Any>().show(parentFragmentManager, "bottomSheetSelector")
    }

    /**
     * Birth, baptism and death dates are picked in a date picker and shown in slash format; the
     * other date rows of the layout have no field of the person behind them and stay hidden.
     */
    private fun initDates() {
        binding?.addPersonDates?.run {
            initDate(addPersonBirthDate, getString(R.string.Birthday))
            initDate(addPersonBaptismDate, getString(R.string.addPersonBaptismDate))
            initDate(addPersonDeathDate, getString(R.string.addPersonDeathDate))
            listOf(addPersonDate1, addPersonDate2, addPersonDate3, addPersonDate4, addPersonDate5, addPersonDate6,
                addPersonDate7, addPersonDate8, addPersonDate9, addPersonDate10).forEach { it.root.visibility = View.GONE }
            addPersonDatesRow1.visibility = View.GONE
            addPersonDatesRow2.visibility = View.GONE
        }
    }

    private fun initDate(date: ThemedTextFieldDateBinding, title: String) {
        date.themedTextFieldDate.hint = title
        date.themedTextFieldDateIcon.setImageResource(R.drawable.calendar_check_filled)
        // The listener writes the picked date back into the same view it is attached to.
        date.themedTextFieldDateEdit.setOnClickListener(dateClickListener(title, date.themedTextFieldDateEdit))
    }

    /**
     * The picker opens on the date the field holds, or today, and writes the pick in slash format.
     */
    private fun dateClickListener(title: String, textView: TextView): View.OnClickListener =
        View.OnClickListener { _ ->
            val shown = Calendar.getInstance()
            // Empty or unparsable text leaves the picker on today.
            parseOrNull(slashFormat(), textView.text.toString())?.let { shown.time = it }
            // monthOfYear is zero-based. A pick with monthOfYear 2 and dayOfMonth 5 is written as
            // 3/5/ followed by the year, without zero padding.
            DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
                textView.text = "${monthOfYear + 1}/${dayOfMonth}/${year}"
            }, shown).apply {
                setTitle(title)
                setAccentColor(Config.themeColors.accentColor)
                setOkColor(Config.themeColors.accentColor)
                setCancelColor(Config.themeColors.accentColor)
                showYearPickerFirst(false)
                version = DatePickerDialog.Version.VERSION_2
            }.show(parentFragmentManager, "datePicker")
        }

    private fun initPhoto() {
        binding?.addPersonPhotoLabel?.text = getString(R.string.addPersonPhoto)
        // The label and the photo open the same picker. Its activity and permission results are
        // handed to PhotoPicker in the two overrides below.
        binding?.addPersonPhotoLabel?.setOnClickListener { PhotoPicker.show(requireActivity(), this) }
        binding?.addPersonPhoto?.setOnClickListener { PhotoPicker.show(requireActivity(), this) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked photo waits in the view model, which uploads it once the person is saved.
        PhotoPicker.onActivityResult(requireActivity(), this, requestCode, resultCode, data) { uploadData ->
            viewModel.photo.value = uploadData
            binding?.addPersonPhoto?.setImageURI(uploadData.croppedUri)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The permissions are copied into an Array<String> and passed on before the super call.
        PhotoPicker.onRequestPermissionsResult(requireActivity(), this, requestCode, arrayOf(*permissions), grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The personal note and the check-in note share the notes section, one tab each. Notes are sent
     * for a person who exists, so the section is offered when editing only.
     */
    private fun initNotes() {
        val editing = type == AddEditPersonActivity.Type.edit
        binding?.addPersonNotes?.setVisibleIf(editing)
        // Adding stops here, so no tabs or tab listener are set up.
        if (!editing) return

        binding?.run {
            addPersonNotesPersonal.hint = getString(R.string.notes)
            addPersonNotesCheckin.hint = getString(R.string.addPersonCheckinNote)
            addPersonNotesTabs.addTab(addPersonNotesTabs.newTab().setText(R.string.addPersonNotesPersonal))
            addPersonNotesTabs.addTab(addPersonNotesTabs.newTab().setText(R.string.addPersonNotesCheckin))
            addPersonNotesTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab 0 shows the personal note and tab 1 the check-in note.
                    addPersonNotesPersonal.setVisibleIf(tab.position == 0)
                    addPersonNotesCheckin.setVisibleIf(tab.position == 1)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // The first tab added is selected before the listener exists, so no callback runs for
            // it. The check-in note is hidden here to match that selection.
            addPersonNotesCheckin.visibility = View.GONE
        }
    }

    /**
     * When editing, each of the person's groups (the directory group aside) can be inactivated,
     * given another join date or left; the changes are queued in the view model and sent on save.
     */
    private fun initGroups() {
        // An absent member or group list gives an empty list, and the directory group is never
        // offered.
        val groups = editMember?.groups.orEmpty().filter { it.gid != SccrmOrg.directoryGroupId() }
        // Adding, or editing a person who has no other group, hides the whole groups section.
        val editing = type == AddEditPersonActivity.Type.edit && groups.isNotEmpty()
        binding?.addPersonGroupsHeader?.setVisibleIf(editing)
        binding?.editPersonGroupLabels?.root?.setVisibleIf(editing)
        binding?.addPersonGroupsList?.setVisibleIf(editing)
        if (!editing) return

        binding?.addPersonGroupsHeader?.headerTextView?.text = SessionMetadata.displayTermGroup(true)
        // Inside this inline forEach, the return on a missing binding leaves initGroups itself, so
        // no further rows are built.
        groups.forEach { group ->
            val list = binding?.addPersonGroupsList ?: return
            // attachToRoot is true, so each row is added to the list as it is inflated.
            val row = EditPersonGroupBinding.inflate(layoutInflater, list, true)
            row.editPersonGroupName.text = group.name
            // A null active flag shows as inactive.
            row.editPersonGroupActive.isChecked = group.mgActive == true
            row.editPersonGroupActive.setOnCheckedChangeListener { _, isChecked ->
                viewModel.postPendingGroupActivation(group.gid, isChecked)
            }
            initDate(row.editPersonGroupJoinDate, getString(R.string.addPersonJoinDate))
            row.editPersonGroupJoinDate.root.setDate(group.joinDate.orEmpty())
            // The watcher is added after setDate, so filling in the stored date queues nothing.
            row.editPersonGroupJoinDate.themedTextFieldDateEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val joinDate = slashToApiFormat(s?.toString().orEmpty())
                    // Only a non-empty converted date that differs from the group's stored one is
                    // queued.
                    if (joinDate.isNotEmpty() && joinDate != group.joinDate) {
                        viewModel.postPendingGroupJoinDate(group.gid, joinDate)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            row.editPersonGroupRemove.setImageResource(R.drawable.ic_trash)
            row.editPersonGroupRemove.setOnClickListener {
                viewModel.postPendingGroupRemoval(group.gid)
                // The row leaves the screen at once, but the removal only goes out with save.
                list.removeView(row.root)
            }
        }
    }

    private fun initEditMember(member: GetPersonResponse.Data) {
        val binding = binding ?: return
        // Each text field is paired with the member value it shows and filled in one pass.
        listOf(binding.addPersonFirstName to member.fname, binding.addPersonLastName to member.lname,
            binding.addPersonPreferredName to member.preferredName, binding.addPersonCellPhone to member.phoneCell,
            binding.addPersonHomePhone to member.phoneHome, binding.addPersonWorkPhone to member.phoneWork,
            binding.addPersonPrimaryEmail to member.mail, binding.addPersonSecondaryEmail to member.secondaryEmail,
            binding.addPersonAddress to member.address, binding.addPersonCity to member.city,
            binding.addPersonState to member.state, binding.addPersonZip to member.zipcode,
            binding.addPersonCountry to member.country, binding.addPersonSecondaryAddress to member.address2,
            binding.addPersonSecondaryAddressCity to member.city2, binding.addPersonSecondaryAddressState to member.state2,
            binding.addPersonSecondaryAddressZip to member.zipcode2, binding.addPersonSecondaryAddressCountry to member.country2
        ).forEach { (field, value) -> field.root.setText(value) }
        // Blank labels keep the default address types set in initAddress.
        if (member.addressLabel.isNotBlank()) binding.addPersonAddressType.setText(member.addressLabel)
        if (member.address2Label.isNotBlank()) binding.addPersonSecondaryAddressType.setText(member.address2Label)
        showSecondaryAddress(member.address2.isNotBlank())

        binding.addPersonDates.addPersonBirthDate.root.setDate(member.dateBirth)
        binding.addPersonDates.addPersonBaptismDate.root.setDate(member.dateBaptism)
        binding.addPersonDates.addPersonDeathDate.root.setDate(member.dateDied)
        binding.addPersonNotesCheckin.setText(member.checkinNote)

        // Set before showCampuses so the cached list can name the member's campus. The network
        // response names it too if it arrives later.
        campusId = member.campusId
        showCampuses(Campuses.all)
    }

    private fun initObservers() {
        // Either kind of request finishing closes the activity.
        viewModel.addRequestsFinished.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModel.editRequestsFinished.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Errors show only while a context is attached.
            context?.let { context -> Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        }
    }

    /**
     * First and last name are required; a missing one is named in a message and nothing is sent.
     */
    fun validate(): Boolean {
        // With no view, both fields are dropped and validation passes. save then stops at its own
        // binding check.
        listOfNotNull(binding?.addPersonFirstName, binding?.addPersonLastName).forEach {
            // First name is checked first, and only the first missing field is reported.
            if (it.root.text().isBlank()) {
                // The field's hint serves as its name in the message.
                Toast.makeText(context, getString(R.string.missingFieldMessage, it.root.hint), Toast.LENGTH_LONG).show()
                return false
            }
        }
        return true
    }

    private fun save() {
        if (!validate()) {
            return
        }
        val binding = binding ?: return

        // Male is 1 and female 0; unspecified or no choice gives null.
        val male = when (binding.addPersonGender.checkedRadioButtonId) {
            R.id.addPersonGenderMale -> 1
            R.id.addPersonGenderFemale -> 0
            else -> null
        }
        // Only the second address label depends on this. The other second-address fields are sent
        // as they stand.
        val secondaryAddress = binding.addPersonSecondaryAddressContainer.visibility == View.VISIBLE
        val dates = binding.addPersonDates

        // Text values are trimmed by text(), and dates go from slash to API format. An envelope
        // number that is not a whole number, such as "12a" or an empty field, becomes null.
        val form = AddPersonRequest(
            fname = binding.addPersonFirstName.text(),
            preferredName = binding.addPersonPreferredName.text(),
            lname = binding.addPersonLastName.text(),
            formalFullName = binding.addPersonFormalFullName.text(),
            male = male,
            phoneHome = binding.addPersonHomePhone.text(),
            phoneCell = binding.addPersonCellPhone.text(),
            phoneWork = binding.addPersonWorkPhone.text(),
            mail = binding.addPersonPrimaryEmail.text(),
            secondaryEmail = binding.addPersonSecondaryEmail.text(),
            addressLabel = binding.addPersonAddressType.text(),
            address = binding.addPersonAddress.text(),
            city = binding.addPersonCity.text(),
            state = binding.addPersonState.text(),
            zipcode = binding.addPersonZip.text(),
            country = binding.addPersonCountry.text(),
            address2Label = if (secondaryAddress) binding.addPersonSecondaryAddressType.text() else "",
            address2 = binding.addPersonSecondaryAddress.text(),
            city2 = binding.addPersonSecondaryAddressCity.text(),
            state2 = binding.addPersonSecondaryAddressState.text(),
            zipcode2 = binding.addPersonSecondaryAddressZip.text(),
            country2 = binding.addPersonSecondaryAddressCountry.text(),
            campusId = campusId,
            dateBirth = slashToApiFormat(dates.addPersonBirthDate.themedTextFieldDate.text()),
            dateBaptism = slashToApiFormat(dates.addPersonBaptismDate.themedTextFieldDate.text()),
            dateDeath = slashToApiFormat(dates.addPersonDeathDate.themedTextFieldDate.text()),
            envNum = binding.addPersonEnvelopeNumber.text().toLongOrNull()
        )

        val member = editMember
        // An edit type without a member also falls back to adding.
        if (type == AddEditPersonActivity.Type.add || member == null) {
            viewModel.addPerson(form)
            return
        }

        val note = binding.addPersonNotesPersonal.text()
        // The note field starts empty, so only non-blank text is queued as a new note.
        if (note.isNotBlank()) viewModel.setPendingNoteUpdate(note)
        val checkinNote = binding.addPersonNotesCheckin.text()
        // The check-in note is compared with the member's, so clearing it is queued as well.
        if (checkinNote != member.checkinNote) viewModel.setPendingCheckinNoteUpdate(checkinNote)

        // The edit reuses the form's values with the member's uid as a Long. A blank formal full
        // name is sent as null, while other blank fields go as empty strings.
        viewModel.editPerson(with(form) {
            EditPersonRequest(member.uid.toLong(), fname, lname, formalFullName.ifBlank { null }, preferredName, male,
                phoneCell, phoneHome, phoneWork, mail, secondaryEmail, address, city, state, zipcode, country,
                addressLabel = addressLabel, address2 = address2, city2 = city2, state2 = state2, zipcode2 = zipcode2,
                country2 = country2, address2Label = address2Label, campusId = campusId, dateBirth = dateBirth,
                dateBaptism = dateBaptism, dateDeath = dateDeath, envNum = envNum)
        })
    }

    private fun ThemedTextFieldBinding.text(): String = root.text().trim()
}
