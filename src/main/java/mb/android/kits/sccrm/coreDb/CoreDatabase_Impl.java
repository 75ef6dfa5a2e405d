/*
 * Builds the Room open helper that creates, validates and drops the four tables, and sets up the
 * invalidation tracker and the DAOs over one shared database. RoomOpenHelper compares the stored
 * identity hash and version with the ones passed in. It runs createAllTables for a new file, and
 * onValidateSchema after creation or migration and on open. onOpen then stores the handle and
 * starts change tracking. The DAOs all hold this instance, so their writes mark the tables named
 * in createInvalidationTracker, and LiveData queries over those tables re-run.
 */
package mb.android.kits.sccrm.coreDb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation of CoreDatabase (version 2): the Groups, PEOPLE, GroupPersonJoinTable
 * and Leaders tables that the DAO implementations read and write, each DAO made once on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // Each DAO field is volatile, so the getter's unlocked null check sees a fully built instance
  // published by another thread.
  private volatile GroupDao _groupDao;

  private volatile PersonDao _personDao;

  private volatile GroupPersonJoinDao _groupPersonJoinDao;

  private volatile LeaderDao _leaderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version RoomOpenHelper compares with the version stored in the file to
    // decide whether migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags must match the Groups map in onValidateSchema
        // exactly, or validation fails on every open. groupId is the only key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`name` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `visibleMembership` INTEGER NOT NULL, `visibilityUsers` INTEGER NOT NULL, `individual` INTEGER NOT NULL, `presentAttendanceOnly` INTEGER NOT NULL, `selfCheckin` INTEGER NOT NULL, `childCheckin` INTEGER NOT NULL, `labelFormat` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `selfAdd` INTEGER NOT NULL, `selfRequest` INTEGER NOT NULL, `meetingDay` TEXT NOT NULL, `meetingTime` TEXT NOT NULL, `maxSize` INTEGER NOT NULL, `active` INTEGER NOT NULL, `checkinChildLabelCnt` INTEGER NOT NULL, `checkinGuardianLabelCnt` INTEGER NOT NULL, `peopleCount` INTEGER NOT NULL, `unsynced` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // PEOPLE is keyed by userId alone. PersonDao_Impl's IGNORE, REPLACE and ABORT inserts
        // differ only in what they do when that key already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PEOPLE` (`firstName` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `userId` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `hasPicture` INTEGER NOT NULL, `fId` INTEGER NOT NULL, `relationship` TEXT NOT NULL, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipcode` TEXT NOT NULL, `phoneCell` TEXT NOT NULL, `phoneHome` TEXT NOT NULL, `checkinNote` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // The composite key (uid, gid) lets a person be in many groups but stores each pair once.
        // There are no foreign keys, so pairs can name users or groups that have no row in PEOPLE
        // or Groups.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupPersonJoinTable` (`uid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, PRIMARY KEY(`uid`, `gid`))");
        // AUTOINCREMENT makes SQLite assign primaryId values that are never reused after a row is
        // deleted. uid is not unique here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Leaders` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupCreatorId` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `fname` TEXT NOT NULL, `preferredName` TEXT NOT NULL, `lname` TEXT NOT NULL, `email` TEXT NOT NULL, `secondaryEmail` TEXT NOT NULL)");
        // Room's bookkeeping table. The row written next holds the same identity hash that is
        // passed to RoomOpenHelper below, and later opens compare against it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20f851b32e71d409d46b6bac623c97d3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the four entity tables are dropped. room_master_table stays, and the INSERT OR
        // REPLACE in createAllTables overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `Groups`");
        db.execSQL("DROP TABLE IF EXISTS `PEOPLE`");
        db.execSQL("DROP TABLE IF EXISTS `GroupPersonJoinTable`");
        db.execSQL("DROP TABLE IF EXISTS `Leaders`");
        // The callback list is read into a local once before the null check. When no callbacks
        // were registered it is null, and nothing is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, so callbacks can seed data.
        // Opening an existing file does not reach it.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored first, so the tracker set-up and the callbacks notified below
        // already work against an open database.
        mDatabase = db;
        // Starts change tracking on this connection for the four tables. The DAOs' LiveData relies
        // on it to re-run after writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops Room's full-text-search sync triggers before any migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Checks each table against the columns the entities need; a mismatch fails the open (or the
       * migration) with the expected and found table.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The 26 equals the number of Groups columns. Each Column gives the name, type affinity,
        // NOT NULL flag and primary-key position, where 0 means the column is not in the key.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(26);
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks groupId as the first and only key column.
        _columnsGroups.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("visibleMembership", new TableInfo.Column("visibleMembership", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("visibilityUsers", new TableInfo.Column("visibilityUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("individual", new TableInfo.Column("individual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("presentAttendanceOnly", new TableInfo.Column("presentAttendanceOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("selfCheckin", new TableInfo.Column("selfCheckin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("childCheckin", new TableInfo.Column("childCheckin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("labelFormat", new TableInfo.Column("labelFormat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("selfAdd", new TableInfo.Column("selfAdd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("selfRequest", new TableInfo.Column("selfRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("meetingDay", new TableInfo.Column("meetingDay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("meetingTime", new TableInfo.Column("meetingTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("maxSize", new TableInfo.Column("maxSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("checkinChildLabelCnt", new TableInfo.Column("checkinChildLabelCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("checkinGuardianLabelCnt", new TableInfo.Column("checkinGuardianLabelCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("peopleCount", new TableInfo.Column("peopleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("unsynced", new TableInfo.Column("unsynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices. It is compared as a whole with
        // what TableInfo.read finds.
        final TableInfo _infoGroups = new TableInfo("Groups", _columnsGroups, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGroups = TableInfo.read(db, "Groups");
        // The first table that differs ends validation, so later tables go unchecked and the
        // message names only that one table.
        if (!_infoGroups.equals(_existingGroups)) {
          // The message carries both the expected and the found description, so a failed open
          // shows which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "Groups(" + "Groups).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // The same check for PEOPLE: 15 columns, with userId the only key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsPEOPLE = new HashMap<String, TableInfo.Column>(15);
        _columnsPEOPLE.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("preferredName", new TableInfo.Column("preferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("hasPicture", new TableInfo.Column("hasPicture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("fId", new TableInfo.Column("fId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("relationship", new TableInfo.Column("relationship", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("zipcode", new TableInfo.Column("zipcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("phoneCell", new TableInfo.Column("phoneCell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("phoneHome", new TableInfo.Column("phoneHome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPEOPLE.put("checkinNote", new TableInfo.Column("checkinNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPEOPLE = new TableInfo("PEOPLE", _columnsPEOPLE, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPEOPLE = TableInfo.read(db, "PEOPLE");
        if (!_infoPEOPLE.equals(_existingPEOPLE)) {
          return new RoomOpenHelper.ValidationResult(false, "PEOPLE(" + "PEOPLE).\n"
                  + " Expected:\n" + _infoPEOPLE + "\n"
                  + " Found:\n" + _existingPEOPLE);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupPersonJoinTable = new HashMap<String, TableInfo.Column>(2);
        _columnsGroupPersonJoinTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // uid and gid hold key positions 1 and 2, in the order of PRIMARY KEY(`uid`, `gid`) in
        // createAllTables.
        _columnsGroupPersonJoinTable.put("gid", new TableInfo.Column("gid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGroupPersonJoinTable = new TableInfo("GroupPersonJoinTable", _columnsGroupPersonJoinTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGroupPersonJoinTable = TableInfo.read(db, "GroupPersonJoinTable");
        if (!_infoGroupPersonJoinTable.equals(_existingGroupPersonJoinTable)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupPersonJoinTable(" + "GroupPersonJoinTable).\n"
                  + " Expected:\n" + _infoGroupPersonJoinTable + "\n"
                  + " Found:\n" + _existingGroupPersonJoinTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLeaders = new HashMap<String, TableInfo.Column>(8);
        // primaryId is the only key column of Leaders.
        _columnsLeaders.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaders.put("groupCreatorId", new TableInfo.Column("groupCreatorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaders.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaders.put("fname", new TableInfo.Column("fname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaders.put("preferredName", new TableInfo.Column("preferredName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaders.put("lname", new TableInfo.Column("lname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaders.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaders.put("secondaryEmail", new TableInfo.Column("secondaryEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLeaders = new TableInfo("Leaders", _columnsLeaders, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLeaders = TableInfo.read(db, "Leaders");
        if (!_infoLeaders.equals(_existingLeaders)) {
          return new RoomOpenHelper.ValidationResult(false, "Leaders(" + "Leaders).\n"
                  + " Expected:\n" + _infoLeaders + "\n"
                  + " Found:\n" + _existingLeaders);
        }
        // All four tables matched, so the open or migration goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20f851b32e71d409d46b6bac623c97d3", "20f851b32e71d409d46b6bac623c97d3");
    // The two identical strings passed above are the identity hash and the legacy hash Room
    // checks, and both equal the value createAllTables stores. The helper is configured with
    // config.name and this callback, so the schema work runs when the file is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration chooses the SQLite implementation. The helper opens
    // lazily, so no table work happens until a database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so each of the four names
    // tracks only its own table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four table names can be observed. createLiveData rejects any table name not
    // listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Groups", "PEOPLE", "GroupPersonJoinTable", "Leaders");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since deleting every row
    // and vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs share one transaction. Either every table is emptied, or on a failure
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Groups`");
      _db.execSQL("DELETE FROM `PEOPLE`");
      _db.execSQL("DELETE FROM `GroupPersonJoinTable`");
      _db.execSQL("DELETE FROM `Leaders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the deletions move from the write-ahead
      // log into the main file before VACUUM. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables was called within an outer
      // transaction, endTransaction leaves that outer one open, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // these against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonDao.class, PersonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupPersonJoinDao.class, GroupPersonJoinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeaderDao.class, LeaderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because this schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are generated, so a new empty list is returned on each call.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns the cached DAO, the synchronized block
  // builds at most one, and every later call shares it.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          // The DAO is given this database, so it uses the transactions and invalidation tracker
          // set up above.
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public PersonDao personDao() {
    if (_personDao != null) {
      return _personDao;
    } else {
      synchronized(this) {
        if(_personDao == null) {
          _personDao = new PersonDao_Impl(this);
        }
        return _personDao;
      }
    }
  }

  @Override
  public GroupPersonJoinDao groupPersonJoionDao() {
    if (_groupPersonJoinDao != null) {
      return _groupPersonJoinDao;
    } else {
      synchronized(this) {
        if(_groupPersonJoinDao == null) {
          // The same lazy pattern for the join-table DAO. PersonDao_Impl's group query reads the
          // same GroupPersonJoinTable directly.
          _groupPersonJoinDao = new GroupPersonJoinDao_Impl(this);
        }
        return _groupPersonJoinDao;
      }
    }
  }

  @Override
  public LeaderDao leaderDao() {
    if (_leaderDao != null) {
      return _leaderDao;
    } else {
      synchronized(this) {
        if(_leaderDao == null) {
          // The same pattern for Leaders. Once all four DAOs exist, every getter returns on the
          // unlocked path.
          _leaderDao = new LeaderDao_Impl(this);
        }
        return _leaderDao;
      }
    }
  }
}
