/*
 * Turns PersonDao operations into SQL on PEOPLE. Three insert statements and two update statements
 * differ only in their conflict clause, and all of them bind a Person through bindPerson. Reads go
 * through readPeople and the by-name cursor converter. Each write runs in its own transaction on
 * the shared database, so a list write lands whole or not at all. Fixed-SQL statements are
 * prepared once and reused through acquire/release. IN-list statements are rebuilt on each call,
 * with one placeholder per element.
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

import mb.android.kits.sccrm.directory.entities.Person;

/**
 * Room DAO implementation for the PEOPLE table (primary key userId), in the schema CoreDatabase_Impl
 * creates: a person's uid is the userId column, and group links live in GroupPersonJoinTable (uid,
 * gid), as GroupPersonJoinDao_Impl reads them.
 */
public final class PersonDao_Impl extends PersonDao {
  /**
   * The database that all statements compile against and all transactions run on.
   * CoreDatabase_Impl passes itself here.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE adapter behind both insertOrIgnore overloads. An existing userId leaves the
   * stored row as it is and yields -1.
   */
  private final EntityInsertionAdapter<Person> __insertionAdapterOfPerson;

  /**
   * INSERT OR REPLACE adapter behind insertOrReplace. A row with the same userId is deleted and
   * the new one is written.
   */
  private final EntityInsertionAdapter<Person> __insertionAdapterOfPerson_1;

  private final EntityInsertionAdapter<Person> __insertionAdapterOfPerson_2;

  /**
   * UPDATE OR REPLACE adapter behind both update overloads. If the written userId collides with
   * another row, that other row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<Person> __updateAdapterOfPerson;

  /**
   * UPDATE OR ABORT adapter behind updateAllPeople.
   */
  private final EntityDeletionOrUpdateAdapter<Person> __updateAdapterOfPerson_1;

  /**
   * Compiled once and shared. acquire hands out the cached statement unless another caller holds
   * it at that moment.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePeopleById;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PersonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPerson = new EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `PEOPLE` (`firstName`,`preferredName`,`lastName`,`userId`,`updated`,`hasPicture`,`fId`,`relationship`,`address`,`city`,`state`,`zipcode`,`phoneCell`,`phoneHome`,`checkinNote`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        bindPerson(stmt, value);
      }
    };
    this.__insertionAdapterOfPerson_1 = new EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PEOPLE` (`firstName`,`preferredName`,`lastName`,`userId`,`updated`,`hasPicture`,`fId`,`relationship`,`address`,`city`,`state`,`zipcode`,`phoneCell`,`phoneHome`,`checkinNote`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        bindPerson(stmt, value);
      }
    };
    this.__insertionAdapterOfPerson_2 = new EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // The plain @Insert of insertAllPeople: an existing userId aborts the insert.
        return "INSERT OR ABORT INTO `PEOPLE` (`firstName`,`preferredName`,`lastName`,`userId`,`updated`,`hasPicture`,`fId`,`relationship`,`address`,`city`,`state`,`zipcode`,`phoneCell`,`phoneHome`,`checkinNote`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        bindPerson(stmt, value);
      }
    };
    this.__updateAdapterOfPerson = new EntityDeletionOrUpdateAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // userId is bound both in SET and in WHERE, so a person updates the row with its own key
        // and never moves it. A person whose userId matches no row changes nothing.
        return "UPDATE OR REPLACE `PEOPLE` SET `firstName` = ?,`preferredName` = ?,`lastName` = ?,`userId` = ?,`updated` = ?,`hasPicture` = ?,`fId` = ?,`relationship` = ?,`address` = ?,`city` = ?,`state` = ?,`zipcode` = ?,`phoneCell` = ?,`phoneHome` = ?,`checkinNote` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        bindPerson(stmt, value);
        // The 16th placeholder is the WHERE key.
        stmt.bindLong(16, value.getUserId());
      }
    };
    this.__updateAdapterOfPerson_1 = new EntityDeletionOrUpdateAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // The plain @Update of updateAllPeople.
        return "UPDATE OR ABORT `PEOPLE` SET `firstName` = ?,`preferredName` = ?,`lastName` = ?,`userId` = ?,`updated` = ?,`hasPicture` = ?,`fId` = ?,`relationship` = ?,`address` = ?,`city` = ?,`state` = ?,`zipcode` = ?,`phoneCell` = ?,`phoneHome` = ?,`checkinNote` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        bindPerson(stmt, value);
        stmt.bindLong(16, value.getUserId());
      }
    };
    this.__preparedStmtOfDeletePeopleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PEOPLE WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PEOPLE";
        return _query;
      }
    };
  }

  /**
   * Binds the 15 columns in the order of the column lists above.
   */
  private static void bindPerson(SupportSQLiteStatement stmt, Person value) {
    // Placeholders are bound by position, so this order must match the column lists of the INSERT
    // and SET statements. Reordering one side writes values into the wrong columns without any
    // error.
    stmt.bindString(1, value.getFirstName());
    stmt.bindString(2, value.getPreferredName());
    stmt.bindString(3, value.getLastName());
    stmt.bindLong(4, value.getUserId());
    stmt.bindLong(5, value.getUpdated());
    // The boolean is stored as INTEGER 1 or 0. The cursor converter reads any non-zero value back
    // as true.
    final int _tmp = value.getHasPicture() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    stmt.bindLong(7, value.getFId());
    stmt.bindString(8, value.getRelationship());
    stmt.bindString(9, value.getAddress());
    stmt.bindString(10, value.getCity());
    stmt.bindString(11, value.getState());
    stmt.bindString(12, value.getZipcode());
    stmt.bindString(13, value.getPhoneCell());
    stmt.bindString(14, value.getPhoneHome());
    stmt.bindString(15, value.getCheckinNote());
  }

  /**
   * Reads one Person from the cursor's current row; the columns are looked up by name, so a join
   * that adds columns still reads.
   */
  private static Person __entityCursorConverter_mbAndroidKitsSccrmDirectoryEntitiesPerson(Cursor _cursor) {
    // readPeople calls this converter for each row, so these name lookups repeat per row.
    // getColumnIndexOrThrow throws if a column is missing from the query's result.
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
    // The arguments follow the Person constructor order. For example, a stored hasPicture of 1
    // becomes true and 0 becomes false.
    return new Person(_cursor.getString(_cursorIndexOfFirstName), _cursor.getString(_cursorIndexOfPreferredName),
        _cursor.getString(_cursorIndexOfLastName), _cursor.getInt(_cursorIndexOfUserId),
        _cursor.getInt(_cursorIndexOfUpdated), _cursor.getInt(_cursorIndexOfHasPicture) != 0,
        _cursor.getInt(_cursorIndexOfFId), _cursor.getString(_cursorIndexOfRelationship),
        _cursor.getString(_cursorIndexOfAddress), _cursor.getString(_cursorIndexOfCity),
        _cursor.getString(_cursorIndexOfState), _cursor.getString(_cursorIndexOfZipcode),
        _cursor.getString(_cursorIndexOfPhoneCell), _cursor.getString(_cursorIndexOfPhoneHome),
        _cursor.getString(_cursorIndexOfCheckinNote));
  }

  /**
   * Runs a query and maps every row. The cursor is always closed here, but the statement is not
   * released, so each caller releases its own.
   */
  private List<Person> readPeople(RoomSQLiteQuery _statement) {
    // false keeps the live cursor instead of copying it into memory. null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_mbAndroidKitsSccrmDirectoryEntitiesPerson(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insertOrIgnore(Person person) {
    // Throws when the caller is inside a suspending transaction, which this blocking call may not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, which equals userId because userId is the table's INTEGER primary
      // key. -1 means that userId already existed and the insert was ignored.
      final long _result = __insertionAdapterOfPerson.insertAndReturnId(person);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(List<? extends Person> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per input element, -1 for each person whose userId is already stored.
      final List<Long> _result = __insertionAdapterOfPerson.insertAndReturnIdsList(people);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(Person person) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE the returned rowid is userId whether the row was new or replaced, so a
      // conflict is never signalled.
      final long _result = __insertionAdapterOfPerson_1.insertAndReturnId(person);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(List<? extends Person> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPerson_1.insertAndReturnIdsList(people);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPeople(List<Person> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any person's userId already exists, insert throws. setTransactionSuccessful is skipped,
      // and endTransaction rolls back every person already inserted in this call.
      __insertionAdapterOfPerson_2.insert(people);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Person person) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is not passed on, so the caller
      // cannot tell whether any row matched.
      __updateAdapterOfPerson.handle(person);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends Person> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so either every person is written or none is.
      __updateAdapterOfPerson.handleMultiple(people);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllPeople(List<Person> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT a key collision throws. The transaction stays unsuccessful, and every
      // earlier update in the list is rolled back.
      __updateAdapterOfPerson_1.handleMultiple(people);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePeople(List<Integer> idList) {
    __db.assertNotSuspendingTransaction();
    // One "?" per id, so the statement is built for each call.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PEOPLE WHERE userId IN (");
    final int _inputSize = idList.size();
    // Example: ids [5, 7, 9] give "DELETE FROM PEOPLE WHERE userId IN (?,?,?)", with 5, 7 and 9
    // bound at indices 1 to 3. An empty list gives IN (), which SQLite accepts and which matches
    // no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call and not cached, because the SQL text changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : idList) {
      // A null id binds NULL, which no userId equals, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePeopleById(int userId) {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the shared statement even if the delete throws, so the next call
    // can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePeopleById.acquire();
    _stmt.bindLong(1, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePeopleById.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every person but leaves GroupPersonJoinTable untouched, so its uid rows remain
        // after the people they refer to are gone.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<Long> loadAllPersonUids() {
    // 0 is the number of placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT userId FROM PEOPLE", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // userId is NOT NULL, so the null branch is never taken for this column. The values come
        // back as Long, although Person's constructor takes an int.
        _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Person>> getAllPeopleLiveData() {
    // The query is built once and reused on every refresh of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PEOPLE", 0);
    // Re-runs whenever PEOPLE changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PEOPLE"}, false, new Callable<List<Person>>() {
      @Override
      public List<Person> call() throws Exception {
        return readPeople(_statement);
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, since the
        // LiveData may re-run it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<Person> getAllPeople() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PEOPLE", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return readPeople(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public List<Person> getPeopleById(List<Integer> userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PEOPLE WHERE  userId IN (");
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The query is acquired with the input size, so it holds one binding per id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (Integer _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    try {
      // Rows come back in SQLite's order, not in the order of userIds, and ids with no row are
      // simply absent.
      return readPeople(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public List<Person> loadAllPeopleInGroups(List<Long> groupIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The join yields one row per (person, group) pair. Example: a person in groups 1 and 2 with
    // groupIds [1, 2] gives two joined rows, and DISTINCT leaves one. U.* selects only PEOPLE's
    // columns, so the by-name converter reads them.
    _stringBuilder.append("SELECT DISTINCT U.* FROM PEOPLE as U inner join GroupPersonJoinTable as GJ on U.userId = GJ.uid WHERE GJ.gid IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    try {
      return readPeople(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Person getPersonById(int userId) {
    // IN (?) with a single value matches like userId = ?. Because userId is the key, at most one
    // row comes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PEOPLE WHERE userId IN (?)", 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    try {
      final List<Person> _people = readPeople(_statement);
      // No row gives null, as Room returns for a missing single result.
      return _people.isEmpty() ? null : _people.get(0);
    } finally {
      _statement.release();
    }
  }

  /**
   * Person needs no type converters, since its boolean is mapped in code and the rest are strings
   * and ints, so CoreDatabase_Impl registers an empty list for PersonDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
