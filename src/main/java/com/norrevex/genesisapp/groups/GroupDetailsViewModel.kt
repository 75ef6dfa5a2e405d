/*
 * Loads a group, its leaders and its members for a details screen, and exposes them as LiveData
 * along with the group name, map coordinates and three map-visibility flags. refresh runs on a
 * main-thread coroutine scope and does each database read on the IO dispatcher. Leaders come
 * before plain members, and each part is sorted by name. The map flags are recomputed after every
 * refresh and whenever the shared MapVisibility setting changes, through a listener added at
 * construction and removed in onCleared, which also cancels pending loads.
 */
package com.norrevex.genesisapp.groups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.people.map.LatAndLon
import com.norrevex.genesisapp.people.map.MapVisibility

import java.util.Locale

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.coreDb.DataBaseDatasource
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.groups.GroupMemberWithRole
import mb.android.kits.sccrm.session.SessionUser

class GroupDetailsViewModel : ViewModel() {
    private val context = GenesisAppApplication.getInstance()
    private val database = DataBaseDatasource()

    /**
     * A second refresh for the id already loading returns at once, while a refresh for a different
     * id starts another load alongside it.
     */
    private var activeRequestGroupId: Long? = null  // Prevent multiple requests

    /**
     * With a SupervisorJob, a failing refresh coroutine does not cancel the scope or other
     * refreshes.
     */
    private val job: CompletableJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    val group = MutableLiveData<Pair<GroupWithLeaders, List<GroupMemberWithRole>>>()
    val name = MutableLiveData<String>()

    fun refresh(groupId: Long) {
        if (activeRequestGroupId == groupId) return  // Already refreshing this group

        activeRequestGroupId = groupId
        uiScope.launch {
            var leaders : GroupWithLeaders? = getGroupFromDatabase(groupId)
            // The database has no row for this group, so the group is looked up by gid in the
            // session user's data, with an empty leader list.
            if(leaders == null){
                //Fall back to the group from the session user's data
                val user = SessionUser.get()
                val localGroup = user?.data?.groups?.firstOrNull { it.gid == groupId }
                leaders = localGroup?.toEntityWithEmptyLeaders()
            }
            // If neither source has the group, the name becomes an empty string.
            name.value = leaders?.group?.name ?: ""
            val leaderIds = leaders?.leaders?.map { it.uid } ?: listOf()
            // Leader uids are resolved to full Person rows. With no leaders, an empty id list is
            // passed.
            val membersFromDb = getFullEntities(leaderIds)
            val members = getGroupMembers(groupId)
            // Coordinates must be set before setMapVisibility, which reads them back from
            // mapCoordinates.
            _mapCoordinates.value = getMapCoordinates(leaders?.group)
            setMapVisibility()

            val sortedLeaders = membersFromDb.sortedWith(personSorter)
            val sortedMembers = members.sortedWith(personSorter)
            val groupMembers = sortedLeaders.map { user -> GroupMemberWithRole(user, true) } +
                    sortedMembers.map { user -> GroupMemberWithRole(user, false) }

            // If no group was found, the member list is dropped and group keeps its previous
            // value.
            if (leaders != null) {
                group.value = Pair(leaders, groupMembers)
            }
            activeRequestGroupId = null  // Reset flag
        }
    }

    private val _mapCoordinates = MutableLiveData<LatAndLon>()
    val mapCoordinates: LiveData<LatAndLon>
        get() = _mapCoordinates

    private val _showMapVisible = MutableLiveData<Boolean>()
    val showMapVisible: LiveData<Boolean>
        get() = _showMapVisible

    private val _hideMapVisible = MutableLiveData<Boolean>()
    val hideMapVisible: LiveData<Boolean>
        get() = _hideMapVisible

    private val _mapVisible = MutableLiveData<Boolean>()
    val mapVisible: LiveData<Boolean>
        get() = _mapVisible

    /**
     * For example, visible with coordinates shows only the map; hidden with coordinates shows only
     * the show button; visible without coordinates shows only the hide button; hidden without
     * coordinates leaves all three false.
     */
    private fun setMapVisibility() {
        val isMapVisible = MapVisibility.visible
        _mapVisible.value = isMapVisible && mapCoordinates.value?.hasCoordinates == true
        _showMapVisible.value = !isMapVisible && mapCoordinates.value?.hasCoordinates == true
        _hideMapVisible.value = isMapVisible && mapCoordinates.value?.hasCoordinates != true
    }

    /**
     * This only changes the shared setting. The flags update through the listener.
     */
    fun showMapClicked() {
        MapVisibility.visible = true
    }

    fun hideMapClicked() {
        MapVisibility.visible = false
    }

    private val mapVisibilityListener = object: MapVisibility.Listener {
        override fun onMapVisiblityChanged() {
            setMapVisibility()
        }
    }

    private suspend fun getGroupFromDatabase(groupId: Long): GroupWithLeaders? {
        return withContext(Dispatchers.IO) {
            database.loadGroupWithLeadersById(groupId)
        }
    }
    private suspend fun getFullEntities(uids: List<Int>): List<Person> {
        return withContext(Dispatchers.IO) {
            database.personDao.getPeopleById(uids)
        }
    }
    private suspend fun getGroupMembers(groupId: Long): List<Person> {
        return withContext(Dispatchers.IO) {
            database.getPeopleInGroup(groupId)
        }
    }

    private suspend fun getMapCoordinates(group: Group?): LatAndLon {
        return withContext(Dispatchers.IO) {
            // A missing group yields 0.0 for both latitude and longitude and an empty address.
            LatAndLon(context, group?.lat ?: 0.0, group?.lon ?: 0.0, group?.address ?: "")
        }
    }

    override fun onCleared() {
        super.onCleared()

        job.cancel()

        MapVisibility.listeners.remove(mapVisibilityListener)
    }

    init {
        MapVisibility.listeners.add(mapVisibilityListener)
    }

    /**
     * Sorts by lowercased last name, then by first name, so "adams" comes before "Baker".
     */
    private val personSorter = compareBy<Person> { person -> person.lastName.lowercase(Locale.getDefault()) } // case insensitive
        .thenBy { person -> person.firstName.lowercase(Locale.getDefault()) } // case insensitive
}
