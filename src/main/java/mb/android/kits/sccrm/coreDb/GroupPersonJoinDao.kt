/*
 * Reads and writes the join table between group_id and person_id. It returns join rows, person
 * uids, or whole Person rows through an inner join with people. Deletes can clear the whole table,
 * remove explicit rows or remove every row for a set of groups.
 */
package mb.android.kits.sccrm.coreDb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import mb.android.kits.sccrm.directory.entities.GroupPersonJoin
import mb.android.kits.sccrm.directory.entities.Person

@Dao
abstract class GroupPersonJoinDao : BaseDao<GroupPersonJoin>() {

    @Transaction
    @Query(
        """DELETE FROM groupPersonsJoin"""
    )
    abstract fun clearTable()

    @Query(
        """
            SELECT * FROM groupPersonsJoin WHERE group_id = :gid
        """
    )
    abstract fun getAllPeopleInGroup(gid: Long): LiveData<List<GroupPersonJoin>>

    @Query(
        """
            SELECT COUNT(*) FROM groupPersonsJoin
        """
    )
    abstract fun getCount(): Int

    @Query(
        """
            SELECT U.* FROM groupPersonsJoin as GJ
            inner join people as U on U.uid = GJ.person_id 
            WHERE GJ.group_id = :gid
        """
    )
    /**
     * The inner join drops any join row whose person_id has no matching uid in people; the
     * LiveData variant below runs the same query.
     */
    abstract fun getPeopleInGroup(gid: Long): List<Person>

    @Query(
        """
            SELECT U.* FROM groupPersonsJoin as GJ
            inner join people as U on U.uid = GJ.person_id 
            WHERE GJ.group_id = :gid
        """
    )
    abstract fun getPeopleInGroupLiveData(gid: Long): LiveData<List<Person>>

    @Insert
    abstract fun insertRecords(groupPersonJoin: List<GroupPersonJoin>)

    @Delete
    abstract fun deleteRecords(groupPersonJoins: ArrayList<GroupPersonJoin>)

    @Query(
        """
            DELETE FROM groupPersonsJoin WHERE group_id IN (:idList)
        """
    )
    /**
     * Removes the memberships of each listed group and leaves the people rows in place.
     */
    abstract fun deleteByGroups(idList: List<Long>)

    @Query(
        """
            SELECT person_id FROM groupPersonsJoin WHERE group_id IN (:gid)
        """
    )
    /**
     * Only one gid is bound, so the IN works as an equality test.
     */
    abstract fun getPeopleUIDsInGroup(gid: Long): LiveData<List<Long>>
}
