/*
 * Lets the signed-in user see and change who can view each contact field of a profile, either
 * their own or a family member's, and save those choices. When the edit-person view model reports
 * a loaded person, the person's data and visibility flags become a filtered list of rows for a
 * RecyclerView adapter. The adapter calls back through valuesUpdated to enable Save. Picking a
 * member in the family dialog writes an index into FamilyDetailsViewModel.selectedPosition, which
 * is mapped to a uid, stored in selectedUserId and sent to the view model to load. Save turns the
 * rows into a ProfileVisibility posted for selectedUserId, and the save states then drive the
 * button, a toast and closing.
 */
package com.norrevex.genesisapp.sccrm.signin

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivityProfileVisibilityBinding
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.directory.entities.ProfileVisibility
import mb.android.kits.sccrm.directory.viewModels.EditPersonViewModel
import mb.android.kits.sccrm.directory.viewState.EditPersonViewState
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.utils.DateUtils

class ProfileVisibilityActivity : NonTemplateBaseActivity(),
    ProfileVisibilityAdapter.IsValuesUpdated {
    /**
     * Rows shown by the adapter and read back on Save; it is assigned only in updateList, once
     * person data has arrived.
     */
    lateinit var profileList: ArrayList<VisibilityModel>
    /**
     * Uid of the profile being edited: first the signed-in user's uid, then the uid of any family
     * member picked in the dialog. Both the profile picture and the saved settings use it.
     */
    var selectedUserId: Int = 0
    /**
     * Stays null when setupViewModel is skipped, so loading a member and saving then do nothing
     * through the safe calls.
     */
    private var viewModel: EditPersonViewModel? = null
    lateinit var sccrmSettings: SccrmSettings
    /**
     * Set only when the loaded person is the signed-in user, and holds just the members whose
     * primaryUid is that user. The dialog's selected index points into this list.
     */
    var family: List<mb.android.kits.sccrm.directory.entities.GetPersonResult.FamilyMember>? =
        null
    lateinit var familyDetailsDialogFragment: FamilyDetailsDialogFragment
    lateinit var familyDetailsViewModel: FamilyDetailsViewModel


    //declare all binding variables
    private lateinit var binding: ActivityProfileVisibilityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //inflate the binding
        binding = ActivityProfileVisibilityBinding.inflate(layoutInflater)

        //set the content view with the binding root view
        setContentView(binding.root)
        // Created before initLoggedInUser runs, because that method writes to its
        // selectedPosition; sccrmSettings must also be loaded first for the same reason.
        familyDetailsViewModel =
            ViewModelProvider(this)[FamilyDetailsViewModel::class.java]
        sccrmSettings = SccrmSettings.load(this)

        initLoggedInUser()

        binding.profileTypeChange.setOnClickListener { loadFamilyDetails() }

        binding.save.setOnClickListener {
            mappingPermissionData(profileList)
        }

        binding.cancel.setOnClickListener {
            finish()
        }

        // Only when sccrmActive() holds is the view model created and its states observed;
        // otherwise the screen gets no person data.
        if (sccrmActive()) setupViewModel()

        // The value is an index into family, and -1 means nothing is picked. initLoggedInUser
        // stores -1 before this observer is added, so the value delivered on observe is ignored. A
        // value of 0 picks the first filtered member and loads that member's details by uid.
        familyDetailsViewModel.selectedPosition.observe(this) {
            if (it != -1) {
                if (family != null) {
                    val selectedUserModel =
                        family?.get(it!!)
                    if (selectedUserModel != null) {
                        selectedUserId = selectedUserModel.uid
                        getSelectedFamilyMemberDetails(selectedUserModel.uid)
                    }
                }

            }
        }

    }

    private fun loadFamilyDetails() {
        // Cleared before the dialog opens; getSelectedFamilyMemberDetails sets it back to true
        // after a pick.
        familyDetailsViewModel.dismissDialogLiveData.value = false
        familyDetailsDialogFragment =
            FamilyDetailsDialogFragment.newInstance(familyMembersList = family ?: listOf(), selectedIndex = selectedUserId)
        familyDetailsDialogFragment.show(supportFragmentManager, "")
    }

    private fun initLoggedInUser() {
        selectedUserId = sccrmSettings.currentUserUID
        familyDetailsViewModel.selectedPosition.value = -1
    }

    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this)[EditPersonViewModel::class.java]

        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is EditPersonViewState.GetPersonCallSuccess -> onPersonCallSuccess(viewState)
                is EditPersonViewState.ShowError -> onPersonCallError(viewState)
                // Compared by equality, not with is, because this state is matched as a single
                // object.
                EditPersonViewState.UpdateVisibilitySettingsProgress -> onSaveLoading()
                is EditPersonViewState.UpdateVisibilitySettingsSuccess -> onSaveSuccess()
                is EditPersonViewState.UpdateVisibilitySettingsFailure -> onSaveFailure(viewState)
                else -> {
                    // Other states need no handling on this screen
                }
            }
        }
        this.viewModel = viewModel
    }

    /**
     * Runs for the signed-in user and for each family member later loaded. It rebuilds the rows
     * and adapter each time, but updates family and the relationship label only for the signed-in
     * user.
     */
    private fun onPersonCallSuccess(viewState: EditPersonViewState.GetPersonCallSuccess) {
        viewState.getPersonResult.let { personResult ->
            setProfileImage(personResult)
            val address = personResult.address
            profileList = ArrayList()
            val customArrayList = updateList(personResult.visibility, personResult)
            loadProfileData()
            // A preferred name of "Sam" with a last name of "Lee" shows "Sam Lee"; an empty
            // preferred name shows fullName instead.
            binding.profileName.text = if (personResult.preferredName.isNotEmpty()) {
                personResult.preferredName + " " + personResult.lname
            } else {
                personResult.fullName
            }
            if (personResult.uid == sccrmSettings.currentUserUID) {
                family = viewState.getPersonResult.family.filter { it.primaryUid == sccrmSettings.currentUserUID }
                // The switch button is shown only when the signed-in user has at least one
                // filtered family member.
                binding.profileTypeChange.visibility =
                    if (family.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.profileType.text =
                    personResult.family.find { it.uid == sccrmSettings.currentUserUID }?.relationship
            }

        }
    }

    private fun onPersonCallError(viewState: EditPersonViewState.ShowError) {
        // Auth failures go to the base activity's handler. Any other failure is logged and shown
        // as a short toast.
        if (viewState.authFailure) {
            handleAuthenticatedResponse(true)
        } else {
            Logging.logException(RuntimeException(viewState.message))
            Toast.makeText(
                this,
                R.string.profileVisibilityLoadError,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onSaveLoading() {
        // Disabled while the save is in flight so it cannot be posted twice; it is re-enabled only
        // by a non-auth failure or by an adapter change.
        binding.save.isEnabled = false
    }

    private fun onSaveSuccess() {
        Toast.makeText(
            this,
            R.string.profileVisibilitySaveSuccess,
            Toast.LENGTH_SHORT
        ).show()
        finish() // Once the save has been completed, we can close this View
    }

    private fun onSaveFailure(viewState: EditPersonViewState.UpdateVisibilitySettingsFailure) {

        if (viewState.authFailure) {
            handleAuthenticatedResponse(true)
        } else {
            Logging.logException(RuntimeException(viewState.message))
            Toast.makeText(
                this,
                R.string.profileVisibilitySaveError,
                Toast.LENGTH_SHORT
            ).show()
            // Restore the "Save" button so the user can try again
            binding.save.isEnabled = true
        }
    }

    /**
     * Shows the generic placeholder first so the previous person's picture does not linger. It
     * then fetches the real picture only when hasPicture is set, keyed by selectedUserId rather
     * than the result's uid.
     */
    private fun setProfileImage(personResult: GetPersonResult?) {
        binding.profileImage.setCircleBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.backgroundColorForImageLight
            )
        )
        binding.profileImage.setImageDrawable(
            ContextCompat.getDrawable(
                binding.profileImage.context,
                R.drawable.ic_generic_profile
            )
        )
        if (personResult == null) return
        personResult.let {
            if (it.hasPicture) {
                SimpleChurchService.getProfileBitmap(
                    selectedUserId,
                    System.currentTimeMillis()
                ) { bitmap ->
                    bitmap?.let {
                        binding.profileImage.setImageBitmap(it)
                    }
                }
            }
        }
    }

    private fun loadProfileData() {
        val mAdapter = ProfileVisibilityAdapter(profileList, this)
        // Must be set before the adapter is attached, since RecyclerView.Adapter rejects this call
        // once observers are registered.
        mAdapter.setHasStableIds(true)
        binding.profileList.apply {
            layoutManager = LinearLayoutManager(binding.profileList.context, LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
            addItemDecoration(
                DividerItemDecoration(
                    binding.profileList.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = mAdapter
        }
    }

    /**
     * Builds the nine rows in a fixed order. Each key string must match a branch in
     * mappingPermissionData. A row is kept only if its visibility value is not -1 and its data is
     * non-empty; for example, an empty phoneWork or an age with no birth date is dropped. The kept
     * rows replace profileList and are also returned.
     */
    private fun updateList(visibility: GetPersonResult.Visibility, personResult: GetPersonResult): List<VisibilityModel> {
        val visibilityList = arrayOfNulls<VisibilityModel>(9)
        visibilityList[0] = VisibilityModel(
            "address", visibility.address, personResult.address
        )
        visibilityList[1] = VisibilityModel(
            "address2", visibility.address2, personResult.address2
        )
        visibilityList[2] = VisibilityModel(
            "phoneHome", visibility.phoneHome, personResult.phoneHome
        )
        visibilityList[3] = VisibilityModel(
            "phoneCell", visibility.phoneCell, personResult.phoneCell
        )
        visibilityList[4] = VisibilityModel(
            "phoneWork", visibility.phoneWork, personResult.phoneWork
        )
        visibilityList[5] = VisibilityModel(
            "mail", visibility.mail, personResult.mail
        )
        visibilityList[6] = VisibilityModel(
            "secondaryEmail", visibility.secondaryEmail, personResult.secondaryEmail
        )
        val dateOfBirth = DateUtils.getFormattedDate(personResult.dateBirth)
        visibilityList[7] = VisibilityModel(
            "dateBirth", visibility.dateBirth, dateOfBirth
        )
        visibilityList[8] = ageVisibilityModel(visibility, personResult)

        val visibilityArray = arrayListOf(*visibilityList)
        profileList = ArrayList(visibilityArray.filterNotNull()
            .filter { it.visibilityValue != -1 && it.data.isNotEmpty() })
        return profileList
    }

    /**
     * Always returns a row, but with empty data when the visibility is -1, the birth date is
     * empty, or the age or its years can't be computed, so updateList filters it out.
     */
    private fun ageVisibilityModel(
        visibility: GetPersonResult.Visibility,
        personResult: GetPersonResult
    ): VisibilityModel {
        if (visibility.age != -1 && personResult.dateBirth.isNotEmpty()) {
            val age = DateUtils.calculateAge(personResult.dateBirth)
            return age?.years?.let { age ->
                VisibilityModel(
                    "age", visibility.age, age.toString()
                )
            } ?: VisibilityModel("age", visibility.age, "")
        } else {
            return VisibilityModel(
                "age", visibility.age, ""
            )
        }

    }

    /**
     * The argument is a uid, not a list position. It is widened to Long for the view model, and
     * the dialog-dismiss flag is set. The label falls back to the primary string when the uid
     * matches no filtered family member.
     */
    private fun getSelectedFamilyMemberDetails(selectedPosition: Int) {
        viewModel?.selectedFamilyMemberDetails(selectedPosition.toLong())
        familyDetailsViewModel.dismissDialogLiveData.value = true
        binding.profileType.text =
            (family?.firstOrNull { it.uid == selectedPosition }?.relationship
                ?: getString(R.string.primary))
    }


    /**
     * Starts from a fresh ProfileVisibility and copies the value of each row by key. Fields whose
     * rows were filtered out keep ProfileVisibility's defaults, and unknown keys are ignored.
     */
    private fun mappingPermissionData(visibilityList: ArrayList<VisibilityModel>) {
        val permissionsList = ProfileVisibility()

        visibilityList.forEach { model ->
            when (model.visibilityKey) {
                "mail" -> permissionsList.mail = model.visibilityValue
                "address" -> permissionsList.address = model.visibilityValue
                "secondaryEmail" -> permissionsList.secondaryEmail = model.visibilityValue
                "address2" -> permissionsList.address2 = model.visibilityValue
                "phoneCell" -> permissionsList.phoneCell = model.visibilityValue
                "phoneHome" -> permissionsList.phoneHome = model.visibilityValue
                "phoneWork" -> permissionsList.phoneWork = model.visibilityValue
                "dateBirth" -> permissionsList.dateBirth = model.visibilityValue
                "age" -> permissionsList.age = model.visibilityValue
            }
        }

        viewModel?.postVisibilitySettings(selectedUserId, permissionsList)

    }

    /**
     * Adapter callback for a changed row; it only re-enables Save.
     */
    override fun valuesUpdated() {
        binding.save.isEnabled = true
    }

}
