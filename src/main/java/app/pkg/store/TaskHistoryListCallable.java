/*
 * Runs a Room query bound by the caller on a TaskHistoryDaoImpl's database and maps each row to a
 * TaskHistory by reading seven columns by name. The query object is kept between calls and goes
 * back to Room's pool only in finalize.
 */
package app.pkg.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvorix.ps.model.TaskHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TaskHistoryListCallable implements Callable<List<TaskHistory>> {

    /**
     * Only db is read from it.
     */
    public final TaskHistoryDaoImpl dao;


    /**
     * This object takes over the statement and releases it in finalize.
     */
    public TaskHistoryListCallable(TaskHistoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public final RoomSQLiteQuery statement;

    @Override
    public List<TaskHistory> call() {
        final List<TaskHistory> _result;
        final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            // Throws before any row is read if the result lacks one of the seven columns; extra
            // columns are ignored.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfExportedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "exportedFileName");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            // Sized to the row count; a query with no rows leaves the list empty rather than null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskHistory _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpReason;
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                final String _tmpExportedFileName;
                _tmpExportedFileName = _cursor.getString(_cursorIndexOfExportedFileName);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                _item = new TaskHistory(_tmpId, _tmpType, _tmpStatus, _tmpReason, _tmpPackageName, _tmpExportedFileName, _tmpCreated);
                _result.add(_item);
            }
        } finally {
            // The cursor closes on both paths; _result is returned only after the try completes,
            // so an exception propagates with the cursor already closed.
            _cursor.close();
        }
        return _result;
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool when this object is finalized, so call may run any
        // number of times before that.
        statement.release();
    }
}
