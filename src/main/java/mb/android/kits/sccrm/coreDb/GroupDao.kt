/*
 * Merges a downloaded list of groups into the local groups table and serves the Room queries that
 * read it. upsert first takes a snapshot of the stored gids and their unsynced flags, then builds
 * Group rows and Leader rows from the response. It inserts new rows, overwrites existing ones and
 * deletes stored groups that the response no longer contains. It then replaces the whole leaders
 * table through LeaderDao.resyncLeaders. The query methods filter by visible_membership,
 * presentAttendanceOnly or a directory gid, and some return LiveData.
 */
package mb.android.kits.sccrm.coreDb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders
import mb.android.kits.sccrm.checkin.entities.Leader
import mb.android.kits.sccrm.coreDb.dto.GroupIdsAndUnsyncedStatus
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse

@Dao
abstract class GroupDao : BaseDao<Group>() {

    @Transaction
    @Query(
        "DELETE FROM groups WHERE gid in (:idList)"
    )
    abstract fun deleteGroups(idList: Set<Long>)

    /**
     * Returns the gids that were deleted. Every Group is built before the first write, so a
     * failure while building one leaves the table untouched.
     */
    fun upsert(groups: PeopleGroupsMuxResponse.Data.Groups, isInitialSync: Boolean): Set<Long> {

        // This snapshot must be read before any write, because it drives both the unsynced
        // carry-over and the detection of deleted groups.
        val currentDatabaseGroupsBeforeNewData = loadGroupIdsAndUnsyncedStatus()

        val updatedGids = mutableListOf<Long>()

        val groupObjectsToUpsert = mutableListOf<Group>()

        val leadersToResync = mutableListOf<Leader>()

        groups.data.forEach {
            // An initial sync marks every incoming group as synced; later syncs keep the flag
            // already stored for that gid.
            val unsynced = if (isInitialSync) {
                false
            } else {
                getUnsyncedValue(currentDatabaseGroupsBeforeNewData, it)
            }

            // A missing gid throws NullPointerException from the !! here, and no row has been
            // written yet. Other missing fields fall back to "", 0, 0.0 or false.
            val gObj = Group(
                it.name ?: "",
                it.gid!!,
                it.visibleMembership ?: false,
                it.visibilityUsers ?: false,
                it.individual ?: false,
                it.presentAttendanceOnly ?: 0,
                it.selfCheckin ?: false,
                it.childCheckin ?: false,
                it.labelFormat ?: 0,
                it.description ?: "",
                it.address ?: "",
                it.city ?: "",
                it.state ?: "",
                it.zipcode ?: "",
                it.lat ?: 0.0,
                it.lon ?: 0.0,
                it.selfAdd ?: false,
                it.selfRequest ?: false,
                it.meetingDay ?: "",
                it.meetingTime ?: "",
                it.maxSize ?: 0,
                it.active ?: false,
                it.checkinChildLabelCnt ?: 0,
                it.checkinGuardianLabelCnt ?: 0,
                it.peopleCount ?: 0,
                unsynced
            )
            groupObjectsToUpsert.add(
                gObj
            )
            // This holds every gid in the response, new or existing, and feeds the deletion diff
            // below.
            updatedGids.add(it.gid.toLong())

            // Leaders are tied to their group only through groupCreatorId; their own null fields
            // default to 0 or "".
            it.leaders.forEach { leader ->
                leadersToResync.add(
                    Leader(
                        groupCreatorId = gObj.groupId,
                        uid = leader.uid ?: 0,
                        fname = leader.fname ?: "",
                        preferredName = leader.preferredName ?: "",
                        lname = leader.lname ?: "",
                        email = leader.email ?: "",
                        secondaryEmail = leader.secondaryEmail ?: ""
                    )
                )
            }
        }

        // The loop below relies on result positions matching groupObjectsToUpsert index for index.
        val result = insertOrIgnore(groupObjectsToUpsert)
        val listToUpdate = mutableListOf<Group>()
        result.indices.forEach {
            if (wasNotInserted(result, it)) {
                // Existing rows are overwritten and keep the unsynced value computed above.
                val gObjToUpdate = groupObjectsToUpsert[it]
                listToUpdate.add(gObjToUpdate)
            }
        }
        if (listToUpdate.isNotEmpty()) {
            update(listToUpdate)
        }
        var deletedGids: Set<Long> = setOf()
        // Stored {1,2,3} with response {2,3,4} gives deletedGids {1}: 4 was inserted, and 2 and 3
        // were updated above. With an empty snapshot nothing is deleted and the set stays empty.
        if (currentDatabaseGroupsBeforeNewData.isNotEmpty()) {
            val currentGids = currentDatabaseGroupsBeforeNewData.map { it.groupId.toLong() }
            deletedGids = currentGids.subtract(updatedGids)
            deleteGroups(deletedGids)
        }

        // The leaders table is cleared and refilled with only this response's leaders, so an empty
        // list leaves it empty.
        CoreDatabase.database.leaderDao().resyncLeaders(leadersToResync)

        return deletedGids
    }

    private fun getUnsyncedValue(
        currentDatabaseGroupsBeforeNewData: List<GroupIdsAndUnsyncedStatus>,
        groupsData: PeopleGroupsMuxResponse.Data.Groups.DataGroup
    ): Boolean {
        // This is a linear search of the snapshot for each incoming group.
        val unsynced = currentDatabaseGroupsBeforeNewData.find {
            it.groupId == groupsData.gid
        }
        // Groups not yet stored locally count as unsynced
        return unsynced?.unsynced ?: true
    }

    // insertOrIgnore reports -1 for rows that already existed
    private fun wasNotInserted(
        result: List<Long>,
        it: Int
    ) = result[it] == -1L

    @Transaction
    @Query(
        """DELETE FROM groups"""
    )
    abstract fun clearTable()

    /**
     * Clears the unsynced flag on every row, whatever its current value.
     */
    @Query("UPDATE groups SET unsynced = 0")
    abstract fun setAllToSyncCompleted()

    @Insert
    abstract fun insertGroup(group: Group)

    /**
     * Returns only groups with visible_membership = 1, sorted case-insensitively by name.
     */
    @Query("SELECT * FROM groups WHERE visible_membership = 1 ORDER BY name COLLATE NOCASE ASC")
    abstract fun loadAllGroups(): List<Group>

    @Query("SELECT * FROM groups ORDER BY name COLLATE NOCASE ASC")
    abstract fun loadAllGroupsLiveData(): LiveData<List<Group>>

    @Query("SELECT * FROM groups WHERE gid = :groupId")
    abstract fun loadGroupById(groupId: Int): LiveData<Group>

    @Transaction
    @Query(
        "SELECT * FROM groups " +
                "WHERE presentAttendanceOnly = 0 " +
                "AND groups.gid in (:idList) " +
                "ORDER BY name COLLATE NOCASE ASC"
    )
    /**
     * Groups in idList whose presentAttendanceOnly is nonzero are left out.
     */
    abstract fun groupsInSet(idList: List<Int>): List<GroupWithLeaders>

    @Insert
    abstract fun insertAllGroups(groups: List<Group>)

    @Update
    abstract fun updateAllGroups(groups: List<Group>)

    @Query("SELECT gid FROM groups")
    abstract fun loadAllGroupGids(): List<Long>

    @Transaction
    @Query(
        """
        SELECT * FROM groups
        """
    )
    abstract fun loadAllGroupsWithLeaders(): List<GroupWithLeaders>

    @Query("SELECT * FROM groups WHERE gid = :groupId")
    abstract fun loadGroupByIdNotLive(groupId: Int): Group

    @Transaction
    @Query(
        """
        SELECT * FROM groups 
        WHERE NOT gid = :directoryId
        """
    )
    /**
     * Every group except the row whose gid equals directoryId.
     */
    abstract fun loadAllGroupsAndLeadersNonDirectoryGroups(
        directoryId: Int
    ): List<GroupWithLeaders>

    @Transaction
    @Query(
        """
        SELECT * FROM groups 
        WHERE NOT gid = :directoryId
        """
    )
    abstract fun loadAllGroupsNonDirectoryGroups(
        directoryId: Int
    ): List<Group>


    @Transaction
    @Query(
        """
        SELECT * FROM groups 
        WHERE gid = :groupId
        """
    )
    /**
     * Returns null when no group has this gid.
     */
    abstract fun loadGroupWithLeadersById(
        groupId: Long
    ): GroupWithLeaders?

    @Transaction
    @Query(
        """
        SELECT * FROM groups
        """
    )
    /**
     * Reads full rows, and Room maps only the columns that GroupIdsAndUnsyncedStatus declares.
     */
    abstract fun loadGroupIdsAndUnsyncedStatus(): List<GroupIdsAndUnsyncedStatus>

    @Transaction
    @Query(
        """SELECT COUNT(*) FROM groups"""
    )
    abstract fun getCount(): Int

    @Transaction
    @Query(
        """SELECT COUNT(*) FROM groups WHERE visible_membership = 1"""
    )
    /**
     * Counts only groups with visible_membership = 1, matching the filter in loadAllGroups.
     */
    abstract fun numberOfGroupsWithVisibleMembership(): Int
}
