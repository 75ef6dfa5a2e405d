/*
 * Shows a filter screen for groups to join: day and time spinners filled from the view model, plus
 * a location field that can hold typed text, the phrase "My Location" or nothing. On save, the
 * location is resolved in one of three ways: blank text falls back to the church coordinates in
 * Config, "My Location" uses the device coordinates already stored, and other text is looked up
 * off the main thread. The spinner texts and field text then go to saveFilterOptions, and the
 * screen is popped. Tapping the field's end icon runs an EasyPermissions location check, and if
 * the permission is held it reads the last known device location. The view model is created in
 * onViewCreated, which comes before onStart builds the UI from it. The binding is valid from
 * onCreateView until onDestroy.
 */
package com.norrevex.genesisapp.groups

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.FragmentPeopleGroupJoinFilterBinding
import com.norrevex.genesisapp.helpers.AnalyticsUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity
import com.norrevex.genesisapp.people.map.LatAndLon
import com.norrevex.genesisapp.shared.GenesisNavigationFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mb.android.kits.sccrm.groups.AddressTypes
import mb.android.kits.sccrm.groups.viewModels.GroupsToJoinFilterViewModel
import mb.android.kits.sccrm.groups.viewState.GroupsToJoinFilterViewState

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Filter screen that hides the toolbar, tabs and bottom navigation while it is shown.
 */
class GroupsToJoinFilterFragment : GenesisNavigationFragment() {

    companion object {
        const val FRAGMENT_TAG = "PersonGroupJoinFilterList"
        const val LOCATION = 1
        /**
         * Marker text put into the location field; save compares the field text exactly to it,
         * without trimming.
         */
        const val MY_LOCATION = "My Location"
    }

    val SCREEN_NAME = "People - Join Groups List Groups Filter"

    private lateinit var viewModel: GroupsToJoinFilterViewModel
    /**
     * Not tied to the view lifecycle, so it is cancelled by hand in onDestroy; launches on it run
     * on the Main dispatcher.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var _binding: FragmentPeopleGroupJoinFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears the backing field.
     */
    private val binding get() = _binding!!

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.trackScreenView(this, SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentPeopleGroupJoinFilterBinding.inflate(
                inflater,
                container,
                false
            )

        // Created only once per fragment instance; it needs an attached activity, since activity!!
        // throws otherwise.
        if (fusedLocationClient == null) {
            fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(activity!!)
        }

        return binding.root
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        hideNavigation()
    }

    private fun hideNavigation() {
        configureToolbar(
            showToolbar = false,
            showTabs = false
        )
        (activity as? TabbedNavigationActivity)?.hideBottomNavigation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders
            .of(this)
            .get(
                GroupsToJoinFilterViewModel::class.java
            )
        // The observer is bound to the fragment's view lifecycle, so it stops receiving states
        // when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewStateChanged(it) })
    }

    /**
     * Only ShowError is acted on; every other state is ignored.
     */
    private fun viewStateChanged(newState: GroupsToJoinFilterViewState) = when (newState) {
        is GroupsToJoinFilterViewState.ShowError -> showError(newState.message)
        else -> {
        }
    }

    private fun showError(message: String?) = Toast.makeText(
        (activity as Context),
        "Error: $message",
        Toast.LENGTH_LONG
    ).show()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so adapters and listeners are rebuilt and the spinner selections
        // are restored from the view model's stored positions each time.
        initUIAndsetupList()
    }

    private fun initUIAndsetupList() {
        themeUI()

        val daysAdapter = ArrayAdapter(
            activity as Context,
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.days
        )
        binding.meetingDaySpinner.adapter = daysAdapter
        binding.meetingDaySpinner.apply {
            // The selection listener is attached before the stored position is applied.
            setupSpinner(binding.meetingDaySpinner)
            setSelection(viewModel.meetingDaySelectedPosition)
        }

        val timeAdapter = ArrayAdapter(
            activity as Context, android.R.layout.simple_spinner_dropdown_item,
            viewModel.time
        )
        binding.meetingTimeSpinner.adapter = timeAdapter
        binding.meetingTimeSpinner.apply {
            setupSpinner(binding.meetingTimeSpinner)
            setSelection(viewModel.meetingTimeSelectedPosition)
        }

        binding.locationEditText.setText(viewModel.addressText)

        binding.cancelButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.resetButton.setOnClickListener {
            // Position 0 is the one setupSpinner greys out as unselected; reset only changes the
            // widgets, and the view model is not told until save.
            binding.meetingDaySpinner.setSelection(0)
            binding.meetingTimeSpinner.setSelection(0)
            binding.locationEditText.setText("")
        }

        binding.save.setOnClickListener {
            // Whitespace-only text such as "  " trims to empty, so it skips both branches and
            // saves with the church location.
            if (binding.locationEditText.text.toString().trim() != "") {
                // If this is "My Location" we already have lat/lon
                if (binding.locationEditText.text.toString() == MY_LOCATION) {
                    saveAndClose()
                    return@setOnClickListener
                } else {
                    searchTextForLocation()
                    return@setOnClickListener
                }
            }
            setToDefaultChurchLocation()
            saveAndClose()
        }

        binding.locationEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // A tap counts when its x lies within the end drawable's width of the field's
                // right edge; for example, right = 1000 and an icon width of 48 accept rawX ≥ 952.
                // Index 2 is the right drawable set in themeUI, and returning true consumes the
                // tap.
                if (event.rawX >= binding.locationEditText.right - binding.locationEditText.compoundDrawables[2].bounds.width()) {
                    getDeviceLocation()
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    private fun saveAndClose() {
        // Reads the spinner items and field text at the moment of the call, so any location set
        // beforehand must already be in the view model.
        viewModel.saveFilterOptions(
            binding.meetingDaySpinner.selectedItem.toString(),
            binding.meetingTimeSpinner.selectedItem.toString(),
            binding.locationEditText.text.toString()
        )
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Building LatAndLon from the typed text runs on the IO dispatcher, because it looks the
     * address up off the main thread. saveAndClose is then called back on the main thread.
     */
    private fun searchTextForLocation() = ioScope.launch(Dispatchers.Main) {
        val addressText = binding.locationEditText.text.toString()
        val latAndLon = withContext(Dispatchers.IO) {
            LatAndLon(
                GenesisAppApplication.getInstance() as Context,
                0.0,
                0.0,
                addressText
            )
        }

        // A failed lookup with no coordinates still saves, using the church location instead.
        if (!latAndLon.hasCoordinates || latAndLon.latLng == null) {
            setToDefaultChurchLocation()
        } else {
            // The field text is read again here after the lookup returns, rather than reusing
            // addressText.
            viewModel.setLocation(
                latAndLon.latLng,
                AddressTypes.AddressLocation,
                binding.locationEditText.text.toString()
            )
        }

        // Runs on the Main dispatcher like the rest of this coroutine, so it can touch the
        // binding.
        saveAndClose()
    }

    private fun setToDefaultChurchLocation() {
        // A missing latitude or longitude in Config becomes 0.0, and the address text is left
        // empty.
        viewModel.setLocation(
            LatLng(
                Config.projectConfig.settings.app.latitude ?: 0.0,
                Config.projectConfig.settings.app.longitude ?: 0.0
            ),
            AddressTypes.ChurchLocation,
            ""
        )
    }

    private fun themeUI() {
        binding.run {
            val lightTheme = Config.themeColors.isLightTheme

            motionLayoutContainer.setBackgroundColor(Config.themeColors.backgroundColor)
            home.setBackgroundColor(Config.themeColors.backgroundColor)
            joinsGroupsTitle.setTextColor(Config.themeColors.textColor)
            cancelButton.setTextColor(Config.themeColors.textColor)
            resetButton.setTextColor(Config.themeColors.textColor)
            save.setBackgroundColor(Config.themeColors.actionColor)
            save.setTextColor(Config.themeColors.mainButtonTextColor)
            locationEditText.setHintTextColor(
                Config.themeColors.secondaryTextColor
            )

            // ColorStateList uses the first state set that matches, so an enabled field gets the
            // secondary text color, and the primary color only applies to a state that is not
            // enabled but also not active.
            val colorState = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_active)
                ), intArrayOf(
                    Config.themeColors.secondaryTextColor,
                    Config.themeColors.primaryTextColor
                )
            )

            // The touch listener measures whichever of these icons is set as the right drawable.
            val editIcon = if (lightTheme)
                R.drawable.ic_location_on_black_24dp
            else
                R.drawable.ic_location_on_24dp

            locationEditText.backgroundTintList = colorState
            locationEditText.setTextColor(Config.themeColors.primaryTextColor)
            locationEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, editIcon, 0)
        }
    }

    private fun getDeviceLocation() {
        checkLocationPermissions()
    }

    private fun setupSpinner(spinner: Spinner) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Any real choice tints the spinner with the primary color; position 0 is treated
                // as the placeholder and is tinted and coloured with the secondary color.
                if (position > 0) {
                    ViewCompat.setBackgroundTintList(
                        spinner,
                        ColorStateList.valueOf(Config.themeColors.primaryTextColor)
                    )
                } else {
                    ViewCompat.setBackgroundTintList(
                        spinner,
                        ColorStateList.valueOf(Config.themeColors.secondaryTextColor)
                    )
                    (parentView?.getChildAt(0) as TextView)
                        .setTextColor(
                            Config.themeColors.secondaryTextColor
                        )
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        // Hands the result to EasyPermissions, which calls the @AfterPermissionGranted(LOCATION)
        // method when the request is granted.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
        // Hides the navigation again after the permission result comes back.
        hideNavigation()
    }

    @AfterPermissionGranted(LOCATION)
    private fun checkLocationPermissions() {
        val perms =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        if (EasyPermissions.hasPermissions(
                activity as Context,
                *perms
            )
        ) {
            // lastLocation is asynchronous, and the listener is bound to the activity so it is
            // dropped when the activity stops.
            fusedLocationClient!!.lastLocation.addOnSuccessListener(
                activity!!
            ) { location ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    binding.locationEditText.setText(MY_LOCATION)
                    binding.locationEditText.clearFocus()
                    binding.locationEditText.isCursorVisible = false
                    viewModel.setLocation(
                        LatLng(location.latitude, location.longitude),
                        AddressTypes.PhoneLocation,
                        MY_LOCATION
                    )
                }
                // Runs even when location is null, so the screen then saves and closes with the
                // current field text.
                saveAndClose()
            }
        } else {
            // Shows a rationale dialog if needed; on a grant, EasyPermissions calls this method
            // again and the hasPermissions branch reads the location.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, LOCATION, *perms)
                    .setRationale(R.string.permission_location_rationale_groups)
                    .setPositiveButtonText("OK")
                    .setNegativeButtonText("CANCEL")
                    .setTheme(R.style.AppThemeLight)
                    .build()
            )
            // Hides the navigation again after the permission request is shown.
            hideNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope abandons a lookup still in progress, so its saveAndClose never runs
        // against a cleared binding.
        ioScope.cancel()
        _binding = null
    }
}
