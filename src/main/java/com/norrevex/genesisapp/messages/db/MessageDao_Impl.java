/*
 * Implements the Room data access object for the messages table. Writes run in their own
 * transaction. `insertOrReplace` uses the insertion adapter, and `delete` and the mark-as-read
 * calls go through `executeUpdateDelete`, which uses statements compiled once per DAO. Reads come
 * in two forms: blocking calls that query on the caller's thread, and LiveData whose query runs
 * again each time the invalidation tracker reports a write to messages. Every query that returns
 * rows turns them into `Message` objects through `readMessages`. The pooled `RoomSQLiteQuery` is
 * released after a blocking read, or when a LiveData's callable is finalized.
 */
package com.norrevex.genesisapp.messages.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an id that already exists replaces the whole row,
  // including isRead. For example, re-inserting a read message with isRead false makes it unread
  // again.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Each of these statements is compiled from its query once and then lent out through acquire and
  // release in `executeUpdateDelete`, instead of being prepared on every call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsRead;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`id`,`subject`,`body`,`scheduledTime`,`isRead`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getSubject());
        stmt.bindString(3, value.getBody());
        stmt.bindString(4, value.getScheduledTime());
        // SQLite has no boolean type, so isRead is stored as INTEGER 1 or 0; `readMessages` maps
        // any nonzero value back to true.
        final int _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE messages SET isRead = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The isRead = 0 filter leaves the outcome the same as updating every row, but only unread
        // rows are written.
        final String _query = "UPDATE messages SET isRead = 1 WHERE isRead = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Message message) {
    // Guards this blocking write from being called inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      // `endTransaction` commits only if `setTransactionSuccessful` was reached, so an exception
      // from insert rolls the row back before it propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    executeUpdateDelete(__preparedStmtOfDelete, id);
  }

  @Override
  public void markAsRead(final String id) {
    executeUpdateDelete(__preparedStmtOfMarkAsRead, id);
  }

  @Override
  public void markAllAsRead() {
    // Passing null binds nothing, which fits this statement because it has no placeholder.
    executeUpdateDelete(__preparedStmtOfMarkAllAsRead, null);
  }

  /**
   * Runs a shared statement in its own transaction, binding id as its only argument when given.
   */
  private void executeUpdateDelete(final SharedSQLiteStatement preparedStatement, final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try block and returned in the finally block, so a
    // failing update still hands it back for the next call.
    final SupportSQLiteStatement _stmt = preparedStatement.acquire();
    if (id != null) {
      // Index 1 is the single placeholder of the delete and mark-as-read queries.
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      preparedStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Message>> getAllMessages() {
    final String _sql = "SELECT * FROM messages ORDER BY scheduledTime DESC";
    // Takes 0 arguments because the query has no placeholders.
    return createMessagesLiveData(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public LiveData<List<Message>> getUnreadMessages() {
    final String _sql = "SELECT * FROM messages WHERE isRead = 0 ORDER BY scheduledTime DESC";
    return createMessagesLiveData(RoomSQLiteQuery.acquire(_sql, 0));
  }

  private LiveData<List<Message>> createMessagesLiveData(final RoomSQLiteQuery _statement) {
    // The table list names only messages, so any write to that table through Room invalidates the
    // LiveData and re-runs the callable. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMessages(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The query runs again on every invalidation, so it cannot be released after one run; it
      // goes back to the pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Message> getMessageById(final String id) {
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = readMessages(_cursor);
          // id is the primary key, so at most one row comes back. With no row the LiveData emits
          // null.
          return _result.isEmpty() ? null : _result.get(0);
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
  public Message getMessage(final String id) {
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Message> _result = readMessages(_cursor);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadCount() {
    final String _sql = "SELECT COUNT(*) FROM messages WHERE isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields exactly one row in SQL, so the fallback of 0 only covers
      // a cursor with no rows.
      if (_cursor.moveToFirst()) {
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

  private static List<Message> readMessages(final Cursor _cursor) {
    // Columns are found by name, so SELECT * can return them in any order; `getColumnIndexOrThrow`
    // throws if one is missing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
    final int _cursorIndexOfScheduledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledTime");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    // Sized from the row count so the list does not grow while rows are added.
    final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpId = _cursor.getString(_cursorIndexOfId);
      final String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
      final String _tmpBody = _cursor.getString(_cursorIndexOfBody);
      final String _tmpScheduledTime = _cursor.getString(_cursorIndexOfScheduledTime);
      final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
      _result.add(new Message(_tmpId, _tmpSubject, _tmpBody, _tmpScheduledTime, _tmpIsRead));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a String or a boolean.
    return Collections.emptyList();
  }
}
