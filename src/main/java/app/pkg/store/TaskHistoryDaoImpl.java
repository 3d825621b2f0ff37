/*
 * Writes and deletes TaskHistory rows in a Room database. The constructor prepares one INSERT OR
 * REPLACE adapter and two DELETE statements on the same db. insert wraps the adapter in a
 * transaction, so a batch of rows is stored together or not at all.
 */
package app.pkg.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvorix.ps.model.TaskHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskHistoryDaoImpl implements TaskHistoryDao {
  // Public so TaskHistoryListCallable can query through dao.db.
  public final RoomDatabase db;

  public final EntityInsertionAdapter<TaskHistory> taskHistoryInsertionAdapter;

  public final SharedSQLiteStatement deleteAllAdapter;

  public final SharedSQLiteStatement deleteCompletedAdapter;

  // Inserts all given rows in one transaction: if any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the whole batch. An empty call commits a transaction
  // that writes nothing.
  public void insert(TaskHistory... histories) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      taskHistoryInsertionAdapter.insert(histories);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public TaskHistoryDaoImpl(RoomDatabase db) {
    super();
    this.db = db;
    this.taskHistoryInsertionAdapter = new EntityInsertionAdapter<TaskHistory>(db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique or primary key overwrites the stored one; placeholders 1
        // to 7 follow this column list in bind.
        return "INSERT OR REPLACE INTO `TaskHistory` (`id`,`type`,`status`,`reason`,`packageName`,`exportedFileName`,`created`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TaskHistory value) {
        // id and created are primitives bound directly; each of the five strings becomes SQL NULL
        // when null.
        statement.bindLong(1, value.getId());
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        if (value.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStatus());
        }
        if (value.getReason() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getReason());
        }
        if (value.getPackageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPackageName());
        }
        if (value.getExportedFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExportedFileName());
        }
        statement.bindLong(7, value.getCreated());
      }
    };
    this.deleteAllAdapter = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TaskHistory";
      }
    };
    this.deleteCompletedAdapter = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Removes only rows whose status is exactly one of these two strings; rows with any other
        // status, or NULL, are kept.
        return "DELETE FROM TaskHistory WHERE status IN ('STATUS_COMPLETED','STATUS_FAILED')";
      }
    };
  }
}
