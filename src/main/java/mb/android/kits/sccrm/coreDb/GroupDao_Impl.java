/*
 * Persists Group rows in the Groups table and reads them back, either alone or joined with the
 * Leader rows whose groupCreatorId equals the group's groupId. Writes go through insert and update
 * adapters and two shared whole-table statements, all built in the constructor, and each write
 * runs inside its own transaction. Reads bind a pooled RoomSQLiteQuery, map each cursor row field
 * by field into a Group, then close the cursor and release the query. Joined reads walk the group
 * cursor twice, and between the passes the private leader fetcher fills a groupId-keyed
 * LongSparseArray. Two reads return LiveData that reruns on any change to Groups.
 */
package mb.android.kits.sccrm.coreDb;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import mb.android.kits.sccrm.checkin.entities.Group;
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders;
import mb.android.kits.sccrm.checkin.entities.Leader;
import mb.android.kits.sccrm.coreDb.dto.GroupIdsAndUnsyncedStatus;

/**
 * Room-backed implementation of GroupDao. Its only state is the database handle plus the adapters
 * and shared statements built from it, so all behavior comes from the Groups and Leaders tables in
 * that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl extends GroupDao {
  // Database handle shared by every adapter, shared statement and query below. The blocking
  // methods call assertNotSuspendingTransaction on it first; this is Room's guard against running
  // these synchronous calls inside a suspending transaction.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter behind insertOrIgnore, insertAllGroups and insertGroup. When a
  // Group's groupId already exists, the stored row keeps its values and the new ones are dropped.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // INSERT OR REPLACE adapter behind both insertOrReplace overloads. A Group whose groupId already
  // exists replaces the stored row completely, so every column takes the new object's value.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup_1;

  // UPDATE OR ABORT adapter behind both update overloads. A constraint failure throws, and because
  // the calling method then never reaches setTransactionSuccessful, everything that call did is
  // rolled back.
  private final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup;

  // UPDATE OR IGNORE adapter, used only by updateAllGroups. A row whose update would break a
  // constraint is left unchanged, and the remaining rows in the batch are still written.
  private final EntityDeletionOrUpdateAdapter<Group> __updateAdapterOfGroup_1;

  // Reusable statement for setAllToSyncCompleted. Each acquire must be paired with a release so
  // the compiled statement can serve the next call.
  private final SharedSQLiteStatement __preparedStmtOfSetAllToSyncCompleted;

  // Reusable statement for clearTable, with the same acquire-then-release contract as the sync
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Creates the six write helpers once per DAO instance. Each helper supplies its SQL through
  // createQuery and its per-row values through bind; nothing is executed against the database
  // here.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding for the ignore-on-conflict insert. Parameter positions 1 to 26 follow the column
    // list in createQuery exactly. Adding or reordering a column therefore means changing this
    // bind, the SQL text and every reader's Group constructor call together; otherwise values land
    // in the wrong columns.
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Group value) {
        // The name and the other text fields below are bound with bindString and no null branch.
        // The Leader reader near the end checks each string for NULL, but these Group strings are
        // expected to be non-null.
        stmt.bindString(1, value.getName());
        // groupId is the key the update adapters match in their WHERE clause, and the value that
        // decides insert conflicts.
        stmt.bindLong(2, value.getGroupId());
        final int _tmp;
        // Booleans are stored as INTEGER 1 or 0. For example, getVisibleMembership() returning
        // true binds 1, which is exactly what numberOfGroupsWithVisibleMembership later counts
        // with visibleMembership = 1.
        _tmp = value.getVisibleMembership() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisibilityUsers() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIndividual() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // presentAttendanceOnly is an int, not a boolean. It is bound as-is and read back with
        // getInt, so values other than 0 and 1 survive the round trip unchanged.
        stmt.bindLong(6, value.getPresentAttendanceOnly());
        final int _tmp_3;
        _tmp_3 = value.getSelfCheckin() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getChildCheckin() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        stmt.bindLong(9, value.getLabelFormat());
        stmt.bindString(10, value.getDescription());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getCity());
        stmt.bindString(13, value.getState());
        stmt.bindString(14, value.getZipcode());
        // Latitude and longitude are bound as doubles at positions 15 and 16, and every reader
        // gets them back through getDouble.
        stmt.bindDouble(15, value.getLat());
        stmt.bindDouble(16, value.getLon());
        final int _tmp_5;
        _tmp_5 = value.getSelfAdd() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSelfRequest() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        stmt.bindString(19, value.getMeetingDay());
        stmt.bindString(20, value.getMeetingTime());
        stmt.bindLong(21, value.getMaxSize());
        final int _tmp_7;
        _tmp_7 = value.getActive() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        stmt.bindLong(23, value.getCheckinChildLabelCnt());
        stmt.bindLong(24, value.getCheckinGuardianLabelCnt());
        stmt.bindLong(25, value.getPeopleCount());
        final int _tmp_8;
        // unsynced at position 26 is the flag that setAllToSyncCompleted resets to 0 across the
        // whole table and that loadGroupIdsAndUnsyncedStatus reports per group.
        _tmp_8 = value.getUnsynced() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that would collide with an existing groupId is skipped without
        // error, and the statement changes nothing.
        return "INSERT OR IGNORE INTO `Groups` (`name`,`groupId`,`visibleMembership`,`visibilityUsers`,`individual`,`presentAttendanceOnly`,`selfCheckin`,`childCheckin`,`labelFormat`,`description`,`address`,`city`,`state`,`zipcode`,`lat`,`lon`,`selfAdd`,`selfRequest`,`meetingDay`,`meetingTime`,`maxSize`,`active`,`checkinChildLabelCnt`,`checkinGuardianLabelCnt`,`peopleCount`,`unsynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding for the replace-on-conflict insert. It repeats the ignore adapter's 26 positions one
    // for one, and only the conflict clause in createQuery differs, so the two bind bodies must be
    // kept in step.
    this.__insertionAdapterOfGroup_1 = new EntityInsertionAdapter<Group>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Group value) {
        // Same value-to-position mapping as the first adapter. The groupId at position 2 is what
        // REPLACE judges conflicts on.
        stmt.bindString(1, value.getName());
        stmt.bindLong(2, value.getGroupId());
        final int _tmp;
        _tmp = value.getVisibleMembership() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisibilityUsers() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIndividual() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getPresentAttendanceOnly());
        final int _tmp_3;
        _tmp_3 = value.getSelfCheckin() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getChildCheckin() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        stmt.bindLong(9, value.getLabelFormat());
        stmt.bindString(10, value.getDescription());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getCity());
        stmt.bindString(13, value.getState());
        stmt.bindString(14, value.getZipcode());
        stmt.bindDouble(15, value.getLat());
        stmt.bindDouble(16, value.getLon());
        final int _tmp_5;
        _tmp_5 = value.getSelfAdd() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSelfRequest() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        stmt.bindString(19, value.getMeetingDay());
        stmt.bindString(20, value.getMeetingTime());
        stmt.bindLong(21, value.getMaxSize());
        final int _tmp_7;
        _tmp_7 = value.getActive() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        stmt.bindLong(23, value.getCheckinChildLabelCnt());
        stmt.bindLong(24, value.getCheckinGuardianLabelCnt());
        stmt.bindLong(25, value.getPeopleCount());
        final int _tmp_8;
        _tmp_8 = value.getUnsynced() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, SQLite deletes the row holding the same groupId and then inserts this
        // one, so the new Group's values overwrite everything that was stored.
        return "INSERT OR REPLACE INTO `Groups` (`name`,`groupId`,`visibleMembership`,`visibilityUsers`,`individual`,`presentAttendanceOnly`,`selfCheckin`,`childCheckin`,`labelFormat`,`description`,`address`,`city`,`state`,`zipcode`,`lat`,`lon`,`selfAdd`,`selfRequest`,`meetingDay`,`meetingTime`,`maxSize`,`active`,`checkinChildLabelCnt`,`checkinGuardianLabelCnt`,`peopleCount`,`unsynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binding for the aborting update. Positions 1 to 26 feed the SET list and position 27 feeds
    // the WHERE clause.
    this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Group value) {
        // SET values are bound exactly as the insert adapters bind them, so a row written by
        // update reads back the same as one written by insert.
        stmt.bindString(1, value.getName());
        stmt.bindLong(2, value.getGroupId());
        final int _tmp;
        _tmp = value.getVisibleMembership() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisibilityUsers() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIndividual() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getPresentAttendanceOnly());
        final int _tmp_3;
        _tmp_3 = value.getSelfCheckin() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getChildCheckin() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        stmt.bindLong(9, value.getLabelFormat());
        stmt.bindString(10, value.getDescription());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getCity());
        stmt.bindString(13, value.getState());
        stmt.bindString(14, value.getZipcode());
        stmt.bindDouble(15, value.getLat());
        stmt.bindDouble(16, value.getLon());
        final int _tmp_5;
        _tmp_5 = value.getSelfAdd() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSelfRequest() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        stmt.bindString(19, value.getMeetingDay());
        stmt.bindString(20, value.getMeetingTime());
        stmt.bindLong(21, value.getMaxSize());
        final int _tmp_7;
        _tmp_7 = value.getActive() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        stmt.bindLong(23, value.getCheckinChildLabelCnt());
        stmt.bindLong(24, value.getCheckinGuardianLabelCnt());
        stmt.bindLong(25, value.getPeopleCount());
        final int _tmp_8;
        _tmp_8 = value.getUnsynced() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        // Position 27 repeats getGroupId() for WHERE groupId = ?. Because position 2 sets groupId
        // to that same value, an update rewrites the matched row in place and never moves it to
        // another key. A Group with no stored row matches nothing and changes nothing.
        stmt.bindLong(27, value.getGroupId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of the statement, ending the current
        // update call with an exception.
        return "UPDATE OR ABORT `Groups` SET `name` = ?,`groupId` = ?,`visibleMembership` = ?,`visibilityUsers` = ?,`individual` = ?,`presentAttendanceOnly` = ?,`selfCheckin` = ?,`childCheckin` = ?,`labelFormat` = ?,`description` = ?,`address` = ?,`city` = ?,`state` = ?,`zipcode` = ?,`lat` = ?,`lon` = ?,`selfAdd` = ?,`selfRequest` = ?,`meetingDay` = ?,`meetingTime` = ?,`maxSize` = ?,`active` = ?,`checkinChildLabelCnt` = ?,`checkinGuardianLabelCnt` = ?,`peopleCount` = ?,`unsynced` = ? WHERE `groupId` = ?";
      }
    };
    // Binding for the ignoring update, identical to the aborting one, including the trailing WHERE
    // key at position 27.
    this.__updateAdapterOfGroup_1 = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Group value) {
        // The binding repeats the aborting update's; only the conflict clause in createQuery makes
        // the two update adapters behave differently.
        stmt.bindString(1, value.getName());
        stmt.bindLong(2, value.getGroupId());
        final int _tmp;
        _tmp = value.getVisibleMembership() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getVisibilityUsers() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIndividual() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getPresentAttendanceOnly());
        final int _tmp_3;
        _tmp_3 = value.getSelfCheckin() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getChildCheckin() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        stmt.bindLong(9, value.getLabelFormat());
        stmt.bindString(10, value.getDescription());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getCity());
        stmt.bindString(13, value.getState());
        stmt.bindString(14, value.getZipcode());
        stmt.bindDouble(15, value.getLat());
        stmt.bindDouble(16, value.getLon());
        final int _tmp_5;
        _tmp_5 = value.getSelfAdd() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSelfRequest() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        stmt.bindString(19, value.getMeetingDay());
        stmt.bindString(20, value.getMeetingTime());
        stmt.bindLong(21, value.getMaxSize());
        final int _tmp_7;
        _tmp_7 = value.getActive() ? 1 : 0;
        stmt.bindLong(22, _tmp_7);
        stmt.bindLong(23, value.getCheckinChildLabelCnt());
        stmt.bindLong(24, value.getCheckinGuardianLabelCnt());
        stmt.bindLong(25, value.getPeopleCount());
        final int _tmp_8;
        _tmp_8 = value.getUnsynced() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        // As in the aborting update, the trailing groupId fills the WHERE placeholder, so each
        // item only ever touches its own row.
        stmt.bindLong(27, value.getGroupId());
      }

      @Override
      protected String createQuery() {
        // OR IGNORE skips a row whose new values would violate a constraint instead of throwing,
        // so a batch continues past it.
        return "UPDATE OR IGNORE `Groups` SET `name` = ?,`groupId` = ?,`visibleMembership` = ?,`visibilityUsers` = ?,`individual` = ?,`presentAttendanceOnly` = ?,`selfCheckin` = ?,`childCheckin` = ?,`labelFormat` = ?,`description` = ?,`address` = ?,`city` = ?,`state` = ?,`zipcode` = ?,`lat` = ?,`lon` = ?,`selfAdd` = ?,`selfRequest` = ?,`meetingDay` = ?,`meetingTime` = ?,`maxSize` = ?,`active` = ?,`checkinChildLabelCnt` = ?,`checkinGuardianLabelCnt` = ?,`peopleCount` = ?,`unsynced` = ? WHERE `groupId` = ?";
      }
    };
    // Clears the unsynced flag on every Groups row at once. The statement has no WHERE clause, so
    // rows are not selected by id.
    this.__preparedStmtOfSetAllToSyncCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Groups SET unsynced = 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of Groups. The statement names only that table, so it removes no
        // Leader rows.
        final String _query = "DELETE FROM Groups";
        return _query;
      }
    };
  }

  // Inserts one group unless its groupId already exists, and returns the new rowid; for an ignored
  // conflict the value is -1, per Room's insert contract. Every write here follows the same
  // pattern: begin, do the work, setTransactionSuccessful, then endTransaction in finally. An
  // exception before the success mark therefore rolls the work back.
  @Override
  public long insertOrIgnore(final Group item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the compiled INSERT once and returns the rowid that SQLite reports.
      long _result = __insertionAdapterOfGroup.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch form of the ignoring insert, returning one id per item in input order, all inside one
  // transaction. For example, inserting a new group and then one whose groupId is already stored
  // returns [the new rowid, -1]. An exception midway undoes both.
  @Override
  public List<Long> insertOrIgnore(final List<? extends Group> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGroup.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one group, replacing any stored row with the same groupId, and returns the rowid of
  // the row that now holds it.
  @Override
  public long insertOrReplace(final Group item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGroup_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The replacing inserts run in list order inside one transaction, so duplicates within the list
  // resolve to the last one. For example, two Groups with groupId 7 leave only the second in the
  // table, and both entries of the returned list carry rowids.
  @Override
  public List<Long> insertOrReplace(final List<? extends Group> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGroup_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same ignoring adapter as insertOrIgnore but returns nothing. Groups already present
  // keep their old values, so refreshing existing rows needs insertOrReplace or an update instead.
  @Override
  public void insertAllGroups(final List<Group> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With a list, insert runs the statement once per element inside the transaction opened
      // above.
      __insertionAdapterOfGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-item counterpart of insertAllGroups. It inserts the group only if its groupId is new
  // and discards the rowid.
  @Override
  public void insertGroup(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose groupId matches item. A missing row raises no error: it simply changes
  // nothing.
  @Override
  public void update(final Group item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item, runs the UPDATE and reports how many rows changed; that number is
      // discarded here.
      __updateAdapterOfGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every listed group in one transaction through the aborting adapter. A constraint
  // failure on any item throws and rolls back the items this call already updated.
  @Override
  public void update(final List<? extends Group> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per item, in list order.
      __updateAdapterOfGroup.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the listed groups through the ignoring adapter in one transaction. Items that would
  // violate a constraint are skipped and the rest commit, and no exception reports which ones were
  // skipped.
  @Override
  public void updateAllGroups(final List<Group> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroup_1.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets unsynced to 0 for every stored group. The shared statement is acquired before the
  // transaction and released in the outer finally, so it goes back for reuse even when the update
  // or the commit throws.
  @Override
  public void setAllToSyncCompleted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllToSyncCompleted.acquire();
    try {
      __db.beginTransaction();
      try {
        // The changed-row count is not used; an empty table simply updates zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAllToSyncCompleted.release(_stmt);
    }
  }

  // Empties the Groups table, with the same acquire, transact and release ordering as
  // setAllToSyncCompleted.
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction, so the release in the outer finally
    // always pairs with it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes all rows in one statement. If it throws, the transaction ends without the
        // success mark and the rows remain.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  // Returns every group except the one whose groupId equals directoryId, each with its leaders.
  // The group query and the leader query both run inside the transaction opened here, so the
  // leaders come from the same database state as the groups. If no group has that id, all groups
  // come back.
  @Override
  public List<GroupWithLeaders> loadAllGroupsAndLeadersNonDirectoryGroups(final int directoryId) {
    final String _sql = "SELECT * FROM Groups g WHERE g.groupId <> ?";
    // The query comes from a pool with room for one argument. The finally block below must release
    // it exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, directoryId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passing true for DBUtil's copy option suits this cursor, which is read in two passes with
      // the leader query run between them.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column index is looked up by name once, before the loops. getColumnIndexOrThrow
        // fails immediately if a column is missing, instead of letting a later read use a wrong
        // index.
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
        final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
        final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
        final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
        final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
        final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
        final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
        final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
        final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
        final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
        final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
        final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
        final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
        final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
        // First pass: one empty list per distinct groupId, with containsKey guarding against a
        // repeated key. Seeding every key first means a group without leaders ends up with an
        // empty list rather than null.
        final LongSparseArray<ArrayList<Leader>> _collectionLeaders = new LongSparseArray<ArrayList<Leader>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
          if (!_collectionLeaders.containsKey(_tmpKey)) {
            _collectionLeaders.put(_tmpKey, new ArrayList<Leader>());
          }
        }
        // Rewinds to before the first row so the second while loop starts at row 0. Without it,
        // moveToNext would already be past the end and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills the seeded lists in place with the Leader rows whose groupCreatorId matches; the
        // map object itself carries the leaders back.
        __fetchRelationshipLeadersAsmbAndroidKitsSccrmCheckinEntitiesLeader(_collectionLeaders);
        // The row count sizes the list up front, and it equals the number of GroupWithLeaders
        // returned.
        final List<GroupWithLeaders> _result = new ArrayList<GroupWithLeaders>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Group _item;
          final String _tmpName;
          // Text columns are read with getString and no isNull check, mirroring how the adapters
          // write them.
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpGroupId;
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
          final boolean _tmpVisibleMembership;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
          // Any nonzero stored value reads as true: 0 gives false, while 1, or any other nonzero
          // value, gives true.
          _tmpVisibleMembership = _tmp != 0;
          final boolean _tmpVisibilityUsers;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
          _tmpVisibilityUsers = _tmp_1 != 0;
          final boolean _tmpIndividual;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
          _tmpIndividual = _tmp_2 != 0;
          final int _tmpPresentAttendanceOnly;
          _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
          final boolean _tmpSelfCheckin;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
          _tmpSelfCheckin = _tmp_3 != 0;
          final boolean _tmpChildCheckin;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
          _tmpChildCheckin = _tmp_4 != 0;
          final int _tmpLabelFormat;
          _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          final String _tmpZipcode;
          _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLon;
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          final boolean _tmpSelfAdd;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
          _tmpSelfAdd = _tmp_5 != 0;
          final boolean _tmpSelfRequest;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
          _tmpSelfRequest = _tmp_6 != 0;
          final String _tmpMeetingDay;
          _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
          final String _tmpMeetingTime;
          _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
          final int _tmpMaxSize;
          _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
          final boolean _tmpActive;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp_7 != 0;
          final int _tmpCheckinChildLabelCnt;
          _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
          final int _tmpCheckinGuardianLabelCnt;
          _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
          final int _tmpPeopleCount;
          _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
          final boolean _tmpUnsynced;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
          _tmpUnsynced = _tmp_8 != 0;
          // The 26 arguments follow the Group constructor's parameter order, which matches the
          // bind order of the adapters above.
          _item = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
          // The same groupId column, read as a long, selects the list the fetcher filled for this
          // row.
          final ArrayList<Leader> _tmpLeadersCollection = _collectionLeaders.get(_cursor.getLong(_cursorIndexOfGroupId));
          final GroupWithLeaders _item_1 = new GroupWithLeaders(_item,_tmpLeadersCollection);
          _result.add(_item_1);
        }
        // Marked successful only after every row is mapped. An exception earlier ends this
        // read-only transaction without the mark, which leaves the data unchanged either way.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and query are released in the inner finally, before endTransaction runs in
        // the outer one.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the groups whose groupId is in idList, each with its leaders. The IN list gets one
  // placeholder per element: for [3, 5, 9] the SQL becomes SELECT * FROM Groups WHERE groupId in
  // (?,?,?), with 3, 5 and 9 bound at positions 1 to 3. Rows come back in database order, not
  // idList order. Ids with no stored group are absent, and a repeated id still yields only one row
  // per stored group.
  @Override
  public List<GroupWithLeaders> groupsInSet(final List<Integer> idList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Groups WHERE groupId in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : idList) {
      // A null entry binds SQL NULL, which equals nothing under IN, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Non-null entries are auto-unboxed from Integer and bound as longs.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // As in loadAllGroupsAndLeadersNonDirectoryGroups, the group query and the leader query share
    // one transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // The same one-time lookup by name as the other full-row readers, so a schema change in
        // any column surfaces here as an exception.
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
        final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
        final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
        final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
        final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
        final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
        final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
        final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
        final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
        final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
        final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
        final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
        final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
        final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
        // Seeds one empty leader list per returned groupId before the leader fetch, so listed
        // groups with no leaders still get an empty list.
        final LongSparseArray<ArrayList<Leader>> _collectionLeaders = new LongSparseArray<ArrayList<Leader>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
          if (!_collectionLeaders.containsKey(_tmpKey)) {
            _collectionLeaders.put(_tmpKey, new ArrayList<Leader>());
          }
        }
        // The rewind is required before the second pass, for the same reason as in the
        // directory-filtered method.
        _cursor.moveToPosition(-1);
        __fetchRelationshipLeadersAsmbAndroidKitsSccrmCheckinEntitiesLeader(_collectionLeaders);
        final List<GroupWithLeaders> _result = new ArrayList<GroupWithLeaders>(_cursor.getCount());
        // Second pass: builds each Group and pairs it with the list seeded for its groupId.
        while(_cursor.moveToNext()) {
          final Group _item_1;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpGroupId;
          _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
          final boolean _tmpVisibleMembership;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
          _tmpVisibleMembership = _tmp != 0;
          final boolean _tmpVisibilityUsers;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
          _tmpVisibilityUsers = _tmp_1 != 0;
          final boolean _tmpIndividual;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
          _tmpIndividual = _tmp_2 != 0;
          final int _tmpPresentAttendanceOnly;
          _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
          final boolean _tmpSelfCheckin;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
          _tmpSelfCheckin = _tmp_3 != 0;
          final boolean _tmpChildCheckin;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
          _tmpChildCheckin = _tmp_4 != 0;
          final int _tmpLabelFormat;
          _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          final String _tmpZipcode;
          _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLon;
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          final boolean _tmpSelfAdd;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
          _tmpSelfAdd = _tmp_5 != 0;
          final boolean _tmpSelfRequest;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
          _tmpSelfRequest = _tmp_6 != 0;
          final String _tmpMeetingDay;
          _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
          final String _tmpMeetingTime;
          _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
          final int _tmpMaxSize;
          _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
          final boolean _tmpActive;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp_7 != 0;
          final int _tmpCheckinChildLabelCnt;
          _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
          final int _tmpCheckinGuardianLabelCnt;
          _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
          final int _tmpPeopleCount;
          _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
          final boolean _tmpUnsynced;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
          _tmpUnsynced = _tmp_8 != 0;
          _item_1 = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
          final ArrayList<Leader> _tmpLeadersCollection = _collectionLeaders.get(_cursor.getLong(_cursorIndexOfGroupId));
          // Each result holds the very list object stored in the map, that is, the list the
          // fetcher appended to.
          final GroupWithLeaders _item_2 = new GroupWithLeaders(_item_1,_tmpLeadersCollection);
          _result.add(_item_2);
        }
        // The success mark comes only after the last row is mapped, as in the directory-filtered
        // read.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the group with the given groupId and its leaders, or null when no such row exists. The
  // leader map holds at most one key here. This method opens no transaction of its own, so the
  // group read and the leader read are two separate queries.
  @Override
  public GroupWithLeaders loadGroupWithLeadersById(final long groupId) {
    final String _sql = "SELECT g.* FROM Groups g WHERE g.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // groupId arrives as a long and is bound directly, whereas loadGroupById and
    // loadGroupByIdNotLive take an int.
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    // The copy flag is true because the leader fetch runs its own query between the two uses of
    // this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
      final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
      final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
      final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
      final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
      final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
      final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
      final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
      final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
      final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
      final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
      final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
      final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
      final LongSparseArray<ArrayList<Leader>> _collectionLeaders = new LongSparseArray<ArrayList<Leader>>();
      // Because groupId is the key the updates match on, this loop sees at most one row.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
        if (!_collectionLeaders.containsKey(_tmpKey)) {
          _collectionLeaders.put(_tmpKey, new ArrayList<Leader>());
        }
      }
      // moveToFirst below repositions the cursor anyway, so this rewind does not change which row
      // is mapped.
      _cursor.moveToPosition(-1);
      __fetchRelationshipLeadersAsmbAndroidKitsSccrmCheckinEntitiesLeader(_collectionLeaders);
      final GroupWithLeaders _result;
      // moveToFirst goes straight to row 0, and only that row is mapped.
      if(_cursor.moveToFirst()) {
        final Group _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final boolean _tmpVisibleMembership;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
        _tmpVisibleMembership = _tmp != 0;
        final boolean _tmpVisibilityUsers;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
        _tmpVisibilityUsers = _tmp_1 != 0;
        final boolean _tmpIndividual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp_2 != 0;
        final int _tmpPresentAttendanceOnly;
        _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
        final boolean _tmpSelfCheckin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
        _tmpSelfCheckin = _tmp_3 != 0;
        final boolean _tmpChildCheckin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
        _tmpChildCheckin = _tmp_4 != 0;
        final int _tmpLabelFormat;
        _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final boolean _tmpSelfAdd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
        _tmpSelfAdd = _tmp_5 != 0;
        final boolean _tmpSelfRequest;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
        _tmpSelfRequest = _tmp_6 != 0;
        final String _tmpMeetingDay;
        _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
        final String _tmpMeetingTime;
        _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
        final int _tmpMaxSize;
        _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        final int _tmpCheckinChildLabelCnt;
        _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
        final int _tmpCheckinGuardianLabelCnt;
        _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
        final int _tmpPeopleCount;
        _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
        final boolean _tmpUnsynced;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
        _tmpUnsynced = _tmp_8 != 0;
        _item = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
        // Picks the leader list for the mapped group; it is empty rather than null when the group
        // has no leaders.
        final ArrayList<Leader> _tmpLeadersCollection = _collectionLeaders.get(_cursor.getLong(_cursorIndexOfGroupId));
        _result = new GroupWithLeaders(_item,_tmpLeadersCollection);
      } else {
        // No matching row: the map stayed empty, so the leader fetch returned early, and null is
        // returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every group, without leaders, in one pass. No ORDER BY is given, so the list order is
  // whatever SQLite returns. The copy flag is false because nothing else queries while this cursor
  // is open.
  @Override
  public List<Group> loadAllGroups() {
    final String _sql = "SELECT * FROM Groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Single pass and no relation, so unlike the joined readers, no transaction is opened.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
      final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
      final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
      final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
      final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
      final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
      final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
      final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
      final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
      final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
      final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
      final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
      final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
      // Sized from getCount so the list does not grow during the loop; an empty table yields an
      // empty list, not null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final boolean _tmpVisibleMembership;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
        _tmpVisibleMembership = _tmp != 0;
        final boolean _tmpVisibilityUsers;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
        _tmpVisibilityUsers = _tmp_1 != 0;
        final boolean _tmpIndividual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp_2 != 0;
        final int _tmpPresentAttendanceOnly;
        _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
        final boolean _tmpSelfCheckin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
        _tmpSelfCheckin = _tmp_3 != 0;
        final boolean _tmpChildCheckin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
        _tmpChildCheckin = _tmp_4 != 0;
        final int _tmpLabelFormat;
        _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final boolean _tmpSelfAdd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
        _tmpSelfAdd = _tmp_5 != 0;
        final boolean _tmpSelfRequest;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
        _tmpSelfRequest = _tmp_6 != 0;
        final String _tmpMeetingDay;
        _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
        final String _tmpMeetingTime;
        _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
        final int _tmpMaxSize;
        _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        final int _tmpCheckinChildLabelCnt;
        _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
        final int _tmpCheckinGuardianLabelCnt;
        _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
        final int _tmpPeopleCount;
        _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
        final boolean _tmpUnsynced;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
        _tmpUnsynced = _tmp_8 != 0;
        _item = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every group with its leaders, using the same two-pass cursor walk as the filtered
  // relation reads but without a transaction of its own. An empty table skips the leader query
  // because the map stays empty.
  @Override
  public List<GroupWithLeaders> loadAllGroupsWithLeaders() {
    final String _sql = "SELECT * FROM Groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Copy flag true, as in the other two-pass readers, since the cursor outlives the leader
    // query.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
      final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
      final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
      final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
      final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
      final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
      final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
      final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
      final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
      final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
      final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
      final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
      final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
      // Seeds an empty list per groupId; these keys alone decide which groups receive leaders.
      final LongSparseArray<ArrayList<Leader>> _collectionLeaders = new LongSparseArray<ArrayList<Leader>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfGroupId);
        if (!_collectionLeaders.containsKey(_tmpKey)) {
          _collectionLeaders.put(_tmpKey, new ArrayList<Leader>());
        }
      }
      // Rewind between passes. The leader fetch on the next line runs its own query while this
      // cursor stays open.
      _cursor.moveToPosition(-1);
      __fetchRelationshipLeadersAsmbAndroidKitsSccrmCheckinEntitiesLeader(_collectionLeaders);
      final List<GroupWithLeaders> _result = new ArrayList<GroupWithLeaders>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final boolean _tmpVisibleMembership;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
        _tmpVisibleMembership = _tmp != 0;
        final boolean _tmpVisibilityUsers;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
        _tmpVisibilityUsers = _tmp_1 != 0;
        final boolean _tmpIndividual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp_2 != 0;
        final int _tmpPresentAttendanceOnly;
        _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
        final boolean _tmpSelfCheckin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
        _tmpSelfCheckin = _tmp_3 != 0;
        final boolean _tmpChildCheckin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
        _tmpChildCheckin = _tmp_4 != 0;
        final int _tmpLabelFormat;
        _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final boolean _tmpSelfAdd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
        _tmpSelfAdd = _tmp_5 != 0;
        final boolean _tmpSelfRequest;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
        _tmpSelfRequest = _tmp_6 != 0;
        final String _tmpMeetingDay;
        _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
        final String _tmpMeetingTime;
        _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
        final int _tmpMaxSize;
        _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        final int _tmpCheckinChildLabelCnt;
        _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
        final int _tmpCheckinGuardianLabelCnt;
        _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
        final int _tmpPeopleCount;
        _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
        final boolean _tmpUnsynced;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
        _tmpUnsynced = _tmp_8 != 0;
        _item = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
        final ArrayList<Leader> _tmpLeadersCollection = _collectionLeaders.get(_cursor.getLong(_cursorIndexOfGroupId));
        final GroupWithLeaders _item_1 = new GroupWithLeaders(_item,_tmpLeadersCollection);
        _result.add(_item_1);
      }
      // The list holds one GroupWithLeaders per Groups row, in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of all groups. The query is acquired once here and reused on every rerun.
  // Room's invalidation tracker reruns the callable whenever the Groups table changes while the
  // LiveData is active. The false argument tells createLiveData that the callable needs no
  // transaction.
  @Override
  public LiveData<List<Group>> loadAllGroupsLiveData() {
    final String _sql = "SELECT * FROM Groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Groups"}, false, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, but leaves the shared query
        // bound and unreleased for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
          final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
          final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
          final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
          final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
          final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
          final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
          final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
          final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
          final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
          final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
          final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
          final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
          final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Group _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final boolean _tmpVisibleMembership;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
            _tmpVisibleMembership = _tmp != 0;
            final boolean _tmpVisibilityUsers;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
            _tmpVisibilityUsers = _tmp_1 != 0;
            final boolean _tmpIndividual;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
            _tmpIndividual = _tmp_2 != 0;
            final int _tmpPresentAttendanceOnly;
            _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
            final boolean _tmpSelfCheckin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
            _tmpSelfCheckin = _tmp_3 != 0;
            final boolean _tmpChildCheckin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
            _tmpChildCheckin = _tmp_4 != 0;
            final int _tmpLabelFormat;
            _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipcode;
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final boolean _tmpSelfAdd;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
            _tmpSelfAdd = _tmp_5 != 0;
            final boolean _tmpSelfRequest;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
            _tmpSelfRequest = _tmp_6 != 0;
            final String _tmpMeetingDay;
            _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
            final String _tmpMeetingTime;
            _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
            final int _tmpMaxSize;
            _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
            final boolean _tmpActive;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_7 != 0;
            final int _tmpCheckinChildLabelCnt;
            _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
            final int _tmpCheckinGuardianLabelCnt;
            _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
            final int _tmpPeopleCount;
            _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
            final boolean _tmpUnsynced;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
            _tmpUnsynced = _tmp_8 != 0;
            _item = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
            _result.add(_item);
          }
          // Each run returns a new list, so observers receive a fresh list after each change
          // rather than a mutated one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the garbage collector finalizes this callable; until then
      // every rerun of call() still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same directoryId filter as loadAllGroupsAndLeadersNonDirectoryGroups, but it returns plain
  // Groups in a single pass, with no leader query and no transaction.
  @Override
  public List<Group> loadAllGroupsNonDirectoryGroups(final int directoryId) {
    final String _sql = "SELECT * FROM Groups g WHERE g.groupId <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, directoryId);
    __db.assertNotSuspendingTransaction();
    // Copy flag false because the cursor is read once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
      final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
      final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
      final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
      final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
      final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
      final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
      final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
      final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
      final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
      final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
      final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
      final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final boolean _tmpVisibleMembership;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
        _tmpVisibleMembership = _tmp != 0;
        final boolean _tmpVisibilityUsers;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
        _tmpVisibilityUsers = _tmp_1 != 0;
        final boolean _tmpIndividual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp_2 != 0;
        final int _tmpPresentAttendanceOnly;
        _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
        final boolean _tmpSelfCheckin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
        _tmpSelfCheckin = _tmp_3 != 0;
        final boolean _tmpChildCheckin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
        _tmpChildCheckin = _tmp_4 != 0;
        final int _tmpLabelFormat;
        _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final boolean _tmpSelfAdd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
        _tmpSelfAdd = _tmp_5 != 0;
        final boolean _tmpSelfRequest;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
        _tmpSelfRequest = _tmp_6 != 0;
        final String _tmpMeetingDay;
        _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
        final String _tmpMeetingTime;
        _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
        final int _tmpMaxSize;
        _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        final int _tmpCheckinChildLabelCnt;
        _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
        final int _tmpCheckinGuardianLabelCnt;
        _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
        final int _tmpPeopleCount;
        _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
        final boolean _tmpUnsynced;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
        _tmpUnsynced = _tmp_8 != 0;
        _item = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable single group. It emits the Group whose groupId matches, or null when none exists or
  // after it is deleted. The tracker watches the whole Groups table, so a change to any group
  // reruns this query, even when this row stays the same.
  @Override
  public LiveData<Group> loadGroupById(final int groupId) {
    final String _sql = "SELECT g.* FROM Groups g WHERE g.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // groupId is bound once, when the LiveData is built, so every rerun looks up that same id.
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Groups"}, false, new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        // Runs on each invalidation, with a new cursor each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
          final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
          final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
          final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
          final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
          final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
          final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
          final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
          final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
          final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
          final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
          final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
          final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
          final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
          final Group _result;
          // Only the first row is mapped; an empty cursor falls through to the null branch.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final boolean _tmpVisibleMembership;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
            _tmpVisibleMembership = _tmp != 0;
            final boolean _tmpVisibilityUsers;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
            _tmpVisibilityUsers = _tmp_1 != 0;
            final boolean _tmpIndividual;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
            _tmpIndividual = _tmp_2 != 0;
            final int _tmpPresentAttendanceOnly;
            _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
            final boolean _tmpSelfCheckin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
            _tmpSelfCheckin = _tmp_3 != 0;
            final boolean _tmpChildCheckin;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
            _tmpChildCheckin = _tmp_4 != 0;
            final int _tmpLabelFormat;
            _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipcode;
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final boolean _tmpSelfAdd;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
            _tmpSelfAdd = _tmp_5 != 0;
            final boolean _tmpSelfRequest;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
            _tmpSelfRequest = _tmp_6 != 0;
            final String _tmpMeetingDay;
            _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
            final String _tmpMeetingTime;
            _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
            final int _tmpMaxSize;
            _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
            final boolean _tmpActive;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_7 != 0;
            final int _tmpCheckinChildLabelCnt;
            _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
            final int _tmpCheckinGuardianLabelCnt;
            _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
            final int _tmpPeopleCount;
            _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
            final boolean _tmpUnsynced;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
            _tmpUnsynced = _tmp_8 != 0;
            _result = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
          } else {
            // No row, so the LiveData delivers null to its observers.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the captured single-id query to the pool, as loadAllGroupsLiveData does.
        _statement.release();
      }
    });
  }

  // Blocking one-shot form of loadGroupById. It returns the matching Group or null, and closes the
  // cursor and releases the query before returning.
  @Override
  public Group loadGroupByIdNotLive(final int groupId) {
    final String _sql = "SELECT g.* FROM Groups g WHERE g.groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfVisibleMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleMembership");
      final int _cursorIndexOfVisibilityUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUsers");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
      final int _cursorIndexOfPresentAttendanceOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "presentAttendanceOnly");
      final int _cursorIndexOfSelfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "selfCheckin");
      final int _cursorIndexOfChildCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "childCheckin");
      final int _cursorIndexOfLabelFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFormat");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfSelfAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "selfAdd");
      final int _cursorIndexOfSelfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "selfRequest");
      final int _cursorIndexOfMeetingDay = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingDay");
      final int _cursorIndexOfMeetingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingTime");
      final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSize");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCheckinChildLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinChildLabelCnt");
      final int _cursorIndexOfCheckinGuardianLabelCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinGuardianLabelCnt");
      final int _cursorIndexOfPeopleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peopleCount");
      final int _cursorIndexOfUnsynced = CursorUtil.getColumnIndexOrThrow(_cursor, "unsynced");
      final Group _result;
      // Only the first matching row is mapped; if there is none, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final boolean _tmpVisibleMembership;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisibleMembership);
        _tmpVisibleMembership = _tmp != 0;
        final boolean _tmpVisibilityUsers;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisibilityUsers);
        _tmpVisibilityUsers = _tmp_1 != 0;
        final boolean _tmpIndividual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp_2 != 0;
        final int _tmpPresentAttendanceOnly;
        _tmpPresentAttendanceOnly = _cursor.getInt(_cursorIndexOfPresentAttendanceOnly);
        final boolean _tmpSelfCheckin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSelfCheckin);
        _tmpSelfCheckin = _tmp_3 != 0;
        final boolean _tmpChildCheckin;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChildCheckin);
        _tmpChildCheckin = _tmp_4 != 0;
        final int _tmpLabelFormat;
        _tmpLabelFormat = _cursor.getInt(_cursorIndexOfLabelFormat);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final boolean _tmpSelfAdd;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSelfAdd);
        _tmpSelfAdd = _tmp_5 != 0;
        final boolean _tmpSelfRequest;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelfRequest);
        _tmpSelfRequest = _tmp_6 != 0;
        final String _tmpMeetingDay;
        _tmpMeetingDay = _cursor.getString(_cursorIndexOfMeetingDay);
        final String _tmpMeetingTime;
        _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
        final int _tmpMaxSize;
        _tmpMaxSize = _cursor.getInt(_cursorIndexOfMaxSize);
        final boolean _tmpActive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_7 != 0;
        final int _tmpCheckinChildLabelCnt;
        _tmpCheckinChildLabelCnt = _cursor.getInt(_cursorIndexOfCheckinChildLabelCnt);
        final int _tmpCheckinGuardianLabelCnt;
        _tmpCheckinGuardianLabelCnt = _cursor.getInt(_cursorIndexOfCheckinGuardianLabelCnt);
        final int _tmpPeopleCount;
        _tmpPeopleCount = _cursor.getInt(_cursorIndexOfPeopleCount);
        final boolean _tmpUnsynced;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUnsynced);
        _tmpUnsynced = _tmp_8 != 0;
        _result = new Group(_tmpName,_tmpGroupId,_tmpVisibleMembership,_tmpVisibilityUsers,_tmpIndividual,_tmpPresentAttendanceOnly,_tmpSelfCheckin,_tmpChildCheckin,_tmpLabelFormat,_tmpDescription,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpLat,_tmpLon,_tmpSelfAdd,_tmpSelfRequest,_tmpMeetingDay,_tmpMeetingTime,_tmpMaxSize,_tmpActive,_tmpCheckinChildLabelCnt,_tmpCheckinGuardianLabelCnt,_tmpPeopleCount,_tmpUnsynced);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only groupId and unsynced for every row, without building full Group objects.
  @Override
  public List<GroupIdsAndUnsyncedStatus> loadGroupIdsAndUnsyncedStatus() {
    final String _sql = "SELECT groupId, unsynced FROM Groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are fixed at 0 and 1 because the SELECT names exactly these two columns in
      // this order; swapping them in the SQL would swap the values read here.
      final int _cursorIndexOfGroupId = 0;
      final int _cursorIndexOfUnsynced = 1;
      // Sized from the row count; an empty table gives an empty list.
      final List<GroupIdsAndUnsyncedStatus> _result = new ArrayList<GroupIdsAndUnsyncedStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupIdsAndUnsyncedStatus _item;
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final boolean _tmpUnsynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnsynced);
        // unsynced follows the same nonzero-is-true rule as the full Group readers.
        _tmpUnsynced = _tmp != 0;
        _item = new GroupIdsAndUnsyncedStatus(_tmpGroupId,_tmpUnsynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the groups whose visibleMembership flag is set.
  @Override
  public int numberOfGroupsWithVisibleMembership() {
    // Comparing to exactly 1 matches what the adapters write for true; a stored value such as 2
    // would read as true elsewhere but would not be counted here.
    final String _sql = "SELECT COUNT(g.groupId) FROM Groups g WHERE g.visibleMembership = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row, so the 0 fallback only covers a cursor that has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every groupId as a Long, read with getLong here rather than the getInt used when
  // building a Group.
  @Override
  public List<Long> loadAllGroupGids() {
    final String _sql = "SELECT groupId from Groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL groupId becomes a null entry in the list rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows of Groups; COUNT(groupId) counts only rows whose groupId is not NULL.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(groupId) FROM Groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback used only if the cursor has no row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes, in one transaction, the groups whose ids are in the set. The SQL text depends on the
  // set size, so a new statement is compiled on every call instead of a shared one being reused;
  // for {4, 8} it becomes DELETE FROM Groups WHERE groupId in (?,?). Ids with no stored group
  // delete nothing.
  @Override
  public void deleteGroups(final Set<Long> idList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Groups WHERE groupId in (");
    // The size fixes the placeholder count; an empty set leaves the IN list with no placeholders
    // and nothing bound.
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows the set's iteration order, which does not matter for an IN list, and being a
    // Set means no id is bound twice.
    for (Long _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction begins only after compiling and binding, so a failure in those steps leaves
    // no transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every Group and Leader column maps to a primitive or a String, so no
  // TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads Leader rows into the caller's map, whose keys are groupIds and whose values are the
  // lists to append to. Each Leader whose groupCreatorId is a key is added to that key's list.
  // Keys are never added or removed, so the callers' seeding decides which groups appear.
  private void __fetchRelationshipLeadersAsmbAndroidKitsSccrmCheckinEntitiesLeader(
      final LongSparseArray<ArrayList<Leader>> _map) {
    // Nothing to look up, for example when the group cursor was empty, so no leader query runs.
    if (_map.isEmpty()) {
      return;
    }
    // too many keys for one query: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RelationUtil splits the keys into chunks of at most MAX_BIND_PARAMETER_CNT and calls this
      // method back for each chunk. With the limit at 999, 2,500 groups give chunks of 999, 999
      // and 502 keys, each small enough for the single-query path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipLeadersAsmbAndroidKitsSccrmCheckinEntitiesLeader(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the numeric indexes 0 to 7 used further down.
    _stringBuilder.append("SELECT `primaryId`,`groupCreatorId`,`uid`,`fname`,`preferredName`,`lname`,`email`,`secondaryEmail` FROM `Leaders` WHERE `groupCreatorId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Pooled query sized to the number of keys, one placeholder each.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the sparse array in ascending key order, binding each groupId at positions 1 to
    // n.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Copy flag false: this cursor is read once, straight through.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupCreatorId");
      // If the key column is not found, the lists stay as the callers seeded them, all empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the SELECT above; the foreign key sits at 1, the same column
      // the named lookup found.
      final int _cursorIndexOfPrimaryId = 0;
      final int _cursorIndexOfForeignKey = 1;
      final int _cursorIndexOfUid = 2;
      final int _cursorIndexOfFname = 3;
      final int _cursorIndexOfPreferredName = 4;
      final int _cursorIndexOfLname = 5;
      final int _cursorIndexOfEmail = 6;
      final int _cursorIndexOfSecondaryEmail = 7;
      while (_cursor.moveToNext()) {
        // The key is read as a long to match the LongSparseArray keys, then used to find the
        // target list.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Leader> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key is not in the map are skipped, not added.
        if (_tmpRelation != null) {
          final Leader _item_1;
          final long _tmpPrimaryId;
          _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
          final int _tmpGroupCreatorId;
          // The same groupCreatorId column is read again here, as an int, for the Leader object.
          _tmpGroupCreatorId = _cursor.getInt(_cursorIndexOfForeignKey);
          final int _tmpUid;
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
          final String _tmpFname;
          // Leader text columns may be NULL and are checked one by one, so fname, preferredName,
          // lname, email and secondaryEmail can each come back null.
          if (_cursor.isNull(_cursorIndexOfFname)) {
            _tmpFname = null;
          } else {
            _tmpFname = _cursor.getString(_cursorIndexOfFname);
          }
          final String _tmpPreferredName;
          if (_cursor.isNull(_cursorIndexOfPreferredName)) {
            _tmpPreferredName = null;
          } else {
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
          }
          final String _tmpLname;
          if (_cursor.isNull(_cursorIndexOfLname)) {
            _tmpLname = null;
          } else {
            _tmpLname = _cursor.getString(_cursorIndexOfLname);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpSecondaryEmail;
          if (_cursor.isNull(_cursorIndexOfSecondaryEmail)) {
            _tmpSecondaryEmail = null;
          } else {
            _tmpSecondaryEmail = _cursor.getString(_cursorIndexOfSecondaryEmail);
          }
          // Constructor arguments follow the SELECT column order. Each new Leader is appended, so
          // a group's leaders keep the order the query returned them in.
          _item_1 = new Leader(_tmpPrimaryId,_tmpGroupCreatorId,_tmpUid,_tmpFname,_tmpPreferredName,_tmpLname,_tmpEmail,_tmpSecondaryEmail);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; in the chunked path, each recursive call opens and closes
      // its own cursor.
      _cursor.close();
    }
  }
}
