/*
 * Opens the SQLite database behind AppDatabase at schema version 1. On first open it creates the
 * Apk and TaskHistory tables and stores the schema hash. On every open it starts the invalidation
 * tracker and forwards the event to registered callbacks. On migration it checks both tables
 * against the column lists given here. The tracker watches both tables so observed queries rerun
 * after writes, and each DAO getter builds one instance on first use and shares it with all
 * callers.
 */
package com.jalvorix.ps.repository.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.pkg.store.ApkDao;
import app.pkg.store.ApkDaoImpl;
import app.pkg.store.TaskHistoryDao;
import app.pkg.store.TaskHistoryDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The implementation Room looks up by name for AppDatabase, written the way Room 2.3.0 generates
 * it: schema version 1 with the tables Apk and TaskHistory, whose columns are the ones ApkDaoImpl
 * and TaskHistoryDaoImpl read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO built under the lock in apkDao() is seen fully built by threads that
  // read the field without the lock.
  private volatile ApkDao _apkDao;

  private volatile TaskHistoryDao _taskHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version. The hash passed after the delegate must equal the
    // one createAllTables stores, because RoomOpenHelper compares the stored hash with it when an
    // existing file opens and refuses a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types and null rules here must agree with onValidateSchema below. packageName is the
        // primary key, so there is at most one row per package, and firstInstallTime and
        // lastUpdateTime may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Apk` (`packageName` TEXT NOT NULL, `applicationName` TEXT, `versionName` TEXT, `versionCode` INTEGER NOT NULL, `targetSdkVersion` INTEGER NOT NULL, `minSdkVersion` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `description` TEXT, `apkDirectory` TEXT NOT NULL, `dataDirectory` TEXT, `apkSize` INTEGER NOT NULL, `firstInstallTime` INTEGER, `lastUpdateTime` INTEGER, `isSystemApp` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `installSource` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // Rows are keyed by id, which the tests set on the task and then read back with WHERE id =
        // ?.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskHistory` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `reason` TEXT NOT NULL, `packageName` TEXT NOT NULL, `exportedFileName` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05c634cae4a38dfb1ae3e53ddf4c35c0')");
      }

      // Used when a version change is handled by wiping data: both tables are dropped, then each
      // registered callback gets onDestructiveMigration with the same database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Apk`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskHistory`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables on a new file, and only forwards the event to callbacks
      // in the order they were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the tracker started before observed queries can react to
        // changes; callbacks run last, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file. The first
      // table that differs ends the check with a message holding both shapes, and RoomOpenHelper
      // raises that as an error.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsApk = new HashMap<String, TableInfo.Column>(16);
        // After the type come: not null, position in the primary key (0 when not in it), default
        // value, and origin. packageName is the only key column, so its position is 1.
        _columnsApk.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("applicationName", new TableInfo.Column("applicationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("targetSdkVersion", new TableInfo.Column("targetSdkVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("minSdkVersion", new TableInfo.Column("minSdkVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("apkDirectory", new TableInfo.Column("apkDirectory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("dataDirectory", new TableInfo.Column("dataDirectory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("apkSize", new TableInfo.Column("apkSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("firstInstallTime", new TableInfo.Column("firstInstallTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("isSystemApp", new TableInfo.Column("isSystemApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApk.put("installSource", new TableInfo.Column("installSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApk = new TableInfo("Apk", _columnsApk, _foreignKeysApk, _indicesApk);
        final TableInfo _existingApk = TableInfo.read(_db, "Apk");
        if (! _infoApk.equals(_existingApk)) {
          return new RoomOpenHelper.ValidationResult(false, "Apk(com.jalvorix.ps.model.Apk).\n"
                  + " Expected:\n" + _infoApk + "\n"
                  + " Found:\n" + _existingApk);
        }
        // TaskHistory is checked only after Apk passes; all seven of its columns are not null and
        // id is the only key.
        final HashMap<String, TableInfo.Column> _columnsTaskHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsTaskHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("exportedFileName", new TableInfo.Column("exportedFileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskHistory.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskHistory = new TableInfo("TaskHistory", _columnsTaskHistory, _foreignKeysTaskHistory, _indicesTaskHistory);
        final TableInfo _existingTaskHistory = TableInfo.read(_db, "TaskHistory");
        if (! _infoTaskHistory.equals(_existingTaskHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskHistory(com.jalvorix.ps.model.TaskHistory).\n"
                  + " Expected:\n" + _infoTaskHistory + "\n"
                  + " Found:\n" + _existingTaskHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "05c634cae4a38dfb1ae3e53ddf4c35c0");
    // The file name comes from the builder's configuration, and the callback above runs the
    // create, open and migration steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because there are no FTS shadow tables and no views. The table names
    // must be spelled as in createAllTables, because this tracker is what refreshes LiveData
    // queries over Apk, such as apkList in PackageListViewModel.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Apk","TaskHistory");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Apk`");
      _db.execSQL("DELETE FROM `TaskHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the transaction committed. The WAL is checkpointed, and the file is
      // vacuumed only outside an enclosing transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ApkDao apkDao() {
    // This is the lock-free path once the DAO exists. The second null check under the lock stops
    // two threads that both saw null from building two DAOs.
    if (_apkDao != null) {
      return _apkDao;
    } else {
      synchronized(this) {
        if(_apkDao == null) {
          _apkDao = new ApkDaoImpl(this);
        }
        return _apkDao;
      }
    }
  }

  @Override
  public TaskHistoryDao taskHistoryDao() {
    // Same double-checked build as apkDao(), using the same lock.
    if (_taskHistoryDao != null) {
      return _taskHistoryDao;
    } else {
      synchronized(this) {
        if(_taskHistoryDao == null) {
          _taskHistoryDao = new TaskHistoryDaoImpl(this);
        }
        return _taskHistoryDao;
      }
    }
  }
}
