/*
 * Generic Room DAO base that gives each entity DAO insert and update methods for one item or a
 * list, differing only by conflict strategy.
 */
package mb.android.kits.sccrm.coreDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
abstract class BaseDao<T> {
    /**
     * With IGNORE, Room returns -1 as the row id for any item skipped because of a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(items: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(items: List<T>): List<Long>

    /**
     * Update matches rows by primary key, and REPLACE applies when the new values break a unique
     * constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(item: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(item: List<T>)
}
