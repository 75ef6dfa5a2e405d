/*
 * Loads the groups a person can be checked into and publishes them as GroupsCheckInViewState
 * values on three separate LiveData streams: the person's own groups, smart groups for a station,
 * and all groups. When the current station has limitGroupsToMembership set to true, the person's
 * groups come from the signed-in session's local data and no request is made, and the smart-group
 * and all-group calls do nothing. Otherwise each provider's requestData callback maps Loading,
 * Error and Success to a view state. Group lists from the network pass through groupsReturned,
 * which removes the organization's own directory group before publishing.
 */
package mb.android.kits.sccrm.checkin.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norrevex.genesisapp.helpers.Logging
import javax.inject.Inject
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.CurrentCheckinManager
import mb.android.kits.sccrm.checkin.SmartGroupsForPersonProvider
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.net.AllGroupsProvider
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.checkin.net.GroupsForPersonProvider
import mb.android.kits.sccrm.checkin.viewStates.GroupsCheckInViewState
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.signin.entities.Organization
import mb.android.kits.sccrm.utils.SharedPreferencesUtil

class PersonCheckInViewModel : ViewModel() {
    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    private val mutableGroupsLiveData = MutableLiveData<GroupsCheckInViewState>()
    val groupsViewState: LiveData<GroupsCheckInViewState>
        get() = mutableGroupsLiveData

    private val mutableSmartGroupsLiveData = MutableLiveData<GroupsCheckInViewState>()
    val smartGroupsViewState: LiveData<GroupsCheckInViewState>
        get() = mutableSmartGroupsLiveData

    private val mutableAllGroupsLiveData = MutableLiveData<GroupsCheckInViewState>()
    val allGroupsViewState: LiveData<GroupsCheckInViewState>
        get() = mutableAllGroupsLiveData

    private val groupsProvider: GroupsForPersonProvider
    private val smartGroupsProvider: SmartGroupsForPersonProvider
    private val allGroupsProvider: AllGroupsProvider

    init {
        // Injection has to run before the providers are built, because each one takes
        // connectivityChecker and reading that lateinit field earlier would throw.
        SimpleChurchApplication.netComponent.inject(this)
        groupsProvider = GroupsForPersonProvider(connectivityChecker)
        smartGroupsProvider = SmartGroupsForPersonProvider(connectivityChecker)
        allGroupsProvider = AllGroupsProvider(connectivityChecker)
    }

    fun makeGroupsForPersonCall(uid: String) {
        // The uid is stored on the provider before the membership check, so it is set even when
        // the local branch below makes no request.
        groupsProvider.uid = uid

        // Only an explicit true takes the local path; a null station or a false flag goes to the
        // network.
        if (CurrentCheckinManager.station?.limitGroupsToMembership == true) {
            mutableGroupsLiveData.value = GroupsCheckInViewState.GroupsReturned(memberGroups())
        } else {
            groupsProvider.requestData { groupsState ->
                mutableGroupsLiveData.value = when (groupsState) {
                    CallState.Loading -> {
                        GroupsCheckInViewState.GroupRetrieveInProgress
                    }
                    is CallState.Error -> {
                        GroupsCheckInViewState.ShowError(groupsState.error, groupsState.authFailure)
                    }
                    is CallState.Success -> {
                        groupsReturned(groupsState.data)
                    }
                }
            }
        }
    }

    fun makeAllGroupsCall() {
        // When the station is limited to membership, no request is made and allGroupsViewState
        // emits nothing new.
        if (CurrentCheckinManager.station?.limitGroupsToMembership != true) {
            allGroupsProvider.requestData { groupsState ->
                mutableAllGroupsLiveData.value = when (groupsState) {
                    CallState.Loading -> {
                        GroupsCheckInViewState.GroupRetrieveInProgress
                    }
                    is CallState.Error -> {
                        GroupsCheckInViewState.ShowError(groupsState.error, groupsState.authFailure)
                    }
                    is CallState.Success -> {
                        groupsReturned(groupsState.data)
                    }
                }
            }
        }
    }

    fun makeSmartGroupsForPersonCall(stationId: String, uid: String) {
        if (CurrentCheckinManager.station?.limitGroupsToMembership != true) {

            // Both ids are assigned before requestData is invoked.
            smartGroupsProvider.stationId = stationId
            smartGroupsProvider.uid = uid

            smartGroupsProvider.requestData { groupsState ->
                mutableSmartGroupsLiveData.value = when (groupsState) {
                    CallState.Loading -> {
                        GroupsCheckInViewState.GroupRetrieveInProgress
                    }
                    is CallState.Error -> {
                        GroupsCheckInViewState.ShowError(groupsState.error, groupsState.authFailure)
                    }
                    is CallState.Success -> {
                        groupsReturned(groupsState.data)
                    }
                }
            }
        }
    }

    /**
     * Reads the stored Organization and removes every group whose groupId equals its directory
     * gid. For example, ids [5, 12, 7] with a directory gid of 12 give [5, 7]. With no stored
     * organization or no directory, the id is -1 and only groups with id -1 are removed.
     */
    private fun groupsReturned(groups: List<Group>): GroupsCheckInViewState {
        val org = SharedPreferencesUtil.getFromSharedPreferences(SharedPreferencesUtil.getSharedPreferences(),
            Organization())
        val orgGroupId = org?.directory?.gid ?: -1

        // TODO Certainly there's a better way to filter groups to exclude the organization gid from them...
        val groupListWithoutOrgGroup = groups.toMutableList()
        // removeIf drops all matching entries, including duplicates, from the copy and leaves the
        // caller's list unchanged.
        groupListWithoutOrgGroup.removeIf { it.groupId == orgGroupId }

        return GroupsCheckInViewState.GroupsReturned(groupListWithoutOrgGroup)
    }

    /**
     * Builds the person's check-in groups from the session user's groups. When those groups cannot
     * be reached, it logs an exception and returns an empty list rather than failing.
     */
    private fun memberGroups(): List<Group> =
        (SessionUser.get()?.data?.groups ?: run {
            // The message names the first missing link: no session, then no session data. The last
            // branch covers data that is present but has a null groups list.
            val exceptionString = if (SessionUser.get() == null) {
                "There was an error fetching member groups. There is no active simple church session."
            } else if (SessionUser.get()?.data == null) {
                "There was an error fetching member groups. Simple church user session data is missing."
            } else {
                "There was an error fetching member groups. "
            }
            Logging.logException(RuntimeException(exceptionString))
            null
        })
            ?.filter {
                // This uses SccrmOrg.directoryGroupId(), not the stored Organization that
                // groupsReturned reads.
                val notCurrentOrganizationGroup = it.gid != SccrmOrg.directoryGroupId()
                // The comparisons with true mean a null mgActive or childCheckin excludes the
                // group.
                val childCheckin = it.mgActive == true && it.childCheckin == true

                notCurrentOrganizationGroup && childCheckin
            }
            ?.map { it.toEntity() }
            ?: emptyList()
}
