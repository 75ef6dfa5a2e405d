package mb.android.kits.sccrm.coreDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import mb.android.kits.sccrm.checkin.entities.Leader

/**
 * Leaders are never merged; each resync replaces the whole table.
 */
@Dao
abstract class LeaderDao : BaseDao<Leader>() {

    /**
     * Clear then insert run as one transaction; a failed insert leaves the old leaders in place.
     */
    @Transaction
    open fun resyncLeaders(leaderList: List<Leader>) {
        clearTable()
        insertAllLeaders(leaderList)
    }

    @Query("SELECT * FROM leaders")
    abstract fun loadAllLeaders(): List<Leader>

    @Transaction
    @Query(
        """DELETE FROM leaders"""
    )
    abstract fun clearTable()

    @Insert
    abstract fun insertAllLeaders(leaders: List<Leader>)
}
