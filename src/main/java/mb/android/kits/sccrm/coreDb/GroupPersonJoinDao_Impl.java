/*
 * Stores and reads the links between people and groups in GroupPersonJoinTable, where each row
 * pairs a person uid with a group gid, using Room. The constructor prepares five statements:
 * insert-or-ignore, insert-or-replace, delete by the exact (uid, gid) pair, update, and clear-all.
 * Each write method opens a transaction, runs one of those statements, marks the transaction
 * successful, and always ends it in a finally block, so a thrown error rolls the whole call back.
 * Person lookups join PEOPLE.userId to the row's uid. The LiveData variants re-run their query
 * whenever the tables they watch are invalidated.
 */
package mb.android.kits.sccrm.coreDb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mb.android.kits.sccrm.directory.entities.GroupPersonJoin;
import mb.android.kits.sccrm.directory.entities.Person;

@SuppressWarnings("unchecked")
public final class GroupPersonJoinDao_Impl extends GroupPersonJoinDao {
  /**
   * Database that every adapter and query here runs against; every write passes through its
   * beginTransaction/endTransaction pair.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertOrIgnore and insertRecords: a row that would break a table constraint is skipped
   * instead of raising an error.
   */
  private final EntityInsertionAdapter<GroupPersonJoin> __insertionAdapterOfGroupPersonJoin;

  /**
   * Backs only the insertOrReplace methods: on a constraint conflict SQLite deletes the clashing
   * row and then inserts the new one.
   */
  private final EntityInsertionAdapter<GroupPersonJoin> __insertionAdapterOfGroupPersonJoin_1;

  /**
   * Matches on both uid and gid, so a row is removed only when the whole pair matches.
   */
  private final EntityDeletionOrUpdateAdapter<GroupPersonJoin> __deletionAdapterOfGroupPersonJoin;

  /**
   * Used by both update overloads; the same object supplies the SET values and the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<GroupPersonJoin> __updateAdapterOfGroupPersonJoin;

  /**
   * Single clear-all statement, acquired and released around each clearTable call so it can be
   * reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public GroupPersonJoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupPersonJoin = new EntityInsertionAdapter<GroupPersonJoin>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GroupPersonJoinTable` (`uid`,`gid`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GroupPersonJoin value) {
        // Bind positions follow the column list: 1 is uid, 2 is gid.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getGid());
      }
    };
    this.__insertionAdapterOfGroupPersonJoin_1 = new EntityInsertionAdapter<GroupPersonJoin>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GroupPersonJoinTable` (`uid`,`gid`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GroupPersonJoin value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getGid());
      }
    };
    this.__deletionAdapterOfGroupPersonJoin = new EntityDeletionOrUpdateAdapter<GroupPersonJoin>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `GroupPersonJoinTable` WHERE `uid` = ? AND `gid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GroupPersonJoin value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getGid());
      }
    };
    this.__updateAdapterOfGroupPersonJoin = new EntityDeletionOrUpdateAdapter<GroupPersonJoin>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `GroupPersonJoinTable` SET `uid` = ?,`gid` = ? WHERE `uid` = ? AND `gid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GroupPersonJoin value) {
        // Positions 3 and 4 reuse the object's uid and gid in the WHERE clause. For example, (uid
        // 7, gid 3) runs SET uid=7, gid=3 WHERE uid=7 AND gid=3.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getGid());
        stmt.bindLong(3, value.getUid());
        stmt.bindLong(4, value.getGid());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every link row is removed.
        final String _query = "DELETE FROM GroupPersonJoinTable";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid from insertAndReturnId; on Android this is -1 when no row was inserted, for
   * example when the insert was ignored.
   */
  @Override
  public long insertOrIgnore(GroupPersonJoin groupPersonJoin) {
    // Room guard against running this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGroupPersonJoin.insertAndReturnId(groupPersonJoin);
      // Reached only if the insert did not throw; without it, endTransaction in the finally block
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list, and the ids come back in input order. If any insert
   * throws, none of the rows are kept.
   */
  @Override
  public List<Long> insertOrIgnore(List<? extends GroupPersonJoin> groupPersonJoin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGroupPersonJoin.insertAndReturnIdsList(groupPersonJoin);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same flow as insertOrIgnore, but a conflicting row is replaced rather than skipped.
   */
  @Override
  public long insertOrReplace(GroupPersonJoin groupPersonJoin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGroupPersonJoin_1.insertAndReturnId(groupPersonJoin);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insertOrReplace, all in one transaction, returning one id per element in input
   * order.
   */
  @Override
  public List<Long> insertOrReplace(List<? extends GroupPersonJoin> groupPersonJoin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfGroupPersonJoin_1.insertAndReturnIdsList(groupPersonJoin);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same ignore-on-conflict insert as insertOrIgnore, but the ids are discarded.
   */
  @Override
  public void insertRecords(List<GroupPersonJoin> groupPersonJoin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupPersonJoin.insert(groupPersonJoin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each element by its exact (uid, gid) pair in one transaction; an element with no
   * matching row changes nothing.
   */
  @Override
  public void deleteRecords(ArrayList<GroupPersonJoin> groupPersonJoin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupPersonJoin.handleMultiple(groupPersonJoin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose key equals this object's uid and gid.
   */
  @Override
  public void update(GroupPersonJoin groupPersonJoin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupPersonJoin.handle(groupPersonJoin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every element inside one transaction, so a failure part-way leaves none of them
   * changed.
   */
  @Override
  public void update(List<? extends GroupPersonJoin> manyGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupPersonJoin.handleMultiple(manyGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in the outer finally, so it goes
   * back to the pool even if the delete or commit throws.
   */
  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  /**
   * The query is bound once, when this is called. The returned LiveData runs call() again when
   * PEOPLE or GroupPersonJoinTable is invalidated.
   */
  @Override
  public LiveData<List<Person>> getPeopleInGroupLiveData(final long gid) {
    // SELECT * over the join also returns the link's uid and gid columns. Person fields are looked
    // up by name, so those extra columns are skipped. A person appears once per matching link row.
    final String _sql = "SELECT * FROM PEOPLE INNER JOIN GroupPersonJoinTable ON PEOPLE.userId = GroupPersonJoinTable.uid WHERE GroupPersonJoinTable.gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // These table names decide which writes trigger a re-query; false means the query does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PEOPLE","GroupPersonJoinTable"}, false, new Callable<List<Person>>() {
      @Override
      public List<Person> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a Person column is absent from the result, for example after a schema change
          // renames it.
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
          final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfPhoneCell = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneCell");
          final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHome");
          final int _cursorIndexOfCheckinNote = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinNote");
          // getCount sizes the list up front, so adding rows never resizes it.
          final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Person _item;
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpPreferredName;
            _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpUpdated;
            _tmpUpdated = _cursor.getInt(_cursorIndexOfUpdated);
            final boolean _tmpHasPicture;
            final int _tmp;
            // hasPicture is stored as an integer: 0 gives false and any other value gives true, so
            // 1 or 2 both give true.
            _tmp = _cursor.getInt(_cursorIndexOfHasPicture);
            _tmpHasPicture = _tmp != 0;
            final int _tmpFId;
            _tmpFId = _cursor.getInt(_cursorIndexOfFId);
            final String _tmpRelationship;
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final String _tmpZipcode;
            _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            final String _tmpPhoneCell;
            _tmpPhoneCell = _cursor.getString(_cursorIndexOfPhoneCell);
            final String _tmpPhoneHome;
            _tmpPhoneHome = _cursor.getString(_cursorIndexOfPhoneHome);
            final String _tmpCheckinNote;
            _tmpCheckinNote = _cursor.getString(_cursorIndexOfCheckinNote);
            // The arguments must stay in the Person constructor's parameter order; a swapped pair
            // of strings would compile silently.
            _item = new Person(_tmpFirstName,_tmpPreferredName,_tmpLastName,_tmpUserId,_tmpUpdated,_tmpHasPicture,_tmpFId,_tmpRelationship,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpPhoneCell,_tmpPhoneHome,_tmpCheckinNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query outlives each call() because the LiveData may re-run it many times, so it
      // is released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot form of getPeopleInGroupLiveData, with the same join and mapping; it returns
   * an empty list when the group has no links.
   */
  @Override
  public List<Person> getPeopleInGroup(long gid) {
    final String _sql = "SELECT * FROM PEOPLE INNER JOIN GroupPersonJoinTable ON PEOPLE.userId = GroupPersonJoinTable.uid WHERE GroupPersonJoinTable.gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfHasPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPicture");
      final int _cursorIndexOfFId = CursorUtil.getColumnIndexOrThrow(_cursor, "fId");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfPhoneCell = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneCell");
      final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHome");
      final int _cursorIndexOfCheckinNote = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinNote");
      final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Person _item;
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpPreferredName;
        _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpUpdated;
        _tmpUpdated = _cursor.getInt(_cursorIndexOfUpdated);
        final boolean _tmpHasPicture;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPicture);
        _tmpHasPicture = _tmp != 0;
        final int _tmpFId;
        _tmpFId = _cursor.getInt(_cursorIndexOfFId);
        final String _tmpRelationship;
        _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpZipcode;
        _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        final String _tmpPhoneCell;
        _tmpPhoneCell = _cursor.getString(_cursorIndexOfPhoneCell);
        final String _tmpPhoneHome;
        _tmpPhoneHome = _cursor.getString(_cursorIndexOfPhoneHome);
        final String _tmpCheckinNote;
        _tmpCheckinNote = _cursor.getString(_cursorIndexOfCheckinNote);
        _item = new Person(_tmpFirstName,_tmpPreferredName,_tmpLastName,_tmpUserId,_tmpUpdated,_tmpHasPicture,_tmpFId,_tmpRelationship,_tmpAddress,_tmpCity,_tmpState,_tmpZipcode,_tmpPhoneCell,_tmpPhoneHome,_tmpCheckinNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches only GroupPersonJoinTable, so edits to PEOPLE do not re-run this query.
   */
  @Override
  public LiveData<List<Long>> getPeopleUIDsInGroup(final long gid) {
    final String _sql = "SELECT uid FROM GroupPersonJoinTable where GroupPersonJoinTable.gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    return __db.getInvalidationTracker().createLiveData(new String[]{"GroupPersonJoinTable"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            final long _tmp;
            // Column 0 is uid, the only column selected.
            _tmp = _cursor.getLong(0);
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the raw link rows for the single gid given, not rows for every group.
   */
  @Override
  public LiveData<List<GroupPersonJoin>> getAllPeopleInGroup(final long gid) {
    final String _sql = "SELECT g.* FROM GroupPersonJoinTable g WHERE g.gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    return __db.getInvalidationTracker().createLiveData(new String[]{"GroupPersonJoinTable"}, false, new Callable<List<GroupPersonJoin>>() {
      @Override
      public List<GroupPersonJoin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final List<GroupPersonJoin> _result = new ArrayList<GroupPersonJoin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupPersonJoin _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            _item = new GroupPersonJoin(_tmpUid,_tmpGid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    // COUNT(gid) counts every link row whose gid is not NULL, across all groups.
    final String _sql = "SELECT COUNT(gid) FROM GroupPersonJoinTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row; the else branch returns 0 only if the cursor still
      // comes back empty.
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

  /**
   * Builds the IN list with one placeholder per id. For example, [4, 9] gives "gid in (?,?)" with
   * 4 bound at position 1 and 9 at position 2. An empty list gives "gid in ()", which SQLite
   * treats as matching nothing.
   */
  @Override
  public void deleteByGroups(List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM GroupPersonJoinTable WHERE gid in (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call because the number of placeholders depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      // A null element binds NULL, and "gid in (NULL)" matches no row because a comparison with
      // NULL is never true.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All placeholders are bound before the transaction opens, so only the delete itself runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because every column maps directly to a long, int or String and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
