package com.norrevex.genesisapp.servicePlanning

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrevex.fmskit.list.BottomSheetSelectorItem
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.api.serviceplanning.ServicePlanningAssignmentsResponseItem
import com.norrevex.genesisapp.helpers.Logging
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.services.UserSession
import com.norrevex.genesisapp.utils.getString
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The value type of the filter selector's items.
 */
typealias ServicePlanningFilterType = ServicePlanningViewModel.FilterType

/**
 * Shared by the tabs fragment and its list pages: which tabs show, each tab's filter, its paged
 * list and the texts around it.
 */
class ServicePlanningViewModel : ViewModel() {

    /**
     * Each title is looked up once, when the enum is first loaded.
     */
    enum class ServicePlanningTab(val title: String) {
        /**
         * The title is resolved when the enum class first loads, so it stays in the language in
         * force at that moment.
         */
        assignedToMe(getString(R.string.servicePlanningTabAssignedToMe));

        // Holds one value per tab; the `when` branches are exhaustive, so a new tab needs a field
        // here.
        class Map<T>(var assignedToMe: T) {

            /**
             * Reads the value kept for the tab. The `when` has no else branch, so a new tab will
             * not compile until it has its own field here.
             */
            operator fun get(tab: ServicePlanningTab): T =
                when (tab) {
                    ServicePlanningTab.assignedToMe -> assignedToMe
                }

            operator fun set(tab: ServicePlanningTab, value: T) {
                when (tab) {
                    ServicePlanningTab.assignedToMe -> assignedToMe = value
                }
            }

            companion object {
                /**
                 * Each tab gets its own MutableLiveData with no value, so observers see nothing
                 * until the first assignment.
                 */
                fun <V> initLiveDataMap(): Map<MutableLiveData<V>> = Map(MutableLiveData())
            }
        }

        // The pager's fragment id of the tab; it must stay stable across runs.
        fun fragmentId(): Long = when (this) {
            assignedToMe -> 70
        }
    }

    /**
     * Upcoming loads in one request; previous and declined are paged (see ServicePlanningPagingSource).
     */
    enum class FilterType(@StringRes val titleId: Int, @StringRes val emptyTextId: Int) {
        upcoming(R.string.servicePlanningFilterUpcoming, R.string.servicePlanningEmptyUpcoming),
        previous(R.string.servicePlanningFilterPrevious, R.string.servicePlanningEmptyPrevious),
        declined(R.string.declined, R.string.servicePlanningEmptyDeclined);

        /**
         * The filter title is resolved on each call, unlike the tab titles.
         */
        fun title(): String = getString(titleId)
    }

    private val _loggedIn = MutableLiveData<Boolean>()
    val loggedIn: LiveData<Boolean>
        get() = _loggedIn

    private val _refreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean>
        get() = _refreshing

    private val _tabsToShow = MutableLiveData<List<ServicePlanningTab>>()
    val tabsToShow: LiveData<List<ServicePlanningTab>>
        get() = _tabsToShow

    val currentTab = MutableLiveData(ServicePlanningTab.assignedToMe)

    /**
     * Every tab starts on the upcoming filter until the selector changes it.
     */
    private val filterType = ServicePlanningTab.Map(FilterType.upcoming)
    private val servicePlanningList =
        ServicePlanningTab.Map.initLiveDataMap<Flow<PagingData<ServicePlanningListItem>>>()
    val filterText = ServicePlanningTab.Map.initLiveDataMap<String>()
    val emptyText = ServicePlanningTab.Map.initLiveDataMap<String>()

    /**
     * Set when a tab's list changed elsewhere, read by the list page on its next resume.
     */
    val refreshListOnResume = ServicePlanningTab.Map(false)

    /**
     * The filter selector's selection observer, kept to be removed when this model is cleared.
     */
    private var filterSelection: Pair<LiveData<BottomSheetSelectorItem<*>>, Observer<BottomSheetSelectorItem<*>>>? = null

    /**
     * Holds null until refreshList has run for the tab.
     */
    fun servicePlanningListForType(tab: ServicePlanningTab): LiveData<Flow<PagingData<ServicePlanningListItem>>> =
        servicePlanningList[tab]

    /**
     * Service planning signs in with the platform (Unity) token, so only a session that holds one
     * gets the tabs. Lists already shown are loaded again.
     */
    fun refreshTabs() {
        val loggedIn = UserSession.load().unityToken != null
        // Read before it is overwritten, so the check below can tell that the person has just
        // signed in.
        val wasLoggedIn = _loggedIn.value == true
        _loggedIn.value = loggedIn
        if (!loggedIn) {
            // Signed out, nothing is loading, so the spinner must not stay on.
            _refreshing.value = false
            return
        }
        // The pages are set again after a sign-in replaced them with the sign-in page.
        val tabs = ServicePlanningTab.values().toList()
        if (_tabsToShow.value != tabs || !wasLoggedIn) {
            _tabsToShow.value = tabs
        }
        // Only tabs whose list was built before are reloaded. For each of them, _refreshing stays
        // true until firstPageReceived.
        val shownTabs = tabs.filter { servicePlanningList[it].value != null }
        shownTabs.forEach { refreshList(it) }
        // With no list reloaded, no firstPageReceived would come to end the refresh, so it ends
        // here.
        if (shownTabs.isEmpty()) {
            _refreshing.value = false
        }
    }

    /**
     * Builds a new paged list for the tab's current filter; the page observes it through
     * servicePlanningListForType.
     */
    fun refreshList(tab: ServicePlanningTab) {
        val filter = filterType[tab]
        filterText[tab].value = filter.title()
        emptyText[tab].value = getString(filter.emptyTextId)
        // Cleared by firstPageReceived.
        _refreshing.value = true
        // The paging source reports no total count, so the callback has nothing to do.
        servicePlanningList[tab].value = ServicePlanningPagingSource.asFlow(
            selfAssignments = tab == ServicePlanningTab.assignedToMe,
            filterType = filter,
            countCallback = {}
        ).cachedIn(viewModelScope)
    }

    /**
     * Called once a tab's first page has arrived. It clears both the pending reload and the
     * spinner.
     */
    fun firstPageReceived(tab: ServicePlanningTab) {
        refreshListOnResume[tab] = false
        _refreshing.value = false
    }

    /**
     * Fills the shared filter selector with this tab's filters, the current one selected; picking
     * one loads the tab's list again with it.
     */
    fun initFilterSelectorModel(selectorModel: BottomSheetSelectorViewModel, tab: ServicePlanningTab) {
        selectorModel.initialize(
            FilterType.values().map { BottomSheetSelectorItem(it.title(), it == filterType[tab], it) },
            getString(R.string.servicePlanningFilterTitle),
            false,
            clearOnDismiss = false
        )
        val observer = Observer<BottomSheetSelectorItem<*>> { item ->
            val selected = item.value as? FilterType ?: return@Observer
            // Picking the filter already in use does not reload the list.
            if (selected != filterType[tab]) {
                filterType[tab] = selected
                refreshList(tab)
            }
        }
        // The selector model is shared between tabs. The previous observer is removed first, or
        // picking a filter would also change the tab it was set up for.
        filterSelection?.let { (event, previous) -> event.removeObserver(previous) }
        // Observed forever because this model has no lifecycle owner. The observer is removed in
        // onCleared.
        selectorModel.itemSelectedEvent.observeForever(observer)
        filterSelection = Pair(selectorModel.itemSelectedEvent, observer)
    }

    /**
     * Sends the person's answer to an assignment (accept and decline carry the optional note) and
     * loads the lists again once the server has it.
     */
    fun updateEventStatus(
        event: ServicePlanningListItem.Event,
        status: ServicePlanningListItem.Event.Status,
        note: String? = null
    ) {
        val assignmentId = event.id.toString()
        val call = when (status) {
            ServicePlanningListItem.Event.Status.accepted ->
                MinistryOneService.servicePlanning.setAssignmentAccept(assignmentId, ServicePlanningAcceptDeclineNoteRequest(note))
            ServicePlanningListItem.Event.Status.declined ->
                MinistryOneService.servicePlanning.setAssignmentDecline(assignmentId, ServicePlanningAcceptDeclineNoteRequest(note))
            ServicePlanningListItem.Event.Status.tentative ->
                MinistryOneService.servicePlanning.setAssignmentTentative(assignmentId)
            // These two send nothing and reload nothing.
            ServicePlanningListItem.Event.Status.pending,
            ServicePlanningListItem.Event.Status.unsupported -> return
        }
        call.enqueue(object : Callback<List<ServicePlanningAssignmentsResponseItem>> {
            override fun onResponse(
                call: Call<List<ServicePlanningAssignmentsResponseItem>>,
                response: Response<List<ServicePlanningAssignmentsResponseItem>>
            ) {
                // A non-2xx response is handled like a network failure: it is only logged, and no
                // list is reloaded.
                if (!response.isSuccessful) {
                    onFailure(call, RuntimeException("Assignment status update failed: ${response.code()}"))
                    return
                }
                // Every tab is rebuilt, whatever filter it shows. Retrofit on Android calls back
                // on the main thread, which LiveData.value requires.
                ServicePlanningTab.values().forEach { refreshList(it) }
            }

            override fun onFailure(call: Call<List<ServicePlanningAssignmentsResponseItem>>, error: Throwable) {
                Logging.logException(error)
            }
        })
    }

    override fun onCleared() {
        // An observeForever observer would otherwise keep this model reachable from the selector
        // model after the screen is gone.
        filterSelection?.let { (event, observer) -> event.removeObserver(observer) }
        filterSelection = null
        super.onCleared()
    }
}
