/*
 * Runs a Room query bound by the caller against an ApkDaoImpl's database and turns at most one row
 * into an Apk, with the same sixteen-column layout that ApkDaoImpl writes. If the query matches
 * nothing the result is null; if it matches several, only the first row is read and the rest are
 * ignored. The query object stays bound between calls and goes back to Room's pool only when this
 * object is finalized.
 */
package app.pkg.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvorix.ps.model.Apk;

import java.util.concurrent.Callable;

public class ApkSingleCallable implements Callable<Apk> {

    /**
     * Gives access to dao.db; nothing else on the DAO is used.
     */
    public final ApkDaoImpl dao;


    /**
     * Ownership of statement passes to this object, which releases it in finalize rather than
     * after call.
     */
    public ApkSingleCallable(ApkDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final RoomSQLiteQuery statement;

    @Override
    public Apk call() {
        final Apk _result;
        // Runs without copying the cursor and without a cancellation signal; the statement stays
        // acquired so call can be repeated.
        final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            // Indices are resolved by name even when no row comes back, so a query lacking any of
            // these sixteen columns throws here rather than returning null.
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
            // moveToFirst is false for an empty result and selects the null branch; when it is
            // true only this first row is mapped, whatever the row count.
            if (_cursor.moveToFirst()) {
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
                // A NULL install time becomes a null Long via isNull instead of whatever getLong
                // would give for NULL.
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
                // Stored 1 or 0 flags become booleans, with any nonzero value read as true.
                _tmpIsSystemApp = _tmp != 0;
                final boolean _tmpEnabled;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
                _tmpEnabled = _tmp_1 != 0;
                final String _tmpInstallSource;
                _tmpInstallSource = _cursor.getString(_cursorIndexOfInstallSource);
                _result = new Apk(_tmpPackageName, _tmpApplicationName, _tmpVersionName, _tmpVersionCode, _tmpTargetSdkVersion, _tmpMinSdkVersion, _tmpUid, _tmpDescription, _tmpApkDirectory, _tmpDataDirectory, _tmpApkSize, _tmpFirstInstallTime, _tmpLastUpdateTime, _tmpIsSystemApp, _tmpEnabled, _tmpInstallSource);
            } else {
                // Callers must treat a null Apk as not found.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor on both the return and the exception path; the statement is left
            // open for later calls.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Releases the pooled query when the garbage collector finalizes this callable, not at any
        // fixed time.
        statement.release();
    }
}
