package com.jalvorix.ps.repository.local;

import androidx.room.RoomDatabase;

import app.pkg.store.ApkDao;
import app.pkg.store.TaskHistoryDao;

/**
 * The app's Room database: the stored list of installed packages (table Apk) and the task history
 * (table TaskHistory). Room builds AppDatabase_Impl from its name.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * The implementation creates each DAO once per database and then reuses it.
     */
    public abstract ApkDao apkDao();

    public abstract TaskHistoryDao taskHistoryDao();
}
