/*
 * Lets the user pick a person's check-in groups and enter a badge note, then stores both with
 * CurrentCheckinManager. onCreate reads the person from the intent, builds the list and its
 * adapter, subscribes to three group streams on PersonCheckInViewModel, and only then starts the
 * three group requests. Each returned list goes through setupGroupsList, where an int tag picks
 * the adapter setter. onStart reloads the stored selection and badge note for the person. The next
 * button saves both and closes the screen.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.ActivityGroupInPersonBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.setButtonColor
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.viewModels.PersonCheckInViewModel
import mb.android.kits.sccrm.checkin.viewStates.GroupsCheckInViewState

/**
 * Displays a list of all the groups and provides interaction with it.
 * User can select groups and save them for the person.
 */
class CheckInGroupActivity : GenesisBaseActivity(), GestureDetector.OnGestureListener {

    /**
     * Tags passed to setupGroupsList. Any value other than SMART_GROUPS or USER_GROUPS falls
     * through to setAllGroups.
     */
    val ALL_GROUPS = 0
    val SMART_GROUPS = 1
    val USER_GROUPS = 2

    var SCREEN_NAME = "SCCRM - Group Checkin"
    lateinit var adapter: GroupRecyclerViewAdapter
    private var binding: ActivityGroupInPersonBinding? = null
    private lateinit var viewModel: PersonCheckInViewModel
    private var mDetector: GestureDetector? = null
    private lateinit var person: CheckinFamilyMember
    /**
     * Only onStart assigns this list here; setSelectedGroupText reads it for the count and
     * saveGroups writes it out.
     */
    var selectedGroups: MutableList<Group> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupInPersonBinding.inflate(LayoutInflater.from(this))
        setContentView(binding!!.root)

        // The extra is a precondition. Without it person stays uninitialized, and the first read
        // of it throws, which happens in themeUI via loadPersonImage.
        if (intent != null) {
            if (intent.hasExtra("com.norrevex.genesisapp.sccrm.CheckinFamilyMember")) {
                person = intent.getParcelableExtra<CheckinFamilyMember>("com.norrevex.genesisapp.sccrm.CheckinFamilyMember")!!
            }
        }

        // Order matters: the adapter must exist before any observer can reach setupGroupsList, and
        // the observers must be registered before getGroups and getSmartGroups start the requests.
        setupRecyclerView()
        setupViewModel()

        binding!!.nextBtn.setOnClickListener {
            saveGroups()
        }

        binding!!.backButtonIcon.setOnClickListener {
            finish()
        }
        themeUI()

        demoAppSetup()
        getGroups()

        getSmartGroups()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so a selection or badge text that was changed but not saved is
        // replaced by what CurrentCheckinManager holds for this uid.
        selectedGroups = CurrentCheckinManager.loadGroups(person.uid).toMutableList()
        binding!!.badgeInput.setText(CurrentCheckinManager.getBadgeNote(person.uid))
        setSelectedGroupText()


        // Highlights the badge title in the accent color while the input has focus and restores
        // the primary text color when focus leaves.
        binding!!.badgeInput.setOnFocusChangeListener { _, b ->
            if (b) {
                binding!!.badgeTitle.setTextColor(Config.themeColors.accentColor)
            } else {
                binding!!.badgeTitle.setTextColor(Config.themeColors.primaryTextColor)
            }
        }
    }

    /**
     * If the badge input had focus, moving it to the list makes the listener set in onStart reset
     * the badge title color.
     */
    fun removeFocusFromEditText() {
        binding!!.groupList.requestFocus()
    }

    private fun saveGroups() {
        // Stores the current selection together with the badge text as typed, keyed by the
        // person's uid; the last argument is passed as null.
        CurrentCheckinManager.saveGroups(
            person.uid,
            selectedGroups, binding!!.badgeInput.text.toString(), null)
        // Closing right after saving returns to the previous screen, which can then read the
        // stored groups.
        finish()
    }

    private fun setupRecyclerView() {
        adapter = GroupRecyclerViewAdapter(this, this)
        binding!!.groupList.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        binding!!.groupList.addItemDecoration(dividerItemDecoration)
        binding!!.groupList.adapter = adapter
    }

    private fun setupViewModel() {

        // The model is scoped to this activity, so it survives configuration changes and the
        // observers below reattach to the same LiveData.
        viewModel = ViewModelProviders.of(this).get(PersonCheckInViewModel::class.java)
        // The three observers differ only in the stream and handler; null states are ignored.
        viewModel.groupsViewState.observe(
            this, Observer { newState ->
                newState?.let {
                    groupViewStateChanged(it)
                }
            }
        )
        viewModel.smartGroupsViewState.observe(
            this, Observer { newState ->
                newState?.let {
                    smartGroupViewStateChanged(it)
                }
            }
        )

        viewModel.allGroupsViewState.observe(
            this, Observer { newState ->
                newState?.let {
                    allGroupViewStateChanged(it)
                }
            }
        )
    }

    /**
     * In-progress states are ignored, and errors only dismiss the progress dialog and log.
     */
    private fun allGroupViewStateChanged(newState: GroupsCheckInViewState) {
        when (newState) {
            is GroupsCheckInViewState.GroupRetrieveInProgress -> {

            }
            is GroupsCheckInViewState.ShowError -> showError(newState.message)
            is GroupsCheckInViewState.GroupsReturned -> {
                setupGroupsList(newState.groups, ALL_GROUPS)
            }
        }
    }

    private fun smartGroupViewStateChanged(newState: GroupsCheckInViewState) {
        when (newState) {
            is GroupsCheckInViewState.GroupRetrieveInProgress -> {

            }
            is GroupsCheckInViewState.ShowError -> showError(newState.message)
            is GroupsCheckInViewState.GroupsReturned -> {
                setupGroupsList(newState.groups, SMART_GROUPS)
            }
        }
    }

    /**
     * The message is only logged at info level; the user sees nothing except the progress dialog
     * closing.
     */
    private fun showError(message: String) {
        dismissProgressDialog()
        Logging.i("Error message: $message")
    }

    private fun groupViewStateChanged(newState: GroupsCheckInViewState) {
        when (newState) {
            is GroupsCheckInViewState.GroupRetrieveInProgress -> {

            }
            is GroupsCheckInViewState.ShowError -> showError(newState.message)
            is GroupsCheckInViewState.GroupsReturned -> {
                setupGroupsList(newState.groups, USER_GROUPS)
            }
        }
    }

    /**
     * Example: a GroupsReturned state on smartGroupsViewState arrives with tag 1, matches
     * SMART_GROUPS and goes to adapter.setSmartGroups. Each stream feeds its own setter, so the
     * order in which the results arrive does not matter here.
     */
    private fun setupGroupsList(groups: List<Group>, groupType: Int) {
        dismissProgressDialog()
        if (SMART_GROUPS == groupType) {
            adapter.setSmartGroups(groups)
        } else if (USER_GROUPS == groupType) {
            adapter.setUserGroups(groups)
        } else { // ALL_GROUPS
            adapter.setAllGroups(groups)
        }
    }

    private fun getGroups() {
        // The person's own groups and the full group list are requested back to back; their
        // results come through separate observers.
        viewModel.makeGroupsForPersonCall(person.uid.toString())
        viewModel.makeAllGroupsCall()
    }

    private fun getSmartGroups() {
        // Smart groups depend on the current station id as well as the person, both sent as
        // strings.
        viewModel.makeSmartGroupsForPersonCall(
            CurrentCheckinManager.stationId.toString(),
            person.uid.toString())
    }

    private fun themeUI() {
            // Only dark themes recolor the header and force the back icon to white; light themes
            // keep the layout defaults.
            if (!Config.themeColors.isLightTheme) {
                binding!!.peopleSelectedLayout.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
                binding!!.backButtonIcon.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            }
        // This reads person, so themeUI also needs the intent extra to have been present.
        loadPersonImage()
        binding!!.layoutParent.setBackgroundColor(Config.themeColors.backgroundColor)
        binding!!.stationLayout.setBackgroundColor(Config.themeColors.backgroundColor)
        binding!!.groupList.setBackgroundColor(Config.themeColors.backgroundColor)
        setButtonColor(this, binding!!.nextBtn)
        binding!!.badgeInput.backgroundTintList = createEditTextColorStateList()
        binding!!.groupSelectedText.setTextColor(Config.themeColors.primaryTextColor)
        binding!!.titleLayout.setTextColor(Config.themeColors.primaryTextColor)
        binding!!.personName.setTextColor(Config.themeColors.primaryTextColor)
        binding!!.badgeTitle.setTextColor(Config.themeColors.primaryTextColor)
        binding!!.badgeInput.setTextColor(Config.themeColors.primaryTextColor)
        binding!!.stationDescription.setTextColor(Config.themeColors.secondaryTextColor)
    }

    /**
     * count is both the plural selector and the format argument, e.g. 1 picks the singular form
     * and fills in 1.
     */
    fun setSelectedGroupText() {
        val count = selectedGroups.size
        binding!!.groupSelectedText.setText(resources.getQuantityString(R.plurals.plural_group_selected, count, count))
    }

    /**
     * Shows the person's name and loads their profile image.
     */
    private fun loadPersonImage() {
        binding!!.personName.setText(person.fullDisplayName())
        ImageUtils.loadProfileImage(
            person.hasPicture,
            person.uid,
            person.fullDisplayName(),
            binding!!.personLogo)
    }

    /**
     * ColorStateList uses the first state set that matches. An unfocused input matches the negated
     * state_focused entry and gets the secondary text color, while a focused input gets the accent
     * color.
     */
    private fun createEditTextColorStateList(): ColorStateList {
        val states = arrayOf(intArrayOf(-android.R.attr.state_focused), // unfocused
            intArrayOf(android.R.attr.state_focused) // focused
        )
        return ColorStateList(
            states, intArrayOf(
                Config.themeColors.secondaryTextColor, Config.themeColors.accentColor)
        )
    }

    /**
     * Passes every touch straight to the default dispatch with nothing added.
     */
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        return super.dispatchTouchEvent(e)
    }

    /**
     * Opens ExitActivity on top of this screen without finishing this one.
     */
    private fun exitDialog() {
        val i = Intent(this@CheckInGroupActivity, ExitActivity::class.java)
        startActivity(i)
    }

    internal fun demoAppSetup() {

    }

    /**
     * All gesture callbacks return false or do nothing, so no gesture is consumed here.
     */
    override fun onDown(e: MotionEvent): Boolean {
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
}
