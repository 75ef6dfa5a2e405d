/*
 * Holds the group lists for the groups screen and keeps them in step with the local database and
 * the sync state. refresh reads every group on the IO dispatcher and drops the directory group. It
 * then derives the viewable, leader and member lists and finally the tabs. Each list has a
 * filtered twin built with its own stored search query. The sync listener added in init replays
 * refresh and the person-group load with the last arguments after each completed sync, and
 * onCleared removes it.
 */
package com.norrevex.genesisapp.groups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.groups.GroupsListFragment.Type
import com.norrevex.genesisapp.models.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mb.android.kits.kmm.shared.config.getGroupsFromPageIdOrNull
import mb.android.kits.kmm.shared.config.pages.TabType.GroupsTab
import mb.android.kits.kmm.shared.config.pages.TabType.GroupsTab.AllGroups
import mb.android.kits.kmm.shared.config.pages.TabType.GroupsTab.MyGroups
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.coreDb.DataBaseDatasource
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SessionMetadata
import mb.android.kits.sccrm.signin.net.MuxCallProvider

class GroupsViewModel: ViewModel() {

    /**
     * pageId and viewPersonGroupIds keep the last arguments so the sync listener can replay them;
     * both stay null until refresh or a viewPersonGroups request sets them.
     */
    var pageId: String? = null
        private set
    private var viewPersonGroupIds: List<Int>? = null

    val database = DataBaseDatasource()

    /**
     * With a SupervisorJob, a failing launched coroutine does not cancel the others started in
     * uiScope.
     */
    private val job = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    private val _loggedIn = MutableLiveData<Boolean>()
    val loggedIn: LiveData<Boolean> = _loggedIn

    private val _refreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = _refreshing

    private val _tabsToShow = MutableLiveData<List<GroupsTab>>()
    val tabsToShow: LiveData<List<GroupsTab>> = _tabsToShow

    private val _leaderGroups = MutableLiveData<List<GroupWithLeaders>>()
    val leaderGroups: LiveData<List<GroupWithLeaders>> = _leaderGroups

    private val _memberGroups = MutableLiveData<List<GroupWithLeaders>>()
    val memberGroups: LiveData<List<GroupWithLeaders>> = _memberGroups

    private val _memberGroupsFiltered = MutableLiveData<List<GroupWithLeaders>>()
    val memberGroupsFiltered: LiveData<List<GroupWithLeaders>> = _memberGroupsFiltered

    private val _allGroups = MutableLiveData<List<GroupWithLeaders>>()
    val allGroups: LiveData<List<GroupWithLeaders>> = _allGroups

    private val _allGroupsFiltered = MutableLiveData<List<GroupWithLeaders>>()
    val allGroupsFiltered: LiveData<List<GroupWithLeaders>> = _allGroupsFiltered

    private val _viewPersonGroups = MutableLiveData<List<GroupWithLeaders>>()
    val viewPersonGroups: LiveData<List<GroupWithLeaders>> = _viewPersonGroups

    private val _viewPersonGroupsFiltered = MutableLiveData<List<GroupWithLeaders>>()
    val viewPersonGroupsFiltered: LiveData<List<GroupWithLeaders>> = _viewPersonGroupsFiltered

    /**
     * Queries start empty, and contains("") is true, so an empty query keeps every group.
     */
    private var allGroupsSearchQuery = ""
    private var memberGroupsSearchQuery = ""
    private var viewPersonGroupsSearchQuery = ""

    /**
     * Tracks the sync state; when a sync is completed, re-read the group lists from the DB.
     */
    private val syncListener = object: MuxCallProvider.SyncListener {
        override fun onComplete(dataChanged: Boolean) {
            _refreshing.value = false
            // Re-reads after every completed sync, whatever dataChanged says.
            pageId?.let { refresh(it) }
            viewPersonGroupIds?.let { refreshViewPersonGroups(it) }
        }

        override fun onFailure() {
            _refreshing.value = false
        }

        override fun onRequest() {
            _refreshing.value = true
        }
    }

    init {
        MuxCallProvider.addListener(syncListener)
        // Seeds the flag from the provider, because an onRequest fired before this listener was
        // added would otherwise be missed.
        _refreshing.value = MuxCallProvider.isRunning
    }

    /**
     * The query is stored even before the source list is loaded, so the next refresh applies it.
     */
    private fun setAllGroupsSearchQuery(query: String) {
        allGroupsSearchQuery = query
        _allGroups.value?.let { _allGroupsFiltered.value = filter(it, query) }
    }

    private fun setMemberGroupsSearchQuery(query: String) {
        memberGroupsSearchQuery = query
        _memberGroups.value?.let { _memberGroupsFiltered.value = filter(it, query) }
    }

    private fun setViewPersonGroupsSearchQuery(query: String) {
        viewPersonGroupsSearchQuery = query
        _viewPersonGroups.value?.let { _viewPersonGroupsFiltered.value = filter(it, query) }
    }

    /**
     * Runs on the main dispatcher; only the database read moves to IO, so every LiveData
     * assignment stays on the main thread.
     */
    fun refresh(pageId: String) = uiScope.launch {
        this@GroupsViewModel.pageId = pageId

        val loggedIn = SessionUser.loggedIn()
        _loggedIn.value = loggedIn

        // While signed out or during the first sync, the lists are blanked and the tabs hidden so
        // the screen never shows stale groups. The filtered lists are blanked as well.
        if (!loggedIn || MuxCallProvider.firstSyncRunning()) {
            _allGroups.value = emptyList()
            _allGroupsFiltered.value = emptyList()
            _leaderGroups.value = emptyList()
            _memberGroups.value = emptyList()
            _memberGroupsFiltered.value = emptyList()
            _tabsToShow.value = emptyList()
            return@launch
        }

        // The group id is widened to Long to match directoryGroupId before comparing.
        val allGroupsList = getAllGroups()
            .filter { it.group.groupId.toLong() != SccrmOrg.directoryGroupId() }
            .sortedBy { it.group.name }

        //Display only public groups, or groups for which the user has permission to see rosters
        val viewableNonDirectoryGroups = allGroupsList.filter {
            it.group.visibilityUsers || SessionMetadata.canViewGroupMembers(it.group.groupId.toLong())
        }

        updateListIfChanged(_allGroups, viewableNonDirectoryGroups)
        updateListIfChanged(_allGroupsFiltered, filter(viewableNonDirectoryGroups, allGroupsSearchQuery))

        // Built from allGroupsList, not the viewable subset, so an active group the user leads
        // still appears even if its roster is hidden.
        val leaderGroups = allGroupsList
            .filter { it.group.active && it.leaders.any { leader -> leader.uid == SessionUser.uid() } }
            .sortedBy { it.group.name }
        updateListIfChanged(_leaderGroups, leaderGroups)

        // union keeps first-seen order and drops equal entries, so a led group also found in the
        // session's groups appears once. Example: the user leads group 5 and the session lists 5
        // and 9, with 9 absent from the database; the result is 5 once plus 9 with no leaders,
        // then sorted by name.
        val memberGroupsList = leaderGroups
            .union(SessionUser.get()
                ?.data
                ?.groups
                .orEmpty()
                .filter { it.gid != SccrmOrg.directoryGroupId() }
                .map { memberGroup -> //get group entity if possible, otherwise create an entity with no leaders.
                    allGroupsList.firstOrNull { e -> e.group.groupId.toLong() == memberGroup.gid }
                        ?: memberGroup.toEntityWithEmptyLeaders()
                })
            .sortedBy { it.group.name }
        updateListIfChanged(_memberGroups, memberGroupsList)
        updateListIfChanged(_memberGroupsFiltered, filter(memberGroupsList, memberGroupsSearchQuery))

        // Tabs depend on the viewable list, so they are decided only after it is built.
        refreshTabs(pageId, viewableNonDirectoryGroups)
    }

    /**
     * The AllGroups tab is added only when at least one viewable group exists, and the MyGroups
     * tab is always added. Tab order follows the page config. A page with no groups config yields
     * no tabs.
     */
    private fun refreshTabs(pageId: String, viewableNonDirectoryGroups: List<GroupWithLeaders>) {
        if (!SessionUser.loggedIn()) {
            _tabsToShow.value = emptyList()
            return
        }

        val groupsTabsToShow = mutableListOf<GroupsTab>()
        val groupsContent = Config.projectConfig.getGroupsFromPageIdOrNull(pageId)

        groupsContent?.groupsTabs?.forEach {
            when (it) {
                is AllGroups -> {
                    if (viewableNonDirectoryGroups.isNotEmpty()) {
                        groupsTabsToShow.add(it)
                    }
                }

                is MyGroups -> {
                    groupsTabsToShow.add(it)
                }
            }
        }

        // Assigns only on change so observers are not woken by an identical tab list.
        if (_tabsToShow.value != groupsTabsToShow) {
            _tabsToShow.value = groupsTabsToShow
        }
    }

    /**
     * Stores the ids before loading so a later sync reloads the same set; null or empty ids give
     * an empty list without touching the database.
     */
    private fun refreshViewPersonGroups(groupIds: List<Int>? = null) {
        uiScope.launch {
            viewPersonGroupIds = groupIds
            val groups = withContext(Dispatchers.IO) {
                if (groupIds.isNullOrEmpty()) listOf() else database.loadGroups(groupIds)
            }
            _viewPersonGroups.value = groups
            _viewPersonGroupsFiltered.value = filter(groups, viewPersonGroupsSearchQuery)
        }
    }

    /**
     * Hands back LiveData, not data. The viewPersonGroups case starts a reload on every call,
     * while the other two types show nothing until refresh has run.
     */
    fun groupsListForType(listType: Type, groupIds: List<Int>? = null) = when(listType) {
        Type.myGroups -> memberGroupsFiltered
        Type.allGroups -> allGroupsFiltered
        Type.viewPersonGroups -> {
            refreshViewPersonGroups(groupIds)
            viewPersonGroupsFiltered
        }
    }

    /**
     * Each list type keeps its own query, so searching one tab leaves the others' filtering
     * unchanged.
     */
    fun setSearchQuery(listType: Type, searchQuery: String) {
        return when(listType) {
            Type.myGroups -> setMemberGroupsSearchQuery(searchQuery)
            Type.allGroups -> setAllGroupsSearchQuery(searchQuery)
            Type.viewPersonGroups -> setViewPersonGroupsSearchQuery(searchQuery)
        }
    }

    fun searchQuery(listType: Type) = when(listType) {
        Type.myGroups -> memberGroupsSearchQuery
        Type.allGroups -> allGroupsSearchQuery
        Type.viewPersonGroups -> viewPersonGroupsSearchQuery
    }

    private suspend fun getAllGroups(): List<GroupWithLeaders> {
        return withContext(Dispatchers.IO) { database.loadAllGroups() }
    }

    /**
     * Matching is case-insensitive on name or city. Example: query "ber" keeps a group named
     * "Berlin Youth" and one whose city is "Bern".
     */
    private fun filter(groups: List<GroupWithLeaders>, query: String): List<GroupWithLeaders> {
        return groups
            .filter {
                it.group.name.contains(query, true)
                        || it.group.city.contains(query, true)
            }
    }

    private fun updateListIfChanged(
        list: MutableLiveData<List<GroupWithLeaders>>,
        newData: List<GroupWithLeaders>
    ) {
        // List equality compares element by element, so re-emitting equal data is skipped and
        // observers don't redraw.
        if (list.value != newData) list.value = newData
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops later syncs from writing into this cleared view model through the
        // still-registered listener.
        MuxCallProvider.removeListener(syncListener)
    }
}
