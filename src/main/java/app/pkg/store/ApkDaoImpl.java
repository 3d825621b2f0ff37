/*
 * Stores and reads Apk rows in the Apk table of a Room database using hand-bound SQLite
 * statements. The constructor builds an insertion adapter whose SQL text and bind method must
 * agree on sixteen columns in one order. getAll reads those same sixteen columns back by name into
 * Apk objects, and deleteByPackageNames removes rows for a list of names inside a transaction. All
 * of them use the one RoomDatabase held in db, which the callables in this package also reach
 * through this object.
 */
package app.pkg.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvorix.ps.model.Apk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApkDaoImpl implements ApkDao {
  // Public so ApkListCallable and ApkSingleCallable can run their queries on the same database
  // through dao.db.
  public final RoomDatabase db;

  // Built once in the constructor; it pairs the INSERT OR REPLACE text with bind, which fills one
  // row from an Apk.
  public final EntityInsertionAdapter<Apk> apkInsertionAdapter;

  public ApkDaoImpl(RoomDatabase db) {
    super();
    this.db = db;
    this.apkInsertionAdapter = new EntityInsertionAdapter<Apk>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored one
        // instead of failing. The column list fixes the placeholder order bind follows, so adding
        // or moving a column means changing both.
        return "INSERT OR REPLACE INTO `Apk` (`packageName`,`applicationName`,`versionName`,`versionCode`,`targetSdkVersion`,`minSdkVersion`,`uid`,`description`,`apkDirectory`,`dataDirectory`,`apkSize`,`firstInstallTime`,`lastUpdateTime`,`isSystemApp`,`enabled`,`installSource`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Apk value) {
        // Placeholders are 1-based and follow the column list, from 1 packageName to 16
        // installSource; null references are bound as SQL NULL because bindString does not accept
        // null.
        if (value.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPackageName());
        }
        if (value.getApplicationName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getApplicationName());
        }
        if (value.getVersionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getVersionName());
        }
        statement.bindLong(4, value.getVersionCode());
        statement.bindLong(5, value.getTargetSdkVersion());
        statement.bindLong(6, value.getMinSdkVersion());
        statement.bindLong(7, value.getUid());
        if (value.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDescription());
        }
        if (value.getApkDirectory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getApkDirectory());
        }
        if (value.getDataDirectory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDataDirectory());
        }
        statement.bindLong(11, value.getApkSize());
        // Both install times are nullable Long values; null stays SQL NULL rather than becoming 0,
        // which getAll mirrors with an isNull check.
        if (value.getFirstInstallTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getFirstInstallTime());
        }
        if (value.getLastUpdateTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getLastUpdateTime());
        }
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0; getAll reads any nonzero
        // value back as true.
        _tmp = value.isSystemApp() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnabled() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        if (value.getInstallSource() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getInstallSource());
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  // Returns every Apk row as a new list, empty when the table has no rows; columns are matched by
  // name, so the column order of SELECT * does not matter.
  public List<Apk> getAll() {
    final String _sql = "SELECT * FROM Apk";
    // Acquires a pooled query with zero bind arguments; it must go back to the pool via release,
    // which the finally block does after closing the cursor, even if a lookup throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query on db without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each index is looked up once before the loop; getColumnIndexOrThrow throws if a column is
      // absent, so a schema lacking one of the sixteen fails here instead of reading the wrong
      // slot.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfApplicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationName");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfTargetSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSdkVersion");
      final int _cursorIndexOfMinSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minSdkVersion");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfApkDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "apkDirectory");
      final int _cursorIndexOfDataDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "dataDirectory");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfFirstInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstInstallTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfInstallSource = CursorUtil.getColumnIndexOrThrow(_cursor, "installSource");
      final List<Apk> _result = new ArrayList<Apk>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Apk _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpApplicationName;
        _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final long _tmpVersionCode;
        _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
        final int _tmpTargetSdkVersion;
        _tmpTargetSdkVersion = _cursor.getInt(_cursorIndexOfTargetSdkVersion);
        final int _tmpMinSdkVersion;
        _tmpMinSdkVersion = _cursor.getInt(_cursorIndexOfMinSdkVersion);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpApkDirectory;
        _tmpApkDirectory = _cursor.getString(_cursorIndexOfApkDirectory);
        final String _tmpDataDirectory;
        _tmpDataDirectory = _cursor.getString(_cursorIndexOfDataDirectory);
        final long _tmpApkSize;
        _tmpApkSize = _cursor.getLong(_cursorIndexOfApkSize);
        final Long _tmpFirstInstallTime;
        // Checked before getLong so a stored NULL reaches the Apk constructor as null instead of a
        // number.
        if (_cursor.isNull(_cursorIndexOfFirstInstallTime)) {
          _tmpFirstInstallTime = null;
        } else {
          _tmpFirstInstallTime = _cursor.getLong(_cursorIndexOfFirstInstallTime);
        }
        final Long _tmpLastUpdateTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmpLastUpdateTime = null;
        } else {
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        }
        final boolean _tmpIsSystemApp;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSystemApp);
        _tmpIsSystemApp = _tmp != 0;
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        final String _tmpInstallSource;
        _tmpInstallSource = _cursor.getString(_cursorIndexOfInstallSource);
        _item = new Apk(_tmpPackageName,_tmpApplicationName,_tmpVersionName,_tmpVersionCode,_tmpTargetSdkVersion,_tmpMinSdkVersion,_tmpUid,_tmpDescription,_tmpApkDirectory,_tmpDataDirectory,_tmpApkSize,_tmpFirstInstallTime,_tmpLastUpdateTime,_tmpIsSystemApp,_tmpEnabled,_tmpInstallSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose packageName is in the list with one statement inside a transaction.
  // For two names it builds DELETE FROM Apk WHERE packageName IN (?,?) and binds them at 1 and 2.
  // A null entry is bound as NULL, which equals no stored value and so deletes nothing; names with
  // no row are skipped.
  public void deleteByPackageNames(List<String> packageNames) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Apk WHERE packageName IN (");
    // Writes one comma-separated question mark per list element, so the placeholder count matches
    // the binding loop below.
    StringUtil.appendPlaceholders(_stringBuilder, packageNames.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : packageNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // setTransactionSuccessful is reached only if executeUpdateDelete returns, so a failure makes
    // endTransaction roll the delete back.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
