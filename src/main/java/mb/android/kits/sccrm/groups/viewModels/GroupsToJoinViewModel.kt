/*
 * View model for the groups-to-join list that fetches groups through GroupsToJoinProvider, caches
 * them in GroupsToJoinRepository and publishes GroupsToJoinViewState values through viewState.
 * Search text, location, day and time live in the shared FilterOption objects, so they persist
 * across instances until resetState clears them. The filtered lists come from the repository,
 * based on the cached groups.
 */
package mb.android.kits.sccrm.groups.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.groups.AddressTypes
import mb.android.kits.sccrm.groups.FilterOptionDay
import mb.android.kits.sccrm.groups.FilterOptionLocation
import mb.android.kits.sccrm.groups.FilterOptionTime
import mb.android.kits.sccrm.groups.FilterOptionsText
import mb.android.kits.sccrm.groups.GroupsToJoinProvider
import mb.android.kits.sccrm.groups.GroupsToJoinRepository
import mb.android.kits.sccrm.groups.viewState.GroupsToJoinViewState
import mb.android.kits.sccrm.network.ConnectivityChecker

class GroupsToJoinViewModel : ViewModel() {

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val provider: GroupsToJoinProvider

    private val mutableLiveData = MutableLiveData<GroupsToJoinViewState>()
    val viewState: LiveData<GroupsToJoinViewState>
        get() = mutableLiveData

    /**
     * Injection must run before the provider is built, because the provider takes the injected
     * connectivityChecker; reversing the order would read an uninitialized lateinit property.
     */
    init {
        SimpleChurchApplication.netComponent.inject(this)
        provider = GroupsToJoinProvider(connectivityChecker)
    }

    /**
     * Existing coordinates are overwritten only when FilterOptionLocation.sortActive() returns
     * false.
     */
    fun initialize(defaultLat: Double, defaultLon: Double) {
        if (!FilterOptionLocation.sortActive()) {
            FilterOptionLocation.lat = defaultLat
            FilterOptionLocation.lon = defaultLon
        }
    }

    fun getLatLng(): LatLng {
        return LatLng(FilterOptionLocation.lat, FilterOptionLocation.lon)
    }

    /**
     * A request runs only when forced or when nothing is cached yet. Otherwise the cached groups
     * are filtered and published at once, with no loading state. The callback maps Loading,
     * Success and Error to matching view states.
     */
    fun getGroupsToJoinDetails(forceRefresh: Boolean) {
        if (forceRefresh || GroupsToJoinRepository.groupsToJoin == null) {
            provider.requestData { result ->
                when (result) {
                    CallState.Loading -> {
                        mutableLiveData.value = GroupsToJoinViewState.GroupsToJoinCallInProgress
                    }
                    is CallState.Success -> {
                        mutableLiveData.value = handleSuccess(result.data)
                    }
                    is CallState.Error -> {
                        mutableLiveData.value = GroupsToJoinViewState.ShowError(result.error)
                    }
                }
            }
        } else {
            mutableLiveData.value = GroupsToJoinViewState.GroupsToJoinCallSuccess(
                GroupsToJoinRepository.getFilteredResults()
            )
        }
    }

    /**
     * The response is cached first, so later calls with forceRefresh false reuse it instead of
     * refetching.
     */
    private fun handleSuccess(response: List<PeopleGroupsMuxResponse.Data.Groups.DataGroup>): GroupsToJoinViewState {
        GroupsToJoinRepository.groupsToJoin = response
        return GroupsToJoinViewState.GroupsToJoinCallSuccess(
            GroupsToJoinRepository.getFilteredResults()
        )
    }

    /**
     * Stores the search text in shared state and returns the refiltered list directly rather than
     * posting a view state.
     */
    fun updateSearchText(searchText: String): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {
        FilterOptionsText.searchText = searchText
        return getFilteredGroups()
    }

    fun getSearchText(): String {
        return FilterOptionsText.searchText
    }

    fun getFilteredGroups(): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {
        return GroupsToJoinRepository.getFilteredResults()
    }

    fun getGroupsToAddPinsToMap(): List<PeopleGroupsMuxResponse.Data.Groups.DataGroup> {
        return GroupsToJoinRepository.groupsWithNonZeroLatAndLon()
    }

    /**
     * Chooses the origin label by address type: the passed church name for a church location,
     * otherwise fixed text.
     */
    fun getFromLocationText(churchName: String): String {
        return when (FilterOptionLocation.addressType) {
            is AddressTypes.ChurchLocation -> churchName
            AddressTypes.PhoneLocation -> "you"
            AddressTypes.AddressLocation -> "address"
        }
    }

    fun groupsAreFiltered(): Boolean {
        return FilterOptionsText.filterActive() || FilterOptionLocation.filterActive() || FilterOptionDay.filterActive() || FilterOptionTime.filterActive()
    }

    fun hasNonTextFiltersApplied(): Boolean {
        return GroupsToJoinRepository.nonTextFiltersActive()
    }

    /**
     * Clears all four filter objects. It sits in the companion so it can run without an instance,
     * and because the state is shared, every screen sees the reset.
     */
    companion object {
        fun resetState() {
            FilterOptionsText.resetState()
            FilterOptionLocation.resetState()
            FilterOptionDay.resetState()
            FilterOptionTime.resetState()
        }
    }
}
