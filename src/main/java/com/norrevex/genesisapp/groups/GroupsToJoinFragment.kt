/*
 * Shows a searchable, filterable list of groups above a collapsible map that has one marker per
 * group, with all data, filters and search text held in GroupsToJoinViewModel. The view model is
 * created and initialized in onViewCreated, groups are requested and buttons wired in onStart, the
 * list adapter is built in onResumedAndNotHidden, and the map is configured when its asynchronous
 * onMapReady callback arrives. Whenever groups arrive or the search text changes,
 * handleFilteredGroupsUI pushes the filtered list to the adapter, refreshes the count label and
 * redraws the markers. Map visibility is shared state in MapVisibility; its listener, registered
 * only between onStart and onStop, drives the MotionLayout between expanded and collapsed, and the
 * toggle's label text doubles as the record of the current state.
 */
package com.norrevex.genesisapp.groups

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.analytics.AnalyticsEvent
import com.norrevex.genesisapp.analytics.MbaTypes
import com.norrevex.genesisapp.databinding.FragmentPeopleGroupJoinBinding
import com.norrevex.genesisapp.helpers.AnalyticsUtils
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.navigation.tabs.TabbedNavigationActivity
import com.norrevex.genesisapp.people.map.MapHelper
import com.norrevex.genesisapp.people.map.MapVisibility
import com.norrevex.genesisapp.shared.GenesisNavigationFragment

import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.groups.viewModels.GroupsToJoinViewModel
import mb.android.kits.sccrm.groups.viewState.GroupsToJoinViewState

/**
 * These labels also act as state: the toggle's click handler compares its text with SHOW_MAP to
 * decide the new visibility, so label and layout must stay in step.
 */
private const val HIDE_MAP = "HIDE MAP"
private const val SHOW_MAP = "SHOW MAP"

class GroupsToJoinFragment : GenesisNavigationFragment(), OnMapReadyCallback, SearchView.OnQueryTextListener {
    val SCREEN_NAME = "People - Join Groups List Groups Fragment"

    private var _binding: FragmentPeopleGroupJoinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Rebuilt on every resume by setupRecyclerView, so code that can run earlier, such as a
     * view-state update, must check isInitialized first.
     */
    private lateinit var adapter: GroupsToJoinListAdapter

    private lateinit var viewModel: GroupsToJoinViewModel

    /**
     * Stays null until onMapReady runs; setMapIcons and setMapLocation return early while it is
     * null.
     */
    private var map: GoogleMap? = null

    companion object {
        fun newInstance(): GroupsToJoinFragment {
            return GroupsToJoinFragment()
        }

        const val FRAGMENT_TAG = "PersonGroupJoinList"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPeopleGroupJoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResumedAndNotHidden() {
        super.onResumedAndNotHidden()
        AnalyticsUtils.trackScreenView(this, SCREEN_NAME)
        // The list is built here with the view model's current centre and location text, then
        // filled by handleFilteredGroupsUI on the next line.
        setupRecyclerView()
        handleFilteredGroupsUI()
        hideNavigation()
    }

    private fun hideNavigation() {
        configureToolbar(showToolbar = false, showTabs = false)

        val activity = activity as? TabbedNavigationActivity
        activity?.hideBottomNavigation()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()

        // MapView must receive lifecycle calls forwarded by hand; onCreate gets no saved state,
        // and getMapAsync later calls onMapReady on this fragment.
        with(binding.mapView) {
            onCreate(null)
            getMapAsync(this@GroupsToJoinFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.mapView?.onDestroy()
        _binding?.mapView?.getMapAsync { }
        // Once this is null, binding throws, and onMapReady checks _binding so that a late map
        // callback skips view work.
        _binding = null
    }

    /**
     * Analytics failures are caught and logged so they cannot stop onStart.
     */
    private fun logAnalyticsForScreen() {
        // Analytics -- Page View
        try {
            AnalyticsEvent.logPageView(MbaTypes.EventNames.GROUP_FINDER)
        } catch (e: Exception) {
            Logging.logException(e)
        }
    }


    private fun setupViewModel() {
        // Scoped to the fragment rather than to its view, so loaded groups and filters survive
        // view recreation.
        viewModel = ViewModelProviders.of(this).get(GroupsToJoinViewModel::class.java)

        // The observer is bound to the view's lifecycle, so it stops when this fragment's view
        // is destroyed, and each new view has a single observer.
        viewModel.viewState.observe(viewLifecycleOwner) { newState ->
            viewStateChanged(newState)
        }

        // When the configured coordinates are missing, 0.0 is used for each one.
        viewModel.initialize(
            Config.projectConfig.settings.app.latitude ?: 0.0,
            Config.projectConfig.settings.app.longitude ?: 0.0
        )
    }

    /**
     * An in-progress state changes nothing on screen; success refreshes the list and map; an error
     * shows a long toast.
     */
    private fun viewStateChanged(newState: GroupsToJoinViewState) {
        when (newState) {
            GroupsToJoinViewState.GroupsToJoinCallInProgress -> {

            }
            is GroupsToJoinViewState.GroupsToJoinCallSuccess -> {
                showGroups(newState.groups)
            }
            is GroupsToJoinViewState.ShowError -> {
                showError(newState.message)
            }
        }
    }

    private fun showError(message: String) {
        Toast.makeText(activity, "Error: $message", Toast.LENGTH_LONG)
            .show()
    }

    private fun showGroups(groups: List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>) {
        handleFilteredGroupsUI()
    }

    /**
     * Clears every marker, then adds one per group from the view model, all sharing a single icon
     * bitmap built once; a group without lat or lon is placed at 0.0 for that coordinate.
     */
    private fun setMapIcons() {
        val functMap = map ?: return
        functMap.clear()

        val pinGroups = viewModel.getGroupsToAddPinsToMap()

        val mapPin = MapHelper.bitmapDescriptorFromVector(
            checkNotNull(activity),
            R.drawable.circular_group_icon,
            null
        )
        Log.d("GroupsToJoinFragment", pinGroups.size.toString())
        pinGroups.forEach { pinGroup ->
            Log.d("GroupsToJoinFragment", "pinGroup = [${pinGroup}]")
            checkNotNull(map)
            map!!.addMarker(
                MarkerOptions()
                    .icon(mapPin)
                    .position(
                        LatLng(pinGroup.lat ?: 0.0, pinGroup.lon ?: 0.0)
                    )
            )
        }
    }

    private fun setupRecyclerView() {
        // The adapter receives the same centre the map camera uses, together with the view model's
        // location text for the configured organization.
        val listCenter = viewModel.getLatLng()
        adapter = GroupsToJoinListAdapter(
            requireActivity(),
            this,
            listCenter,
            viewModel.getFromLocationText(Config.projectConfig.settings.app.organizationName)
        )

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // set the adapter
        binding.recyclerview.adapter = adapter
    }

    /**
     * Runs on every start: the groups request and UI wiring happen first, then the visibility
     * listener is registered, and onStop removes it again.
     */
    override fun onStart() {
        super.onStart()
        initUIAndsetupList()
        MapVisibility.listeners.add(mapVisibilityListener)
        setupMotionListener()
        logAnalyticsForScreen()

    }

    override fun onStop() {
        super.onStop()
        MapVisibility.listeners.remove(mapVisibilityListener)
    }

    /**
     * Keeps the toggle label in step when a transition ends, including one the user drags: ending
     * on R.id.collapsed shows SHOW MAP, and any other end state shows HIDE MAP.
     */
    private fun setupMotionListener() {
        binding.motionLayoutContainer.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.collapsed) {
                    binding.toggleMapVisibility.text = SHOW_MAP
                } else {
                    binding.toggleMapVisibility.text = HIDE_MAP
                }
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, p1: Int, p2: Int, p3: Float) {
                //not using this listener
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, p1: Int, p2: Int) {
                //not using this listener
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
                //not using this listener
            }
        })
    }

    private fun initUIAndsetupList() {
        themeUI()
        viewModel.getGroupsToJoinDetails(true)
        // The new value comes from the label: if it reads SHOW MAP, visible becomes true;
        // otherwise it becomes false.
        binding.toggleMapVisibility.setOnClickListener {
            MapVisibility.visible = binding.toggleMapVisibility.text == SHOW_MAP
        }

        // Only filters other than the search text count here, so typing a query alone leaves the
        // label at "Filters".
        if (viewModel.hasNonTextFiltersApplied()) {
            binding.filters.text = "Edit Filters"
        } else {
            binding.filters.text = "Filters"
        }

        binding.cancelButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.filters.setOnClickListener {
            openFiltersFragment()
        }

        // The SearchView's inner EditText is found through the appcompat id so that hint and text
        // colours can be themed and the saved query restored. The text is restored before this
        // fragment becomes the query listener, so on the view's first start it does not call
        // onQueryTextChange.
        val searchText: EditText = binding.groupsSearchView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchText.hint = resources.getString(R.string.search_groups_hint)
        searchText.setHintTextColor(Config.themeColors.secondaryTextColor)
        searchText.setTextColor(Config.themeColors.primaryTextColor)
        searchText.setText(viewModel.getSearchText())
        binding.groupsSearchView.setOnQueryTextListener(this)
    }

    private fun themeUI() {
        binding.home.setBackgroundColor(Config.themeColors.toolbarBackgroundColor)
        binding.joinsGroupsTitle.setTextColor(Config.themeColors.textColor)
        binding.cancelButton.setTextColor(Config.themeColors.textColor)
        binding.toggleMapVisibility.setTextColor(Config.themeColors.textColor)
        binding.groupsCountLayout.setBackgroundColor(Config.themeColors.backgroundColor)
        binding.groupsCountText.setTextColor(Config.themeColors.secondaryTextColor)
        binding.filters.setTextColor(Config.themeColors.actionColor)
    }

    private fun openFiltersFragment() {
        val groupsToJoinFilterFragment = GroupsToJoinFilterFragment()
        // The filter screen slides in and slides out under the tag given below.
        groupsToJoinFilterFragment.enterTransition = Slide()
        groupsToJoinFilterFragment.exitTransition = Slide()
        navigateToFragment(
            groupsToJoinFilterFragment,
            "PersonGroupJoinFilterList"
        )
    }

    /**
     * Lint is suppressed because setMapLocation checks the location permissions before it enables
     * the location layer.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(requireContext())
        this.map = googleMap

        // The callback can arrive after the view is destroyed; the map is still stored, but setup
        // that needs the binding is skipped.
        if (_binding == null)
            return

        setMapLocation()
    }

    @SuppressLint("MissingPermission")
    private fun setMapLocation() {
        if (this.map == null)
            return
        val functMap = this.map

        val latLng = viewModel.getLatLng()
        // Fixed zoom centred on the view model's coordinates.
        val zoom = 7.2f
        // Once the map is ready, the visibility listener will show the toggle button.
        MapVisibility.showToggleVisibilityButton = true

        checkNotNull(functMap)
        val styleId = if (Config.themeColors.isLightTheme) R.raw.mb_map_style else R.raw.night_map_style
        val mapType = GoogleMap.MAP_TYPE_NORMAL
        // Markers are drawn before style and camera are applied; they come from the view model's
        // current pin groups.
        setMapIcons()

        val hasFineLocationAccess = ActivityCompat.checkSelfPermission(
            checkNotNull(activity),
            Manifest.permission.ACCESS_FINE_LOCATION
        );
        val hasCoarseLocationAccess = ActivityCompat.checkSelfPermission(
            checkNotNull(activity),
            Manifest.permission.ACCESS_COARSE_LOCATION
        );

        // The my-location layer is enabled only when both fine and coarse permissions are already
        // granted; no permission is requested here.
        if (hasFineLocationAccess == PackageManager.PERMISSION_GRANTED &&
            hasCoarseLocationAccess == PackageManager.PERMISSION_GRANTED
        )
            functMap.setMyLocationEnabled(true);

        functMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                styleId
            )
        )
        functMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoom
            )
        )
        functMap.setMapType(mapType)
        functMap.setOnMapClickListener {

        }

        // Resumes the map view after configuration so that it starts rendering.
        binding.mapView.onResume()
    }


    /**
     * Visible sets progress 0.0 after enabling collaptionTransition, so the user can drag it;
     * hidden sets progress 1.0 and then disables the transition, which keeps the layout in that
     * end state.
     */
    private val mapVisibilityListener = object : MapVisibility.Listener {
        override fun onMapVisiblityChanged() {
            binding.toggleMapVisibility.visibility =
                if (MapVisibility.showToggleVisibilityButton) View.VISIBLE else View.GONE
            if (MapVisibility.visible) {
                binding.toggleMapVisibility.text = HIDE_MAP
                binding.motionLayoutContainer.enableTransition(R.id.collaptionTransition, true)
                binding.motionLayoutContainer.progress = 0.0f
            } else {
                binding.toggleMapVisibility.text = SHOW_MAP
                binding.motionLayoutContainer.progress = 1.0f
                binding.motionLayoutContainer.enableTransition(R.id.collaptionTransition, false)
            }
        }
    }

    /**
     * Returning false leaves submit to SearchView's default handling; filtering already happens on
     * every text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Surrounding spaces are trimmed, and a null query becomes an empty string.
        viewModel.updateSearchText(newText?.trim() ?: "")
        handleFilteredGroupsUI()
        return true
    }

    private fun handleFilteredGroupsUI() {
        // The list may not be set up yet when this is first called
        if (::adapter.isInitialized) {
            // The count label reads adapter.itemCount, so it must be set after setGroups.
            adapter.setGroups(viewModel.getFilteredGroups())
            binding.groupsCountText.text = filteredQuantityText()
            setMapIcons()
        }
    }

    private fun filteredQuantityText(): String {
        // The filtered wording is used whenever the view model reports any filter.
        // adapter.itemCount picks the plural form and also fills the format argument, so 1 selects
        // the "one" quantity and 5 the "other".
        val resId:Int = if (viewModel.groupsAreFiltered()) {
            R.plurals.groups_count_plural_filtered
        } else {
            R.plurals.groups_count_plural
        }

        return resources.getQuantityString(
            resId,
            adapter.itemCount,
            adapter.itemCount
        )
    }
}
