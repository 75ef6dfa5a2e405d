/*
 * Stores and reads Leader rows in the Leaders table through Room: single and batch inserts that
 * either ignore or replace on key conflict, updates matched by primaryId, a delete of every row, a
 * resync that wraps the superclass's logic, and a read of the whole table. The adapters and the
 * shared delete statement are built once in the constructor and all run against the one
 * RoomDatabase. Every write opens a transaction, runs an adapter or statement, marks success and
 * ends the transaction in a finally block, so a throw rolls the write back. loadAllLeaders maps
 * each cursor row back into a Leader by column index.
 */
package mb.android.kits.sccrm.coreDb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mb.android.kits.sccrm.checkin.entities.Leader;

public final class LeaderDao_Impl extends LeaderDao {
    /**
     * Database that every adapter and statement compiles against, and that supplies the
     * transactions each method opens.
     */
    private final RoomDatabase __db;
    /**
     * Conflict-ignoring insert, shared by both insertOrIgnore overloads and by insertAllLeaders.
     */
    private final EntityInsertionAdapter<Leader> __insertionAdapterOfLeader;
    /**
     * Conflict-replacing insert, used only by the insertOrReplace overloads.
     */
    private final EntityInsertionAdapter<Leader> __insertionAdapterOfLeader_1;
    /**
     * Update matched on primaryId, used by both update overloads.
     */
    private final EntityDeletionOrUpdateAdapter<Leader> __updateAdapterOfLeader;
    /**
     * One compiled DELETE statement that clearTable borrows with acquire and hands back with
     * release on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;

    public LeaderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLeader = new EntityInsertionAdapter<Leader>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // nullif(?, 0) turns a primaryId of 0 into NULL, so a new Leader built with id 0
                // is inserted with no key and the database picks one, while id 42 is stored as 42.
                // If the key already exists the row is skipped, and insertAndReturnId reports -1
                // for it.
                return "INSERT OR IGNORE INTO `Leaders` (`primaryId`,`groupCreatorId`,`uid`,`fname`,`preferredName`,`lname`,`email`,`secondaryEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement stmt, Leader entity) {
                // Bind positions 1 to 8 follow the column order in the INSERT above. The four
                // strings go through bindString, which does not take null on Android's statement,
                // so each string field must be non-null.
                stmt.bindLong(1, entity.getPrimaryId());
                stmt.bindLong(2, entity.getGroupCreatorId());
                stmt.bindLong(3, entity.getUid());
                stmt.bindString(4, entity.getFname());
                stmt.bindString(5, entity.getPreferredName());
                stmt.bindString(6, entity.getLname());
                stmt.bindString(7, entity.getEmail());
                stmt.bindString(8, entity.getSecondaryEmail());
            }
        };
        this.__insertionAdapterOfLeader_1 = new EntityInsertionAdapter<Leader>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // On a key conflict the old row is deleted and this one is written in its place,
                // so the returned id is the row that now holds the new data.
                return "INSERT OR REPLACE INTO `Leaders` (`primaryId`,`groupCreatorId`,`uid`,`fname`,`preferredName`,`lname`,`email`,`secondaryEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement stmt, Leader entity) {
                stmt.bindLong(1, entity.getPrimaryId());
                stmt.bindLong(2, entity.getGroupCreatorId());
                stmt.bindLong(3, entity.getUid());
                stmt.bindString(4, entity.getFname());
                stmt.bindString(5, entity.getPreferredName());
                stmt.bindString(6, entity.getLname());
                stmt.bindString(7, entity.getEmail());
                stmt.bindString(8, entity.getSecondaryEmail());
            }
        };
        this.__updateAdapterOfLeader = new EntityDeletionOrUpdateAdapter<Leader>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Only the row whose primaryId equals the ninth argument changes, and a Leader
                // with no matching row changes nothing. OR ABORT makes a constraint violation
                // throw and undo this statement.
                return "UPDATE OR ABORT `Leaders` SET `primaryId` = ?,`groupCreatorId` = ?,`uid` = ?,`fname` = ?,`preferredName` = ?,`lname` = ?,`email` = ?,`secondaryEmail` = ? WHERE `primaryId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement stmt, Leader entity) {
                stmt.bindLong(1, entity.getPrimaryId());
                stmt.bindLong(2, entity.getGroupCreatorId());
                stmt.bindLong(3, entity.getUid());
                stmt.bindString(4, entity.getFname());
                stmt.bindString(5, entity.getPreferredName());
                stmt.bindString(6, entity.getLname());
                stmt.bindString(7, entity.getEmail());
                stmt.bindString(8, entity.getSecondaryEmail());
                // The key is bound a second time for the WHERE clause. Column 1 gets the same
                // value, so an update never moves a row to another key.
                stmt.bindLong(9, entity.getPrimaryId());
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every row is removed.
                return "DELETE FROM Leaders";
            }
        };
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public long insertOrIgnore(Leader leader) {
        // Throws if a suspending Room transaction is open on this thread, because a blocking call
        // must not join it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfLeader.insertAndReturnId(leader);
            // Success is marked only after the adapter returns. endTransaction then commits, and
            // if the adapter threw it rolls back instead.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public List<Long> insertOrIgnore(List<? extends Leader> leaders) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one id per input leader, in input order, with -1 for each one skipped on
            // conflict. The whole batch commits or fails together, and an empty list gives an
            // empty result.
            List<Long> _result = this.__insertionAdapterOfLeader.insertAndReturnIdsList(leaders);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public long insertOrReplace(Leader leader) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfLeader_1.insertAndReturnId(leader);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public List<Long> insertOrReplace(List<? extends Leader> leaders) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> _result = this.__insertionAdapterOfLeader_1.insertAndReturnIdsList(leaders);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public void insertAllLeaders(List<Leader> leaders) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the ignore adapter and drops the ids, so leaders whose key already exists keep
            // their stored values.
            this.__insertionAdapterOfLeader.insert(leaders);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public void update(Leader leader) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds and runs the single UPDATE. The count of rows it affected is not returned.
            this.__updateAdapterOfLeader.handle(leader);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public void update(List<? extends Leader> leaders) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs one UPDATE per leader inside this single transaction, so a failure part way
            // through undoes the earlier ones.
            this.__updateAdapterOfLeader.handleMultiple(leaders);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public void clearTable() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction starts and given back in the outer
        // finally, after endTransaction, so it is returned even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClearTable.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearTable.release(_stmt);
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public void resyncLeaders(List<Leader> leaderList) {
        // The superclass's resync runs inside one transaction, so its steps commit together. DAO
        // methods it calls open nested transactions that join this one.
        this.__db.beginTransaction();
        try {
            super.resyncLeaders(leaderList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // mb.android.kits.sccrm.coreDb.LeaderDao
    public List<Leader> loadAllLeaders() {
        // A query with no bind arguments, taken from Room's pool and released in the finally
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Leaders", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column index is looked up once, before the loop. A missing column throws at
            // once instead of producing wrong values.
            int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            int _cursorIndexOfGroupCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCreatorId");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfFname = CursorUtil.getColumnIndexOrThrow(_cursor, "fname");
            int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
            int _cursorIndexOfLname = CursorUtil.getColumnIndexOrThrow(_cursor, "lname");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfSecondaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryEmail");
            // The list is sized to the row count, so adding rows never grows it.
            List<Leader> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
                // groupCreatorId and uid are read as int to match the Leader constructor used
                // below, even though the inserts bind them as longs.
                int _tmpGroupCreatorId = _cursor.getInt(_cursorIndexOfGroupCreatorId);
                int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                String _tmpFname = _cursor.getString(_cursorIndexOfFname);
                String _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
                String _tmpLname = _cursor.getString(_cursorIndexOfLname);
                String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                String _tmpSecondaryEmail = _cursor.getString(_cursorIndexOfSecondaryEmail);
                Leader _item = new Leader(_tmpPrimaryId, _tmpGroupCreatorId, _tmpUid, _tmpFname, _tmpPreferredName, _tmpLname, _tmpEmail, _tmpSecondaryEmail);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even if building a Leader
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because every column maps to a primitive or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
