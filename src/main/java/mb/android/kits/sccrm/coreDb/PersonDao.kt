/*
 * Holds Room queries over the people table, and a sync routine that applies a downloaded list of
 * people. That routine splits the records into Person rows to keep and uids marked deleted. It
 * bulk-inserts them on an initial sync. On later syncs it inserts new rows, updates existing ones
 * and removes the deleted uids. Group membership reads join through groupPersonsJoin.
 */
package mb.android.kits.sccrm.coreDb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import mb.android.kits.sccrm.directory.entities.Person
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse

@Dao
abstract class PersonDao : BaseDao<Person>() {

    @Transaction
    @Query(
        """DELETE FROM people WHERE uid IN (:idList)"""
    )
    abstract fun deletePeople(idList: List<Int>)

    @Transaction
    @Query(
        """DELETE FROM people WHERE uid = :userId"""
    )
    abstract fun deletePeopleById(userId: Int)

    @Query("SELECT uid FROM people")
    abstract fun loadAllPersonUids(): List<Long>

    @Transaction
    @Query(
        """DELETE FROM people"""
    )
    abstract fun clearTable()

    @Query(
        """
            SELECT * FROM people
        """
    )
    abstract fun getAllPeopleLiveData(): LiveData<List<Person>>

    @Insert
    abstract fun insertAllPeople(people: List<Person>)

    @Query("SELECT * FROM people")
    abstract fun getAllPeople(): List<Person>

    @Query(
        """
            SELECT * FROM people WHERE  uid IN (:userIds)
        """
    )
    abstract fun getPeopleById(userIds: List<Int>): List<Person>

    @Query(
        """
            SELECT DISTINCT U.* FROM people as U
            inner join groupPersonsJoin as GJ on U.uid = GJ.person_id 
            WHERE GJ.group_id IN (:groupIds)
        """
    )
    /**
     * DISTINCT returns a person who belongs to several of the listed groups only once.
     */
    abstract fun loadAllPeopleInGroups(
        groupIds: List<Long>
    ): List<Person>

    @Update
    abstract fun updateAllPeople(people: List<Person>)

    @Query(
        "SELECT * FROM people WHERE uid IN (:userId)"
    )
    abstract fun getPersonById(userId: Int): Person

    fun upsertIgnoreAndHandlePeopleDeletions(
        people: List<PeopleGroupsMuxResponse.Data.People.DataPeople>,
        isInitialSync: Boolean
    ) {
        val personObjects = mutableListOf<Person>()
        val deletedUids = mutableListOf<Int>()
        people.forEach {
            // A null deleted flag throws here. Every other record is either kept as a Person or
            // has its uid queued for deletion.
            if (!it.deleted!!) {
                // A null fname, preferredName, lname, relationship, phoneCell, phoneHome or
                // checkinNote throws NullPointerException before any write.
                personObjects.add(
                    Person(
                        firstName = it.fname!!,
                        preferredName = it.preferredName!!,
                        lastName = it.lname!!,
                        userId = it.uid,
                        updated = it.updated,
                        hasPicture = it.hasPicture,
                        fId = it.fid,
                        relationship = it.relationship!!,
                        address = it.address,
                        city = it.city,
                        state = it.state,
                        zipcode = it.zipcode,
                        phoneCell = it.phoneCell!!,
                        phoneHome = it.phoneHome!!,
                        checkinNote = it.checkinNote!!
                    )
                )
            } else {
                deletedUids.add(it.uid)
            }
        }

        // The initial sync uses a plain @Insert with no update fallback, and its deletedUids are
        // never applied.
        if (isInitialSync) {
            insertAllPeople(personObjects)
        } else {
            val result = insertOrIgnore(personObjects)

            // Rows that already existed (-1) are updated instead
            val forUpdate = mutableListOf<Person>()
            // With personObjects [uid 5, uid 9] and result [-1, 12], uid 5 is queued for update
            // and uid 9 was newly inserted.
            result.indices.forEach {
                if (result[it] == (-1L)) {
                    forUpdate.add(personObjects[it])
                }
            }

            if (forUpdate.isNotEmpty()) {
                update(forUpdate)
            }

            // Only uids flagged as deleted are removed. People that are simply missing from the
            // response stay in the table.
            if(deletedUids.isNotEmpty()){
                deletePeople(deletedUids)
            }
        }
    }
}
