/*
 * Schema migration from version 1 to 2 that adds two integer columns to the GROUPS table.
 */
@file:JvmName("CoreDatabaseKt")

package mb.android.kits.sccrm.coreDb

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a default to add a NOT NULL column, so existing rows get 0.
        database.execSQL("ALTER TABLE GROUPS ADD COLUMN visibleMembership INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE GROUPS ADD COLUMN visibilityUsers INTEGER NOT NULL DEFAULT 0")
    }
}
