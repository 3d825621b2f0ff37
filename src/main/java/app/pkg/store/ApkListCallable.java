/*
 * Runs a Room query supplied by the caller against the database of an ApkDaoImpl and maps every
 * resulting row to an Apk, using the same sixteen-column layout that ApkDaoImpl writes. Whoever
 * builds this callable binds the query; call only reads from it, so call can run again with the
 * same bindings. The pooled query goes back to Room's pool only when this object is finalized, not
 * after each call.
 */
package app.pkg.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvorix.ps.model.Apk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ApkListCallable implements Callable<List<Apk>> {

    /**
     * Used only to reach dao.db; no DAO method is called.
     */
    public final ApkDaoImpl dao;


    /**
     * Takes ownership of statement, which finalize releases, so it should not be released
     * elsewhere while this callable can still run.
     */
    public ApkListCallable(ApkDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final RoomSQLiteQuery statement;

    @Override
    public List<Apk> call() {
        // The statement is not released here, so call can be repeated; only the cursor is closed
        // in finally.
        final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            // Columns are found by name, so the query may select them in any order, but it must
            // return all sixteen or getColumnIndexOrThrow throws before any row is read.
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
            // A query that matches nothing returns an empty list, never null.
            final List<Apk> _result = new ArrayList<Apk>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Apk _item;
                final String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                final String _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
                final String _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
                final long _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
                final int _tmpTargetSdkVersion = _cursor.getInt(_cursorIndexOfTargetSdkVersion);
                final int _tmpMinSdkVersion = _cursor.getInt(_cursorIndexOfMinSdkVersion);
                final int _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpApkDirectory = _cursor.getString(_cursorIndexOfApkDirectory);
                final String _tmpDataDirectory = _cursor.getString(_cursorIndexOfDataDirectory);
                final long _tmpApkSize = _cursor.getLong(_cursorIndexOfApkSize);
                final Long _tmpFirstInstallTime;
                // Install times go through isNull so a NULL column becomes a null Long for the Apk
                // constructor rather than a number.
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSystemApp);
                // Flags stored as integers map to true for any nonzero value, so 1 gives true and
                // 0 gives false.
                final boolean _tmpIsSystemApp = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                final boolean _tmpEnabled = _tmp_1 != 0;
                final String _tmpInstallSource = _cursor.getString(_cursorIndexOfInstallSource);
                // Arguments follow the Apk constructor's order, as in ApkDaoImpl.getAll; swapping
                // same-typed neighbours such as targetSdkVersion and minSdkVersion would still
                // compile but misread data.
                _item = new Apk(_tmpPackageName, _tmpApplicationName, _tmpVersionName, _tmpVersionCode, _tmpTargetSdkVersion, _tmpMinSdkVersion, _tmpUid, _tmpDescription, _tmpApkDirectory, _tmpDataDirectory, _tmpApkSize, _tmpFirstInstallTime, _tmpLastUpdateTime, _tmpIsSystemApp, _tmpEnabled, _tmpInstallSource);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the pooled query to Room only when the garbage collector finalizes this object,
        // so its lifetime follows the callable's.
        statement.release();
    }
}
