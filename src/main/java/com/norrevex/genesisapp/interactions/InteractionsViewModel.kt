package com.norrevex.genesisapp.interactions

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrevex.fmskit.list.BottomSheetSelectorItem
import com.norrevex.fmskit.list.BottomSheetSelectorViewModel
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.utils.getString
import kotlinx.coroutines.flow.Flow
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SessionMetadata

/**
 * Shared by the interactions tabs fragment and its list pages: which tabs show, each tab's filter
 * (outstanding or completed), its paged list and the texts around it, and the add options the session's
 * permissions allow.
 */
class InteractionsViewModel : ViewModel() {

    /**
     * The person's own interactions, and everyone's for those allowed to view interactions.
     */
    enum class InteractionsTab(@StringRes val titleId: Int) {
        assignedToMe(R.string.interactionsTabAssignedToMe),
        all(R.string.interactionsTabAll);

        val title: String
            get() = getString(titleId)

        // The pager's fragment id of the tab; it must stay stable across runs.
        fun fragmentId(): Long = when (this) {
            assignedToMe -> 60
            all -> 61
        }
    }

    enum class FilterType(@StringRes val titleId: Int, @StringRes val emptyTextId: Int) {
        outstanding(R.string.interactionsFilterOutstanding, R.string.interactionsEmptyOutstanding),
        completed(R.string.interactionsFilterCompleted, R.string.interactionsEmptyCompleted);

        fun title(): String = getString(titleId)
    }

    /**
     * The kinds of interaction the add button offers; each opens the editor in its mode.
     */
    enum class AddInteractionOption(@StringRes val titleId: Int) {
        log(R.string.logInteraction),
        assign(R.string.assignInteraction);

        fun toActivityType(): InteractionViewType = when (this) {
            log -> InteractionViewType.log
            assign -> InteractionViewType.assign
        }
    }

    private val _loggedIn = MutableLiveData<Boolean>()
    val loggedIn: LiveData<Boolean> = _loggedIn

    private val _refreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = _refreshing

    private val _tabsToShow = MutableLiveData<List<InteractionsTab>>()
    val tabsToShow: LiveData<List<InteractionsTab>> = _tabsToShow

    /**
     * Starts on the first tab, the only one always shown.
     */
    val currentTab = MutableLiveData(InteractionsTab.assignedToMe)

    private val _addInteractionVisibility = MutableLiveData(View.GONE)
    val addInteractionVisibility: LiveData<Int> = _addInteractionVisibility

    /**
     * Every tab starts on outstanding and keeps its own filter across refreshes.
     */
    private val filterType = InteractionsTab.values().associateWith { FilterType.outstanding }.toMutableMap()
    /**
     * Both filters for every tab; the selector and filterOptionsClickable are built from this
     * list.
     */
    private val filterTypes = InteractionsTab.values().associateWith { MutableLiveData(FilterType.values().toList()) }
    /**
     * Null until a tab's list is first built; refreshTabs reloads only tabs that have one.
     */
    private val interactionsList = InteractionsTab.values().associateWith { MutableLiveData<Flow<PagingData<InteractionListItem>>>() }
    private val countTexts = InteractionsTab.values().associateWith { MutableLiveData<String>() }
    private val emptyTexts = InteractionsTab.values().associateWith { MutableLiveData<String>() }
    val emptyText: Map<InteractionsTab, LiveData<String>> = emptyTexts

    /**
     * Set when a tab's list may have changed elsewhere (an interaction opened or added), read by
     * the list page on its next resume.
     */
    val refreshListOnResume = InteractionsTab.values().associateWith { false }.toMutableMap()

    /**
     * What picking a filter in the selector does: the list of the tab shown loads again with it
     * (the pager resumes every page, so the tab that filled the selector last may be another one).
     */
    private val filterObserver = Observer<BottomSheetSelectorItem<*>> { item ->
        val shownTab = currentTab.value ?: InteractionsTab.assignedToMe
        (item.value as? FilterType)?.takeIf { it != filterType[shownTab] }?.let {
            // Reached only for a different filter; picking the current one again leaves the list
            // as it is.
            filterType[shownTab] = it
            refreshList(shownTab)
        }
    }
    /**
     * Kept so onCleared can remove the forever observer, which would otherwise keep this model
     * reachable from the selector.
     */
    private var filterEvent: LiveData<BottomSheetSelectorItem<*>>? = null

    /**
     * One item per kind of interaction the session may add.
     */
    val addInteractionItems: List<BottomSheetSelectorItem<AddInteractionOption>>
        get() = listOfNotNull(
            AddInteractionOption.log.takeIf { SessionMetadata.canLogInteractions() },
            AddInteractionOption.assign.takeIf { SessionMetadata.canAssignInteractions() }
        ).map { BottomSheetSelectorItem(getString(it.titleId), false, it) }

    fun interactionsListForType(tab: InteractionsTab): LiveData<Flow<PagingData<InteractionListItem>>> =
        interactionsList.getValue(tab)

    /**
     * Follows the tab's filter list, so it updates whenever that list changes.
     */
    fun filterOptionsClickable(tab: InteractionsTab): LiveData<Boolean> =
        filterTypes.getValue(tab).switchMap(filterOptionsClickable)

    fun countText(tab: InteractionsTab): LiveData<String> = countTexts.getValue(tab)

    /**
     * Signed out, the tabs fragment shows the sign-in page. Signed in, the tabs the session may see
     * are shown and the lists already shown are loaded again.
     */
    fun refreshTabs() {
        val loggedIn = SessionUser.loggedIn()
        // Read before the update below, to tell a fresh sign-in from a repeated refresh.
        val wasLoggedIn = _loggedIn.value == true
        _loggedIn.value = loggedIn
        if (!loggedIn) {
            // Signed out, nothing loads, so the refresh indicator is cleared here.
            _refreshing.value = false
            return
        }

        // assignedToMe is always shown; all only with permission to view interactions.
        val tabs = listOfNotNull(
            InteractionsTab.assignedToMe,
            InteractionsTab.all.takeIf { SessionMetadata.canViewInteractions() }
        )
        // The pages are set again after a sign-in replaced them with the sign-in page.
        if (_tabsToShow.value != tabs || !wasLoggedIn) {
            _tabsToShow.value = tabs
        }
        // Hidden when the session may neither log nor assign.
        _addInteractionVisibility.value = if (addInteractionItems.isEmpty()) View.GONE else View.VISIBLE

        // A tab whose list was never built is left alone here.
        val shownTabs = tabs.filter { interactionsList.getValue(it).value != null }
        shownTabs.forEach { refreshList(it) }
        // With nothing to load, no first page will arrive to clear the indicator, so it is cleared
        // here.
        if (shownTabs.isEmpty()) {
            _refreshing.value = false
        }
    }

    /**
     * Builds a new paged list for the tab's current filter; the page observes it through
     * interactionsListForType. The count text follows the server's total.
     */
    fun refreshList(tab: InteractionsTab) {
        val filter = filterType.getValue(tab)
        // Shows the filter name alone until the count callback replaces it with the total.
        countTexts.getValue(tab).value = filter.title()
        emptyTexts.getValue(tab).value = getString(filter.emptyTextId)
        _refreshing.value = true
        // The count arrives through postValue, since the callback may run off the main thread.
        // cachedIn keeps loaded pages in the view model scope, so a page that subscribes again
        // gets them without a reload.
        interactionsList.getValue(tab).value = InteractionsPagingSource.asFlow(
            userId = if (tab == InteractionsTab.assignedToMe) SessionUser.uid()?.toLong() else null,
            completed = filter == FilterType.completed,
            showAssignee = tab != InteractionsTab.assignedToMe,
            countCallback = { count ->
                countTexts.getValue(tab).postValue(getString(R.string.interactionsCount, filter.title(), count))
            }
        ).cachedIn(viewModelScope)
    }

    fun firstPageReceived(tab: InteractionsTab) {
        // The list has just reloaded, so a pending refresh for this tab is dropped.
        refreshListOnResume[tab] = false
        // One indicator is shared by all tabs; the first page of any tab clears it.
        _refreshing.value = false
    }

    /**
     * Fills the shared filter selector with this tab's filters, the shown tab's current one
     * selected. The selector keeps one observer; a pick applies to the tab shown.
     */
    fun initFilterSelectorModel(selectorModel: BottomSheetSelectorViewModel, tab: InteractionsTab) {
        val filters = filterTypes.getValue(tab).value.orEmpty()
        // The selected mark follows the tab shown, which may differ from tab.
        selectorModel.initialize(filters.map { BottomSheetSelectorItem(it.title(), it == filterType[currentTab.value ?: tab], it) },
            getString(R.string.interactionsFilterTitle), false, clearOnDismiss = false)
        // observeForever has no lifecycle, so the observer must be removed in onCleared. Adding
        // the same observer again to the same event is ignored.
        filterEvent = selectorModel.itemSelectedEvent.apply { observeForever(filterObserver) }
    }

    override fun onCleared() {
        // Stops the selector from calling into this model once it is cleared.
        filterEvent?.removeObserver(filterObserver)
        super.onCleared()
    }
}
