/*
 * Serves package data from two sources: the Room database in appDatabase, which holds Apk rows and
 * task history, and the deviceInfoProvider, which reads the device itself. Each read acquires a
 * RoomSQLiteQuery and reads one row or a list from a cursor, then closes the cursor and releases
 * the query in finally. LiveData getters hand the query to a callable that Room runs again when
 * the observed table is invalidated. refresh runs an RxJava chain on an io thread that makes the
 * stored Apk rows match the provider's list. Task history is written back as one-element arrays,
 * and cleanup marks stale unfinished tasks as failed.
 */
package app.apk.repository;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pkg.query.ApkQuery;
import app.pkg.store.ApkDao;
import app.pkg.store.ApkDaoImpl;
import app.pkg.store.ApkListCallable;
import app.pkg.store.ApkSingleCallable;
import app.pkg.store.TaskHistoryDao;
import app.pkg.store.TaskHistoryDaoImpl;
import app.pkg.store.TaskHistoryListCallable;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.model.DataFile;
import com.jalvorix.ps.model.TaskHistory;
import com.jalvorix.ps.repository.local.AppDatabase;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ApkRepositoryImpl implements AppRepository {
    /**
     * Source of both DAOs; each method fetches the DAO again and casts it to its Impl class to
     * reach the db and the prepared statements directly.
     */
    public final AppDatabase appDatabase;
    /**
     * Device-side lookups; refresh treats its getAllApks result as the installed set, and the
     * per-package getters at the end pass straight through to it.
     */
    public final ApkQuery deviceInfoProvider;

    @Override
    public LiveData<List<Apk>> getApkList() {
        ApkDaoImpl apkDaoImpl = (ApkDaoImpl) this.appDatabase.apkDao();
        // A null DAO makes throw null raise a NullPointerException.
        if (apkDaoImpl != null) {
            // No parameters are bound; the query goes to ApkListCallable and is not closed or
            // released in this method.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Apk", 0);
            // The LiveData observes only the "Apk" table and is not run in a transaction, so any
            // write to that table, such as the inserts and deletes in refresh, makes Room call the
            // callable again.
            return apkDaoImpl.db.getInvalidationTracker().createLiveData(new String[]{"Apk"}, false, new ApkListCallable(apkDaoImpl, query));
        }
        throw null;
    }

    @Override
    public LiveData<Apk> getApkLiveData(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        ApkDaoImpl apkDaoImpl = (ApkDaoImpl) this.appDatabase.apkDao();
        if (apkDaoImpl == null) {
            throw null;
        }
        // IN with one bound value matches the same rows as equality; the index 1 passed to
        // bindString is one-based.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Apk WHERE packageName IN (?)", 1);
        query.bindString(1, packageName);
        return apkDaoImpl.db.getInvalidationTracker().createLiveData(new String[]{"Apk"}, false, new ApkSingleCallable(apkDaoImpl, query));
    }

    @Override
    public TaskHistory getTaskHistory(int id) {
        TaskHistoryDaoImpl taskHistoryDaoImpl = (TaskHistoryDaoImpl) this.appDatabase.taskHistoryDao();
        if (taskHistoryDaoImpl == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TaskHistory WHERE id IN (?)", 1);
        query.bindLong(1, id);
        // Room's guard that no suspending transaction is open on this thread before the blocking
        // query runs.
        taskHistoryDaoImpl.db.assertNotSuspendingTransaction();
        // The cursor is returned directly (no copy) and without a cancellation signal, so it must
        // be closed by this method.
        Cursor cursor = DBUtil.query(taskHistoryDaoImpl.db, query, false, null);
        try {
            // getColumnIndexOrThrow fails at once if a column is missing, so a schema mismatch
            // throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int exportedFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exportedFileName");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            TaskHistory taskHistory = null;
            // Only the first row is used; if no row has this id the method returns null.
            if (cursor.moveToFirst()) {
                taskHistory = new TaskHistory(cursor.getInt(idIndex), cursor.getString(typeIndex), cursor.getString(statusIndex), cursor.getString(reasonIndex), cursor.getString(packageNameIndex), cursor.getString(exportedFileNameIndex), cursor.getLong(createdIndex));
            }
            return taskHistory;
        } finally {
            // Closing the cursor and then releasing the query happens on both the normal and the
            // exception path, returning the query to Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Apk getApkByName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        ApkDaoImpl apkDaoImpl = (ApkDaoImpl) this.appDatabase.apkDao();
        if (apkDaoImpl == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Apk WHERE packageName IN (?)", 1);
        query.bindString(1, packageName);
        // Same guard as in getTaskHistory, checked before the blocking read.
        apkDaoImpl.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(apkDaoImpl.db, query, false, null);
        try {
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int applicationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicationName");
            int versionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
            int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
            int targetSdkVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetSdkVersion");
            int minSdkVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minSdkVersion");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int apkDirectoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apkDirectory");
            int dataDirectoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataDirectory");
            int apkSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apkSize");
            int firstInstallTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstInstallTime");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int isSystemAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSystemApp");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int installSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installSource");
            Apk apk = null;
            // Returns null when the package has no stored row; at most one row is read.
            if (cursor.moveToFirst()) {
                apk = new Apk(
                        cursor.getString(packageNameIndex),
                        cursor.getString(applicationNameIndex),
                        cursor.getString(versionNameIndex),
                        cursor.getLong(versionCodeIndex),
                        cursor.getInt(targetSdkVersionIndex),
                        cursor.getInt(minSdkVersionIndex),
                        cursor.getInt(uidIndex),
                        cursor.getString(descriptionIndex),
                        cursor.getString(apkDirectoryIndex),
                        cursor.getString(dataDirectoryIndex),
                        cursor.getLong(apkSizeIndex),
                        cursor.isNull(firstInstallTimeIndex) ? null : Long.valueOf(cursor.getLong(firstInstallTimeIndex)),
                        cursor.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)),
                        cursor.getInt(isSystemAppIndex) != 0,
                        cursor.getInt(enabledIndex) != 0,
                        cursor.getString(installSourceIndex));
            }
            return apk;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void setSystemAppsVisible(boolean all) {
        // true deletes through deleteAllAdapter and false through deleteCompletedAdapter; both
        // branches follow the same acquire, transaction and release order.
        if (all) {
            TaskHistoryDaoImpl taskHistoryDaoImpl = (TaskHistoryDaoImpl) this.appDatabase.taskHistoryDao();
            taskHistoryDaoImpl.db.assertNotSuspendingTransaction();
            // acquire hands out the adapter's shared statement, which must be released on every
            // path so later calls can reuse it.
            SupportSQLiteStatement statement = taskHistoryDaoImpl.deleteAllAdapter.acquire();
            // The delete runs inside a transaction: setTransactionSuccessful marks it successful and
            // endTransaction ends it, so a failure before the mark leaves the table unchanged.
            taskHistoryDaoImpl.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                taskHistoryDaoImpl.db.setTransactionSuccessful();
            } catch (Throwable e) {
                taskHistoryDaoImpl.db.endTransaction();
                taskHistoryDaoImpl.deleteAllAdapter.release(statement);
                throw e;
            }
            // On the normal path the success mark is already set, so endTransaction commits before
            // the statement is released.
            taskHistoryDaoImpl.db.endTransaction();
            // release the shared statement
            SharedSQLiteStatement deleteAllStatement = taskHistoryDaoImpl.deleteAllAdapter;
            deleteAllStatement.release(statement);
        } else {
            TaskHistoryDaoImpl taskHistoryDaoImpl = (TaskHistoryDaoImpl) this.appDatabase.taskHistoryDao();
            taskHistoryDaoImpl.db.assertNotSuspendingTransaction();
            // Same sequence as the other branch, but with the statement from
            // deleteCompletedAdapter.
            SupportSQLiteStatement statement = taskHistoryDaoImpl.deleteCompletedAdapter.acquire();
            taskHistoryDaoImpl.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                taskHistoryDaoImpl.db.setTransactionSuccessful();
            } catch (Throwable e) {
                taskHistoryDaoImpl.db.endTransaction();
                taskHistoryDaoImpl.deleteCompletedAdapter.release(statement);
                throw e;
            }
            taskHistoryDaoImpl.db.endTransaction();
            // release the shared statement
            SharedSQLiteStatement deleteCompletedStatement = taskHistoryDaoImpl.deleteCompletedAdapter;
            deleteCompletedStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<TaskHistory>> getTaskHistoryList() {
        TaskHistoryDaoImpl taskHistoryDaoImpl = (TaskHistoryDaoImpl) this.appDatabase.taskHistoryDao();
        if (taskHistoryDaoImpl == null) {
            throw null;
        }
        // Newest first by created; the query is handed to TaskHistoryListCallable and not released
        // here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TaskHistory ORDER BY created DESC", 0);
        return taskHistoryDaoImpl.db.getInvalidationTracker().createLiveData(new String[]{"TaskHistory"}, false, new TaskHistoryListCallable(taskHistoryDaoImpl, query));
    }

    @Override
    public void cleanup(long timeoutMillis) {
        TaskHistoryDaoImpl taskHistoryDaoImpl = (TaskHistoryDaoImpl) this.appDatabase.taskHistoryDao();
        if (taskHistoryDaoImpl == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TaskHistory ORDER BY created DESC", 0);
        taskHistoryDaoImpl.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(taskHistoryDaoImpl.db, query, false, null);
        ArrayList taskHistories;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int exportedFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exportedFileName");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            // Sized from getCount; with zero rows the list stays empty and the timeout loop below
            // does nothing.
            taskHistories = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once.
            while (cursor.moveToNext()) {
                taskHistories.add(new TaskHistory(cursor.getInt(idIndex), cursor.getString(typeIndex), cursor.getString(statusIndex), cursor.getString(reasonIndex), cursor.getString(packageNameIndex), cursor.getString(exportedFileNameIndex), cursor.getLong(createdIndex)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // unfinished tasks older than the timeout are stored as failed
        Iterator it = taskHistories.iterator();
        while (it.hasNext()) {
            TaskHistory taskHistory = (TaskHistory) it.next();
            // Complete tasks are skipped whatever their age. For example, created=1000 with
            // timeoutMillis=500 is marked at now=1600 (1500 < 1600) but not at now=1500, because
            // the comparison is strict.
            if (!taskHistory.isComplete() && taskHistory.getCreated() + timeoutMillis < System.currentTimeMillis()) {
                taskHistory.setStatus("STATUS_FAILED");
                taskHistory.setReason("REASON_TIME_OUT");
                // Each stale entry is written back by itself through the DAO insert, keeping the
                // id read from its row.
                TaskHistoryDao taskHistoryDao = this.appDatabase.taskHistoryDao();
                TaskHistory[] histories = {taskHistory};
                ((TaskHistoryDaoImpl) taskHistoryDao).insert(histories);
            }
        }
    }

    @Override
    public void refresh() {
        Timber.d("fetchApkList");
        // fromCallable defers getAllApks until subscription, so the provider is queried on the io
        // scheduler and not on the caller's thread.
        Maybe maybe = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                return ApkRepositoryImpl.this.deviceInfoProvider.getAllApks();
            }
        }).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object obj) {
                List newList = (List) obj;
                // The stored rows are read before this callback changes anything.
                List<Apk> all = ((ApkDaoImpl) ApkRepositoryImpl.this.appDatabase.apkDao()).getAll();
                // package names stored locally but no longer installed
                ArrayList removedNames = new ArrayList();
                // For each stored row, newList is scanned until a package name matches. For
                // example, stored {a, b, c} and new {a, c} give removedNames [b].
                for (Apk apk : all) {
                    boolean found = false;
                    Iterator it = newList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (Intrinsics.areEqual(((Apk) it.next()).getPackageName(), apk.getPackageName())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        removedNames.add(apk.getPackageName());
                    }
                }
                // The delete call is skipped when every stored package is still present.
                if (!removedNames.isEmpty()) {
                    Timber.d("removed=" + removedNames);
                    ((ApkDaoImpl) ApkRepositoryImpl.this.appDatabase.apkDao()).deleteByPackageNames(removedNames);
                }
                ApkDao apkDao = ApkRepositoryImpl.this.appDatabase.apkDao();
                // A null newList fails here, before any transaction has begun.
                Intrinsics.checkNotNullExpressionValue(newList, "newList");
                ApkDaoImpl apkDaoImpl = (ApkDaoImpl) apkDao;
                apkDaoImpl.db.assertNotSuspendingTransaction();
                // All inserts share one transaction and one prepared statement, so the list is
                // written as a unit; if any insert throws, endTransaction ends the transaction
                // without success and none are kept.
                apkDaoImpl.db.beginTransaction();
                try {
                    EntityInsertionAdapter<Apk> adapter = apkDaoImpl.apkInsertionAdapter;
                    // Each row is bound and inserted on one acquired statement, which is returned
                    // to the adapter even when binding or executing throws.
                    adapter.insert((List<Apk>) newList);
                    apkDaoImpl.db.setTransactionSuccessful();
                } finally {
                    apkDaoImpl.db.endTransaction();
                }
            }
        }).map(PackageNameMapper.INSTANCE).map(new Function() {
            @Override
            public Object apply(Object obj) {
                Set newIds = (Set) obj;
                Intrinsics.checkNotNullParameter(newIds, "newIds");
                // Read again after the inserts above, so stored names now include every row just
                // written. Only names absent from newIds are kept; for example, stored [a, b] and
                // newIds {a} give [b].
                List<Apk> all = ((ApkDaoImpl) ApkRepositoryImpl.this.appDatabase.apkDao()).getAll();
                ArrayList storedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(all, 10));
                Iterator<Apk> it = all.iterator();
                while (it.hasNext()) {
                    storedNames.add(it.next().getPackageName());
                }
                // stored package names missing from the new set
                ArrayList missingNames = new ArrayList();
                Iterator nameIterator = storedNames.iterator();
                while (nameIterator.hasNext()) {
                    Object name = nameIterator.next();
                    if (!newIds.contains(name)) {
                        missingNames.add(name);
                    }
                }
                return missingNames;
            }
        }).filter(NonEmptyListFilter.INSTANCE).doOnSuccess(PackageRemovalLogger.INSTANCE).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object obj) {
                List list = (List) obj;
                ApkDao apkDao = ApkRepositoryImpl.this.appDatabase.apkDao();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                ((ApkDaoImpl) apkDao).deleteByPackageNames(list);
            }
        });
        // The chain does nothing until subscribed; subscribe() subscribes on this scheduler and the
        // result is not observed.
        Scheduler scheduler = Schedulers.io();
        // A null chain makes throw null raise a NullPointerException.
        if (maybe != null) {
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            // The method returns before any provider call or database write takes place; the
            // Disposable from subscribe is discarded.
            new MaybeSubscribeOn(maybe, scheduler).subscribe();
            return;
        }
        throw null;
    }

    public ApkRepositoryImpl(AppDatabase appDatabase, ApkQuery deviceInfoProvider) {
        // Both dependencies are checked for null before they are stored.
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(deviceInfoProvider, "deviceInfoProvider");
        this.appDatabase = appDatabase;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public Drawable getAppIcon(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Passed straight to the provider; the icon is not stored in the database.
        return this.deviceInfoProvider.loadIcon(packageName);
    }

    @Override
    public String loadManifest(String packageName) throws PackageManager.NameNotFoundException {
        // The declared NameNotFoundException comes from the provider call and is not caught here.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The provider's getManifestXml gives the package's AndroidManifest.xml as text.
        return this.deviceInfoProvider.getManifestXml(packageName);
    }

    @Override
    public ApkDetails.Certificate getCertificate(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Read from the device through the provider, not from stored rows.
        return this.deviceInfoProvider.getCertificate(packageName);
    }

    @Override
    public Apk getApkByPackage(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Unlike getApkByName, this reads the package from the provider instead of the Apk table.
        return this.deviceInfoProvider.getApk(packageName);
    }

    @Override
    public List<DataFile> getDataFiles(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Provider passthrough; nothing is stored.
        return this.deviceInfoProvider.getDataFiles(packageName);
    }

    @Override
    public void saveTaskHistory(TaskHistory taskHistory) {
        Intrinsics.checkNotNullParameter(taskHistory, "taskHistory");
        TaskHistoryDao taskHistoryDao = this.appDatabase.taskHistoryDao();
        // insert takes an array, so the single entry is wrapped in a one-element array.
        TaskHistory[] histories = {taskHistory};
        ((TaskHistoryDaoImpl) taskHistoryDao).insert(histories);
    }

    @Override
    public List<ApkDetails.IntentFilter> getIntentFilters(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Provider passthrough after the null check.
        return this.deviceInfoProvider.getIntentFilters(packageName);
    }

    @Override
    public List<ApkDetails.Permission> getPermissions(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Provider passthrough after the null check.
        return this.deviceInfoProvider.getPermissions(packageName);
    }
}
