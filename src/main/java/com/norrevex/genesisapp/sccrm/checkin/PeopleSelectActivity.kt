/*
 * Lists the family members for one check-in station, lets the user open group selection for each
 * person, and then submits a self check-in for the current user. onCreate builds the view binding
 * and starts observing the view model. It then copies each checking-in person's groups from
 * CurrentCheckinManager, resolves the station, and wires the UI only when the station id is
 * positive. onStart asks the view model for the family and makes sure a person record is loaded;
 * the view states that come back fill the list, update the selected count, show errors or move on
 * after check-in. Back and close restore the groups copied in onCreate, so edits made after that
 * copy are discarded.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivityPeopleSelectBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.setButtonColor
import com.norrevex.genesisapp.sccrm.qrcode.QRCodeActivity
import com.norrevex.genesisapp.shared.GenesisBaseActivity
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.entities.CheckinFamilyMember
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.Station
import mb.android.kits.sccrm.checkin.viewModels.CheckInFamilyViewModel
import mb.android.kits.sccrm.checkin.viewStates.CheckinFamilyViewState
import mb.android.kits.sccrm.directory.GetPersonProvider
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.utils.SharedPreferencesUtil

class PeopleSelectActivity : GenesisBaseActivity(), GestureDetector.OnGestureListener {

    /**
     * Reported through trackScreenView on every onResume.
     */
    var SCREEN_NAME = "SCCRM - Person Checkin"
    private var binding: ActivityPeopleSelectBinding? = null
    private var sccrmInstanceName: String? = null
    private lateinit var station: Station
    /**
     * Set when the intent only carries the CAME_FROM_QR_CODE_SCREEN extra, whatever its value.
     * Leaving the screen then returns to the QR code screen instead of restarting check-in.
     */
    private var navigatedFromQrCodeScreen: Boolean = false
    private lateinit var viewModel: CheckInFamilyViewModel
    private lateinit var adapter: PeopleRecyclerViewAdapter
    /**
     * Number of family members holding at least one group, recalculated on each family result; it
     * gates both the Next button and its click handler.
     */
    private var numberOfPeopleSelected: Int = 0
    private var mDetector: GestureDetector? = null
    var person: GetPersonResult? = null
    /**
     * Copy, keyed by uid, of the groups each checking-in person had when this screen opened;
     * clearOutAddedGroups writes these lists back to undo changes.
     */
    val tempGroupCheckinList: MutableMap<Int, List<Group>> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeopleSelectBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        sccrmInstanceName = Config.projectConfig.settings.app.sccrmSubdomain
        setupViewModel()
        // Taken before any family data arrives or any group screen is opened, so the copy reflects
        // the state on entry.
        getCurrentGroupsSelected()
        binding?.addPersonText?.visibility = View.INVISIBLE

        binding?.nextBtn?.setOnClickListener {
            if (numberOfPeopleSelected > 0) {
                // Falls back to uid 0 when there are no settings or no current user UID.
                viewModel.storeSelfCheckin(sccrmSettings?.currentUserUID ?: 0)
            } else {
                Toast.makeText(this, "Please select one or more Groups", Toast.LENGTH_SHORT).show()
            }
        }

        binding?.stationName?.setOnClickListener {
            startCheckIn(false)
            finish()
        }

        binding?.stationLogo?.setOnClickListener {
            startCheckIn(false)
            finish()
        }

        if (intent != null && intent.hasExtra("CAME_FROM_QR_CODE_SCREEN"))
            navigatedFromQrCodeScreen = true

        if (intent != null && intent.hasExtra("com.norrevex.genesisapp.sccrm.Station")) {
            station = intent.getParcelableExtra("com.norrevex.genesisapp.sccrm.Station")!!
            binding?.stationName?.text = station.stationName
        } else
            station = CurrentCheckinManager.station ?: Station("", -1)

        // The back button is hidden only when the station came in the intent and the
        // single-station flag is true; a missing flag counts as false.
        if (intent != null && intent.hasExtra("com.norrevex.genesisapp.sccrm.Station")
            && intent.getBooleanExtra("com.norrevex.genesisapp.sccrm.SingleStationOnlyAvailable", false)
        )
            binding?.backButton?.visibility = View.INVISIBLE

        // With a non-positive id none of the listeners, theming or list below are set up, and the
        // user is sent back to station selection.
        if (station.stationId > 0) {

            val logoUrl = Config.projectConfig.settings.app.logoURL
            val organizationName = Config.projectConfig.settings.app.organizationName
            binding?.stationLogo?.let {
                ImageUtils.loadOrgLogo(it, logoUrl, organizationName, false)
            }

            // Both back controls restore the groups copied on entry before leaving.
            binding?.backButton?.setOnClickListener {
                clearOutAddedGroups()
                endActivity()
            }

            binding?.backIcon?.setOnClickListener {
                clearOutAddedGroups()
                endActivity()
            }
            binding?.closeIcon?.setOnClickListener {
                closeScreen()
            }

            binding?.addPersonText?.setOnClickListener {
                loadAddPersonScreen()
            }

            themeUI()
            demoAppSetup()
            setupRecyclerView()

        } else
            startCheckIn(false)
    }

    /**
     * Coming from the QR screen, showQRCode opens it and finishes. Otherwise startCheckIn(true)
     * runs, and finish is called in both cases.
     */
    private fun endActivity() {
        if (navigatedFromQrCodeScreen) showQRCode()
        else startCheckIn(true)
        finish()
    }

    /**
     * Unlike endActivity, when the screen was not opened from the QR screen this only finishes and
     * does not restart check-in.
     */
    private fun closeScreen() {
        clearOutAddedGroups()
        if (navigatedFromQrCodeScreen)
            showQRCode()
        finish()
    }

    /**
     * The person is taken first from memory, then from shared preferences, and only then from the
     * network. loadPerson runs when no person is found, when fid is null, or when fid is 0; for
     * example, a stored person with fid 0 is still reloaded.
     */
    private fun ensurePerson() {
        if (person == null)
            person =
                SharedPreferencesUtil.getFromSharedPreferences(
                    SharedPreferencesUtil.getSharedPreferences(),
                    GetPersonResult()
                )

        person?.apply {
            fid?.let {
                if (it == 0)
                    loadPerson()
            } ?: run {
                loadPerson()
            }
        } ?: run {
            loadPerson()
        }
    }

    /**
     * Nothing is requested if the connectivity service is unavailable. Only a Success state
     * replaces person; every other state leaves it unchanged.
     */
    private fun loadPerson() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let {
            GetPersonProvider(ConnectivityChecker(it)).apply {
                requestData { callState ->
                    when (callState) {
                        is CallState.Success -> {
                            person = callState.data
                        }
                        else -> {  }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter =
            PeopleRecyclerViewAdapter(this)
        this.binding?.personList?.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        this.binding?.personList?.addItemDecoration(dividerItemDecoration)
        this.binding?.personList?.adapter = adapter
    }

    fun onPersonClicked(checkinFamilyMember: CheckinFamilyMember) {
        showGroupSelectCheckin(checkinFamilyMember)
    }

    /**
     * The member is passed as an extra only when it is non-null. The group screen is started for a
     * result using checkInRequestCode.
     */
    protected fun showGroupSelectCheckin(checkinFamilyMember: CheckinFamilyMember?) {
        val intent = Intent(this, CheckInGroupActivity::class.java)
        if (checkinFamilyMember != null) {
            intent.putExtra("com.norrevex.genesisapp.sccrm.CheckinFamilyMember", checkinFamilyMember)
        }
        startActivityForResult(
            intent, checkInRequestCode
        )
    }

    private fun getCurrentGroupsSelected() {
        //Save the current list of groups for each person being checked in
        for (checkingInPerson in CurrentCheckinManager.checkingInPeople)
            // Each person gets a fresh ArrayList, so later changes to the manager's list don't
            // alter the copy, although the Group objects themselves are shared.
            tempGroupCheckinList[checkingInPerson.uid] = ArrayList<Group>().apply {
                checkingInPerson.groups.forEach {
                    this.add(it)
                }
            }
    }

    /**
     * All current groups are cleared first, then the copied lists are saved back. People who have
     * no entry in the copy, such as anyone added after this screen opened, are not re-saved. The
     * current check-in note and icon color are kept.
     */
    private fun clearOutAddedGroups() {
        CurrentCheckinManager.clearCurrentCheckinginGroups()

        CurrentCheckinManager.checkingInPeople.forEach {
            tempGroupCheckinList[it.uid]?.let { list ->
                CurrentCheckinManager.saveGroups(
                    uid = it.uid,
                    groups = list.toMutableList(),
                    badgeNote = it.checkinNote,
                    iconColor = it.iconColor
                )
            }
        }
    }

    /**
     * Runs again on every return from another screen, for example from group selection, so the
     * list and selected count are refreshed after edits.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getCheckInFamily()
        ensurePerson()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CheckInFamilyViewModel::class.java)
        // The observer is bound to this activity's lifecycle, so states only arrive while it is
        // active.
        viewModel.checkinFamilyViewState.observe(this) { newState: CheckinFamilyViewState ->
            viewStateChanged(newState)
        }
    }

    private fun viewStateChanged(newState: CheckinFamilyViewState) {
        // The two in-progress states are ignored; every other state is handed to its own handler.
        when (newState) {
            is CheckinFamilyViewState.CheckinFamilyInRetrieveInProgress -> return
            is CheckinFamilyViewState.ShowError -> {
                showError(newState.message, newState.authFailure)
                return
            }
            is CheckinFamilyViewState.CheckinFamilyShowFamily -> {
                getFamilySuccessful(newState.checkinFamilyMembers)
                return
            }
            is CheckinFamilyViewState.StoreSelfCheckinPostInProgress -> return
            is CheckinFamilyViewState.StoreSelfCheckinSuccessful -> {
                onSelfCheckinSuccess(newState.baseResponse.data)
                return
            }
            is CheckinFamilyViewState.AddPersonButtonVisibility -> {
                setAddPersonVisibility()
                return
            }
        }
    }

    /**
     * The Add person text is hidden in onCreate and becomes visible only once this view state
     * arrives with self sign-up enabled for the organization.
     */
    private fun setAddPersonVisibility() {
        this.binding?.addPersonText?.visibility =
            if (viewModel.selfSignUpEnabledForOrg == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A null payload is ignored. Otherwise the check-in is logged to analytics, and the
     * "{autoCheckin}" marker closes the screen while any other response opens the QR code.
     */
    private fun onSelfCheckinSuccess(checkinResponse: String?) {
        checkinResponse ?: return

        AnalyticsEvent.log(MbaTypes.EventType.CHECKIN, MbaTypes.EventNames.CHECK_IN)
        if (checkinResponse == "{autoCheckin}")
            finish()
        else
            showQRCode()
    }


    /**
     * The selected count and button state are updated before the adapter receives the new list.
     */
    private fun getFamilySuccessful(checkinFamilyMembers: List<CheckinFamilyMember>) {
        this.dismissProgressDialog()
        setSelectedPeopleText(checkinFamilyMembers)
        adapter.setPeople(checkinFamilyMembers)
    }

    private fun setSelectedPeopleText(checkinFamilyMembers: List<CheckinFamilyMember>) {
        // Example: three members with 2, 0 and 1 groups give a count of 2. That count selects the
        // plural form and enables Next; a count of 0 disables it.
        numberOfPeopleSelected = checkinFamilyMembers.count { it.groups.size > 0 }
        this.binding?.peopleSelectedText?.text = this.resources.getQuantityString(
            R.plurals.plural_people_selected, numberOfPeopleSelected, numberOfPeopleSelected
        )

        binding?.nextBtn?.isEnabled = numberOfPeopleSelected != 0
    }

    /**
     * The failure is logged and passed to handleAuthenticatedResponse. The toast appears only when
     * the error is not an authentication failure.
     */
    private fun showError(message: String, unAuthenticated: Boolean) {
        this.dismissProgressDialog()
        Logging.i(getString(R.string.error_finding_matched_users))
        Logging.i("Error message: $message")
        handleAuthenticatedResponse(unAuthenticated)
        if (!unAuthenticated) {
            Toast.makeText(this, "Error. Please try again later", Toast.LENGTH_LONG).show()
        }
    }

    private fun loadAddPersonScreen() {
        val intent = Intent(this, CheckInAddPersonActivity::class.java)
        startActivity(intent)
    }

    private fun themeUI() {
        // On a dark theme the back and close icons switch to light variants. All the colors below
        // come from Config.themeColors and are applied regardless of theme.
        if (!Config.themeColors.isLightTheme) {
            this.binding?.backIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_arrow_back_light
                )
            )
            this.binding?.closeIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_mb_close_white_24dp
                )
            )
        }

        this.binding?.screenTitle?.setTextColor(Config.themeColors.primaryTextColor)
        this.binding?.stationName?.setTextColor(Config.themeColors.primaryTextColor)

        this.binding?.peopleSelectedText?.setTextColor(Config.themeColors.secondaryTextColor)
        this.binding?.stationDescription?.setTextColor(Config.themeColors.secondaryTextColor)
        this.binding?.stationLayout?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)

        this.binding?.personSelectedLayout?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        this.binding?.header?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        this.binding?.layoutParent?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        this.binding?.personList?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)

        this.binding?.peopleSelectedLayout?.setBackgroundColor(Config.themeColors.backgroundColor)
        binding?.nextBtn?.let { setButtonColor(this, it) }
        this.binding?.addPersonText?.setTextColor(Config.themeColors.actionColor)

    }

    override fun onResume() {
        super.onResume()
        trackScreenView(SCREEN_NAME)
    }

    /**
     * Finishing here as well makes the calling endActivity's finish a second call on the same
     * activity.
     */
    private fun showQRCode() {
        this.startActivity(Intent(this, QRCodeActivity::class.java))
        finish()
    }

    /**
     * The default back handling runs first, then the groups are restored and the same navigation
     * as the back button follows.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        clearOutAddedGroups()
        endActivity()
    }

    private fun exitDialog() {
        val intent = Intent(this, ExitActivity::class.java)
        startActivity(intent)
    }

    internal fun demoAppSetup() {

    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * All gesture callbacks below report events as unhandled or do nothing.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

}
