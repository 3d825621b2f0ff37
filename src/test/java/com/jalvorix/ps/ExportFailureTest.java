/*
 * Runs one export through the real task queue with storage reported as full, then waits until that
 * task's history row reads failed for lack of storage. It reuses ExportTest's package fixture and
 * polling helper, reaches the app's repository through its Hilt entry point, and reads the row
 * straight from the database.
 */
package com.jalvorix.ps;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;

import app.apk.repository.ApkRepositoryImpl;
import app.provider.RepositoryProvider;
import app.task.PackageTaskProcessor;
import app.task.export.ApkExportTask;

import com.jalvorix.ps.model.DataFile;

import dagger.hilt.EntryPoints;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static com.jalvorix.ps.ExportTest.PKG;
import static com.jalvorix.ps.ExportTest.waitFor;

/** An export with no room ends its history row failed, with the reason the list shows. */
@RunWith(RobolectricTestRunner.class)
public class ExportFailureTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void failedExportsKeepTheirReason() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExportTest.installGame(app, tmp.newFolder());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        File storage = Environment.getExternalStorageDirectory();
        try (RandomAccessFile obb = new RandomAccessFile(new File(storage, "Android/obb/" + PKG + "/patch.1.obb"), "rw")) {
            // 11 << 20 is 11,534,336 bytes (11 MiB); setLength sizes the file without writing that
            // much data.
            obb.setLength(11 << 20);
        }
        ApkRepositoryImpl repository = (ApkRepositoryImpl) EntryPoints.get(app, RepositoryProvider.class).getRepository();
        // Only the first data file the repository lists goes into the export.
        List<DataFile> baseOnly = repository.getDataFiles(PKG).subList(0, 1);

        // No room: the package is larger than the free space plus the 10 MiB margin.
        ShadowStatFs.registerStats(storage, 100, 0, 0);
        export(app, repository, baseOnly, 1);
        // Polls through waitFor instead of checking once; until the row exists, row() returns an
        // empty string, which never matches.
        waitFor(() -> row(repository, 1).equals("STATUS_FAILED REASON_NOT_ENOUGH_STORAGE"));
    }

    /** As ApkExtractionStarter queues it. */
    static void export(Application app, ApkRepositoryImpl repository, List<DataFile> files, int id) {
        ApkExportTask task = new ApkExportTask(app, repository.getApkByPackage(PKG), files);
        task.type = "TYPE_EXTRACTOR";
        task.setPackageName(PKG);
        // The id is set here so the test knows which TaskHistory row to read back.
        task.id = id;
        PackageTaskProcessor.Companion.enqueue(app, task);
    }

    static String row(ApkRepositoryImpl repository, int id) {
        try (Cursor cursor = repository.appDatabase.getOpenHelper().getReadableDatabase()
                .query("SELECT status, reason FROM TaskHistory WHERE id = ?", new Object[] {id})) {
            // Returns an empty string instead of failing when no row exists yet, so waitFor keeps
            // polling.
            return cursor.moveToFirst() ? cursor.getString(0) + " " + cursor.getString(1) : "";
        }
    }
}
