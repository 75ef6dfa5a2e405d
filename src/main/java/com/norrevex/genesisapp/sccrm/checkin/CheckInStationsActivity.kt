/*
 * Lets the user pick a check-in station, after first asking the view model whether to redirect to
 * a QR code or badge screen instead. On each resume it checks the network. When online, it asks
 * StationCheckInViewModel for the active QR code or check-ins and reacts to the StationsViewState
 * values that are posted. When offline, it opens the badge screen if anyone is already checked in,
 * or closes. The screenHidden and override flags decide whether a returned station list is shown
 * or only stored, and choosing a station records it in CurrentCheckinManager before
 * PeopleSelectActivity starts.
 */
package com.norrevex.genesisapp.sccrm.checkin

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.ActivityCheckInStationsBinding
import com.norrevex.genesisapp.demo.activities.ExitActivity
import com.norrevex.genesisapp.helpers.Constants
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.sccrm.qrcode.QRCodeActivity
import com.norrevex.genesisapp.shared.GenesisBaseActivity

import mb.android.kits.sccrm.checkin.CheckedinManager
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.entities.Station
import mb.android.kits.sccrm.checkin.viewModels.StationCheckInViewModel
import mb.android.kits.sccrm.checkin.viewStates.StationsViewState

class CheckInStationsActivity : GenesisBaseActivity(), GestureDetector.OnGestureListener {
    private lateinit var adapter: StationRecyclerViewAdapter
    private lateinit var viewModel: StationCheckInViewModel
    /**
     * Stays null until displayScreen inflates the layout for two or more stations, so every
     * binding?. call before that does nothing.
     */
    private var binding: ActivityCheckInStationsBinding? = null
    /**
     * Holds the last station list posted by the view model, so it can be displayed once the screen
     * is allowed to show.
     */
    var savedStations = listOf<Station>()
    private var mDetector: GestureDetector? = null
    /**
     * While true, a returned station list is only stored in savedStations. It is reset to true on
     * each resume and cleared by continueToStations or by the override paths of showQRCode and
     * showBadgeScreen.
     */
    var screenHidden = true
    /**
     * When true, the QR code and badge redirects are replaced by a stations call, and the list is
     * shown as soon as it arrives. It is read from the launching intent and stays false if the
     * extra is absent.
     */
    var override = false
    var SCREEN_NAME = "SCCRM - Stations Checkin"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onResume, so the lateinit viewModel is set by the time onResume uses
        // it.
        setupViewModel()
        if (intent.hasExtra(Constants.override)) {
            override = intent.getBooleanExtra(Constants.override, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the list again on every resume, so stations that arrive before the view model's
        // next redirect decision are stored but not displayed.
        screenHidden = true
        if (verifyAvailableNetwork()) {
            viewModel.handleActiveQRCodeOrActiveCheckedIns()
            AnalyticsEvent.logPageView(MbaTypes.EventNames.CHECKIN_LAUNCH)
        } else {
            // Offline with people already checked in, the badge screen is shown, or the stations
            // call is made when override is set. Offline with nobody checked in, the screen
            // closes.
            if (CheckedinManager.hasSuccessfulCheckedInPeople()) {
                showBadgeScreen()
            } else {
                finish()
            }
        }
    }

    fun verifyAvailableNetwork(): Boolean {
        val connectivityManager = baseContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which makes the result
        // false.
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    private fun showChurchLogo() {
        val churchLogo = Config.projectConfig.settings.app.logoURL
        val churchName = Config.projectConfig.settings.app.organizationName
        binding?.stationLogo?.let {
            ImageUtils.loadOrgLogo(it, churchLogo, churchName, false)
        }
        binding?.churchName?.text = churchName
    }

    private fun setupRecyclerView() {
        // adapter is only assigned here, on the path for two or more stations, before
        // displayScreen calls setStations.
        adapter = StationRecyclerViewAdapter(this, this)
        binding?.stationList?.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this,
            DividerItemDecoration.VERTICAL)
        binding?.stationList?.addItemDecoration(dividerItemDecoration)
        binding?.stationList?.adapter = adapter
    }

    fun onStationClicked(station: Station) {
        // The station is stored before people selection is launched, so the selection is recorded
        // before PeopleSelectActivity starts.
        setupStationInSharedPrefs(station)
        showPeopleSelectCheckin(station)
    }

    private fun setupStationInSharedPrefs(station: Station) {
        //setup station in shared prefs
        CurrentCheckinManager.clearCurrentCheckinginGroups()
        // The clear runs first, then the station's id, name and membership limit are recorded.
        CurrentCheckinManager.stationSelected(
            station.stationId,
            station.stationName,
            station.limitGroupsToMembership
        )
    }

    protected fun showPeopleSelectCheckin(station: Station?, singleStationOnlyAvailable: Boolean = false) {
        val peopleSelectIntent = Intent(this, PeopleSelectActivity::class.java)

        if (station != null) {
            // The extra keys are literal strings that the receiving activity must read with the
            // same text. singleStationOnlyAvailable is true only when displayScreen found exactly
            // one station.
            peopleSelectIntent.putExtra("com.norrevex.genesisapp.sccrm.Station", station as Parcelable)
            peopleSelectIntent.putExtra("com.norrevex.genesisapp.sccrm.SingleStationOnlyAvailable", singleStationOnlyAvailable)
        }
        startActivityForResult(peopleSelectIntent, checkInRequestCode)

        // This screen finishes right after launching people selection, so it is not left behind
        // it.
        finish()
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // Be sure to call the superclass implementation
        return super.dispatchTouchEvent(e)
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onFling(m1: MotionEvent?, m2: MotionEvent, vX: Float, vY: Float): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {}
    override fun onScroll(m1: MotionEvent?, m2: MotionEvent, vX: Float, vY: Float): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {}
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }

    //region Customization Methods
    private fun themeUI() {
        if (!Config.themeColors.isLightTheme) {
            binding?.ministryoneClose?.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_mb_close_white_24dp)
            )
        }
        binding?.checkInTitle?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.churchName?.setTextColor(Config.themeColors.primaryTextColor)
        binding?.stationDescription?.setTextColor(Config.themeColors.secondaryTextColor)
        binding?.layoutParent?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        binding?.stationLayout?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        binding?.stationList?.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
    }
    //endregion Customization Methods
    /**
     * Set up the view model and observe for view state changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(StationCheckInViewModel::class.java)
        // Observing with this activity as lifecycle owner delivers states only while it is
        // started, and every state goes through viewStateChanged.
        viewModel.stationsViewState.observe(this, Observer { newState ->
            viewStateChanged(newState)
        })
    }

    /**
     * Handles new view states. see @StationsViewState for more information on possible states.
     */
    private fun viewStateChanged(newState: StationsViewState?) {
         // StationsRetrieveInProgress, a null state and any other value fall through without
         // action.
         when (newState) {
            is StationsViewState.StationsRetrieveInProgress -> {

            }
            is StationsViewState.ShowError -> {
                showError(newState.message, newState.authFailure)
            }
            is StationsViewState.StationsReturned -> {
                initUIAndsetupList(newState.stations)
            }
             is StationsViewState.LoadQRCodeScreen -> {
                showQRCode()
            }
             is StationsViewState.LoadBadgeScreen -> {
                 showBadgeScreen()
            }
            is StationsViewState.ContinueToStations -> {
                continueToStations()
            }
            else -> {
            }
        }
    }

    protected fun continueToStations() {
        // This only lifts the hidden flag; the list is shown when the next StationsReturned
        // arrives.
        screenHidden = false
    }

    protected fun showQRCode() {
        // With override set, the QR code screen is skipped: stations are requested and
        // screenHidden is cleared so the returned list is displayed.
        if (override) {
            viewModel.makeStationsCall()
            screenHidden = false
        } else {
            val intent = Intent(this, QRCodeActivity::class.java)
            startActivity(intent)
            // Zero animation ids remove the transition, and finish closes this screen behind the
            // QR code screen.
            overridePendingTransition(0, 0)
            finish()
        }
    }

    protected fun showBadgeScreen() {
        // Same split as showQRCode, with CheckInCompleteActivity as the redirect target.
        if (override) {
            viewModel.makeStationsCall()
            screenHidden = false
        } else {
            val intent = Intent(this, CheckInCompleteActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    private fun initUIAndsetupList(stations: List<Station>) {
        savedStations = stations
        // For example, with override false and no ContinueToStations yet, screenHidden is still
        // true and the stations are only saved.
        if(override || !screenHidden) {
            displayScreen()
        }
    }

    private fun displayScreen() {
        // An empty list inflates no layout; the progress dialog is dismissed, a message is shown
        // and the screen closes.
        if (savedStations.isEmpty()) {
            dismissProgressDialog()
            showToastWithMessage("No checkin stations available")
            finish()
            return
        }
        // With a list of size 1, no layout is inflated: index 0 is stored and people selection
        // opens with singleStationOnlyAvailable true.
        if (savedStations.size == 1) {
            setupStationInSharedPrefs(savedStations[0])
            showPeopleSelectCheckin(savedStations[0], true)
            return
        }
        // Only lists of two or more stations reach this point, so binding stays null on the empty
        // and single-station paths.
        binding = ActivityCheckInStationsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)

        binding?.ministryoneClose?.setOnClickListener {
            finish()
        }

        // Theming and the logo run after setContentView because they write into the newly bound
        // views.
        themeUI()
        demoAppSetup()

        setupRecyclerView()
        showChurchLogo()
        dismissProgressDialog()
        // The list is handed to the adapter last, after the RecyclerView has its layout manager,
        // divider and adapter.
        adapter.setStations(savedStations)
    }

    /**
     * Logs the error and shows the badge screen, hands off to authentication handling, or closes the screen.
     */
    private fun showError(message: String?, unAuthenticated: Boolean) {
        Log.d(SCREEN_NAME, getString(R.string.error_editing_account))
        Logging.i("Error message: $message")
        // This message text is compared exactly, so any change to the text sent by the view model
        // bypasses this branch. The branch returns, so the checks below do not run for it.
        if (message == "Not connected to data") {
            if (CheckedinManager.hasSuccessfulCheckedInPeople()) {
                showBadgeScreen()
            } else {
                finish()
            }
            return
        }
        // An authentication failure is passed to handleAuthenticatedResponse with the flag as
        // received; any other error shows a toast and closes the screen.
        if (unAuthenticated) {
            handleAuthenticatedResponse(unAuthenticated)
        } else {
            showToastWithMessage("Error loading checkin stations")
            finish()
        }
    }

    private fun exitDialog() {
        startActivity(Intent(this@CheckInStationsActivity, ExitActivity::class.java))
    }

    internal fun demoAppSetup() {

    }
}
