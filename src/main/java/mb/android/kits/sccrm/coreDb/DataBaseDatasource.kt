/*
 * Implements the person, group-person join and group repositories on top of the shared
 * CoreDatabase, mostly by passing each call to the matching DAO. The four DAOs are fetched at
 * construction, so creating this object creates the Room database if it does not exist yet.
 * LiveData and suspend methods let Room query in the background; the plain ones run on the
 * caller's thread and, since the builder does not allow main-thread queries, must be called off
 * the main thread. Directory filtering, in-memory group selection and purging join rows after a
 * group sync are handled here.
 */
package mb.android.kits.sccrm.coreDb

import androidx.lifecycle.LiveData
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.coreDb.dto.GroupIdsAndUnsyncedStatus
import mb.android.kits.sccrm.directory.entities.GroupPersonJoin
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse
import mb.android.kits.sccrm.session.SccrmOrg

class DataBaseDatasource : PersonRepository, GroupPersonJoinRepository, GroupRepository {
    val personDao: PersonDao = CoreDatabase.getDatabase().personDao()
    val groupDao: GroupDao = CoreDatabase.getDatabase().groupDao()
    val joinDao: GroupPersonJoinDao = CoreDatabase.getDatabase().groupPersonJoionDao()
    val leaderDao: LeaderDao = CoreDatabase.getDatabase().leaderDao()

    //Person Repository
    override fun loadAllPeople(): List<Person> {return personDao.getAllPeople()}
    override fun loadAllPeopleLiveData(): LiveData<List<Person>> = personDao.getAllPeopleLiveData()
    override fun loadAllPeopleInGroups(groupIds: List<Long>): List<Person> = personDao.loadAllPeopleInGroups(groupIds)


    override fun loadPersonById(uid: Int): Person = personDao.getPersonById(uid)
    /**
     * The initial-sync flag goes unchanged to the DAO, which handles both the upsert and any
     * deletions.
     */
    override fun upsert(people: List<PeopleGroupsMuxResponse.Data.People.DataPeople>, isInitialSync: Boolean) {
        personDao.upsertIgnoreAndHandlePeopleDeletions(people, isInitialSync)
    }

    override fun loadAllPersonUids(): List<Long> = personDao.loadAllPersonUids()

    //Group Repository
    override fun loadAllGroups(): List<GroupWithLeaders> = groupDao.loadAllGroupsWithLeaders()

    /**
     * With no directory group id this falls back to all groups; otherwise the id, converted to
     * Int, goes to the DAO's non-directory query.
     */
    override fun loadAllGroupsNonDirectory(): List<GroupWithLeaders> {
        val directoryGroupID = SccrmOrg.directoryGroupId()
        return directoryGroupID?.let { did ->
            groupDao.loadAllGroupsAndLeadersNonDirectoryGroups(did.toInt())
        } ?: loadAllGroups()
    }

    override fun getGroupById(gid: Int): LiveData<Group> {
        return groupDao.loadGroupById(gid)
    }

    override fun getGroupByIdNotLive(gid: Int): Group {
        // Throws NullPointerException when no group has this id.
        return groupDao.loadGroupByIdNotLive(gid)!!
    }

    override fun insertGroup(group: Group) {
        groupDao.insertOrIgnore(group)
    }

    override fun getPeopleInGroupLiveData(gid: Long): LiveData<List<Person>> = joinDao.getPeopleInGroupLiveData(gid)
    override fun getPeopleInGroup(gid: Long): List<Person> = joinDao.getPeopleInGroup(gid)
    override fun getPeopleUIDsInGroup(gid: Long): LiveData<List<Long>> = joinDao.getPeopleUIDsInGroup(gid)
    override fun getAllPeopleInGroup(gid: Long): LiveData<List<GroupPersonJoin>> = joinDao.getAllPeopleInGroup(gid)

    override fun loadAllGroupsLiveData(): LiveData<List<Group>> = groupDao.loadAllGroupsLiveData()


    /**
     * Loads every group with its leaders and filters in memory, so the cost grows with the table;
     * ids with no match are dropped, and results are ordered by name, so ids [3, 1] give groups 1
     * and 3 sorted by name.
     */
    fun loadGroups(groupIds: List<Int>): List<GroupWithLeaders> = groupDao.loadAllGroupsWithLeaders().filter { groupIds.contains(it.group.groupId) }.sortedBy { it.group.name }

    suspend fun loadGroupWithLeadersById(gid: Long): GroupWithLeaders?= groupDao.loadGroupWithLeadersById(gid)

    override fun loadAllGroupGids() = groupDao.loadAllGroupGids()

    override fun loadGroupById(gid: Int): LiveData<Group> = groupDao.loadGroupById(gid)

    override fun numberOfGroupsWithVisibleMembership() = groupDao.numberOfGroupsWithVisibleMembership()

    /**
     * Clears join rows for the groups the DAO reports as changed, except the directory group;
     * changed [5, 9, 12] with directoryId 9 deletes joins for 5 and 12, and [9] alone deletes
     * nothing.
     */
    override fun upsert(groups: PeopleGroupsMuxResponse.Data.Groups, isInitialSync: Boolean, directoryId: Long) {
        val changedIds = groupDao.upsert(groups, isInitialSync)
        val purgedIds = changedIds.filter { it != directoryId }
        if (purgedIds.isNotEmpty()) {
            joinDao.deleteByGroups(purgedIds)
        }
    }

    fun loadGroupIdsAndUnsyncedStatus(): List<GroupIdsAndUnsyncedStatus> = groupDao.loadGroupIdsAndUnsyncedStatus()

}
