/*
 * Room database holding groups, people, group-person joins and leaders, reached through an
 * instance that the companion builds lazily and caches. getDatabase creates it on first use from
 * the application context, and the database property returns the same thing under a Java-friendly
 * getter name. resetTables empties every table through the four DAOs, but only once an instance
 * exists.
 */
package mb.android.kits.sccrm.coreDb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.checkin.entities.Group
import mb.android.kits.sccrm.checkin.entities.Leader
import mb.android.kits.sccrm.directory.entities.GroupPersonJoin
import mb.android.kits.sccrm.directory.entities.Person

@Database(entities = [Group::class, Person::class, GroupPersonJoin::class, Leader::class],
        version = 2,
        exportSchema = true)
abstract class CoreDatabase : RoomDatabase() {

    abstract fun groupDao(): GroupDao
    abstract fun personDao(): PersonDao
    abstract fun groupPersonJoionDao(): GroupPersonJoinDao
    abstract fun leaderDao(): LeaderDao

    companion object {

        @Volatile
        private var INSTANCE: CoreDatabase? = null

        /**
         * Returns the cached instance if one is set; otherwise builds one under the companion's
         * lock, registering MIGRATION_1_2 and letting Room drop and recreate tables when no
         * migration path fits, then caches it.
         */
        fun getDatabase() = INSTANCE ?: synchronized(this) {
            Room.databaseBuilder(SimpleChurchApplication.application as Context,
                    CoreDatabase::class.java, "core_database")
                    .addMigrations(MIGRATION_1_2)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
        }

        val database: CoreDatabase
            @JvmName("database") get() = getDatabase()

        /**
         * Does nothing before the first getDatabase call, because every step goes through a safe
         * call on INSTANCE.
         */
        fun resetTables() {
            INSTANCE?.groupDao()?.clearTable()
            INSTANCE?.personDao()?.clearTable()
            INSTANCE?.groupPersonJoionDao()?.clearTable()
            INSTANCE?.leaderDao()?.clearTable()
        }
    }
}
