/*
 * Exports an app's files to shared storage: one file is copied byte for byte to
 * <label>_<version>.apk, and several are zipped into <label>_<version>.apks. execute reports
 * STATUS_COPY_STARTED and checks free space. It then picks the destination folder from the
 * KEY_EXPORT_LOCATION preference and writes the output. Finally it stores outputPath and fileSize
 * and reports STATUS_COMPLETED. The listener is told of each status change, and any exception
 * escapes through sneakyThrow without a failure status being set. prepare is inherited from
 * BasePackageTask.
 */
package app.task.export;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;

import androidx.preference.PreferenceManager;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.DataFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class ApkExportTask extends BasePackageTask {
    public final Apk apk;
    /**
     * Full paths of the files to export; its size decides between a plain copy and a zip.
     */
    public final List<DataFile> fileList;

    public ApkExportTask(Context context, Apk apk, List<DataFile> fileList) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apk, "apk");
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        this.apk = apk;
        this.fileList = fileList;
    }

    @Override // app.task.PackageTask
    public void execute() {
        File file;
        try {
            // The status is set before the listener is called, so the listener already sees
            // STATUS_COPY_STARTED.
            setStatus("STATUS_COPY_STARTED");
            TaskListener taskListener = this.listener;
            if (taskListener != null) {
                taskListener.onTaskUpdated(this);
            }
            // The space check uses this reported size, not the sizes of the files in fileList and
            // not the size of the zip.
            long apkSize = this.apk.getApkSize();
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            // Reused as the null-check message; the "2" branch below leaves it as is because that
            // branch also calls getExternalStorageDirectory.
            String checkMessage = "Environment.getExternalStorageDirectory()";
            Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            String path = externalStorageDirectory.getPath();
            // Free space is measured on the external storage root, whichever folder is chosen
            // later.
            StatFs statFs = new StatFs(path);
            // The export is refused unless the free space holds the APK size plus a 10485760-byte
            // (10 MiB) margin.
            if (apkSize + 10485760 > statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()) {
                // Example: 4096-byte blocks with 5000 available give 20480000 free bytes, so an
                // APK of 9994240 bytes passes and one of 9994241 is refused. A refusal writes
                // nothing and leaves outputPath empty and fileSize at 0.
                setStatus("STATUS_FAILED");
                setReason("REASON_NOT_ENOUGH_STORAGE");
                TaskListener taskListener2 = this.listener;
                if (taskListener2 != null) {
                    taskListener2.onTaskUpdated(this);
                }
            } else {
                // An empty list also takes this branch, and get(0) below then throws
                // IndexOutOfBoundsException, which escapes execute.
                if (this.fileList.size() <= 1) {
                    // A '/' in the label or version would leave the export folder, so it becomes '_'.
                    String fileName = (this.apk.getApplicationName() + "_" + this.apk.getVersionName() + ".apk").replace('/', '_');
                    String message = "process " + fileName;
                    Timber.d(message);
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef…haredPreferences(context)");
                    // A missing preference reads as "0", which, like any unknown value, picks
                    // Downloads.
                    String exportLocation = preferences.getString("KEY_EXPORT_LOCATION", "0");
                    File exportDir;
                    if (exportLocation != null) {
                        // "1" hashes to 49 and "2" to 50, and equals confirms the match because
                        // other strings can share those hashes. "1" picks Documents, "2" the
                        // external storage root, and anything else Downloads.
                        switch (exportLocation.hashCode()) {
                            case 49:
                                if (exportLocation.equals("1")) {
                                    exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOCUMENTS)";
                                    break;
                                }
                                exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                                break;
                            case 50:
                                if (exportLocation.equals("2")) {
                                    exportDir = Environment.getExternalStorageDirectory();
                                    break;
                                }
                                exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                                break;
                            default:
                                exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                                break;
                        }
                    } else {
                        exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                    }
                    // Throws NullPointerException with checkMessage as its text if the chosen
                    // directory is null.
                    Intrinsics.checkNotNullExpressionValue(exportDir, checkMessage);
                    // Example: label "Notes", version "2.1" and location "1" give
                    // Documents/Notes_2.1.apk. The folder is not created here, so if it is missing
                    // the FileOutputStream below throws FileNotFoundException. An existing file of
                    // that name is overwritten.
                    file = new File(exportDir, fileName);
                    // Only the first entry is copied; in this branch the list holds at most one.
                    String fullName = this.fileList.get(0).getFullName();
                    File source = new File(fullName);
                    Intrinsics.checkNotNullParameter(source, "src");
                    Intrinsics.checkNotNullParameter(file, "dst");
                    InputStream fileInputStream = new FileInputStream(source);
                    try {
                        OutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                // read returns -1 only at end of file, so the <= 0 test stops the
                                // loop there.
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                // closeFinally closes the stream and attaches any failure to close to the
                                // primary throwable, so the original error is the one that
                                // escapes.
                                CloseableKt.closeFinally(fileOutputStream, error);
                                throw rethrown;
                            }
                        }
                        // On success the output is closed before the input, the reverse of opening
                        // order.
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(fileInputStream, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                } else {
                    // Same naming rule as the single-file branch, with the .apks extension. The
                    // location choice that follows repeats that branch and must be kept in step
                    // with it.
                    String fileName = (this.apk.getApplicationName() + "_" + this.apk.getVersionName() + ".apks").replace('/', '_');
                    String message = "process " + fileName;
                    Timber.d(message);
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef…haredPreferences(context)");
                    String exportLocation = preferences.getString("KEY_EXPORT_LOCATION", "0");
                    File exportDir;
                    if (exportLocation != null) {
                        switch (exportLocation.hashCode()) {
                            case 49:
                                if (exportLocation.equals("1")) {
                                    exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                                    checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOCUMENTS)";
                                    break;
                                }
                                exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                                break;
                            case 50:
                                if (exportLocation.equals("2")) {
                                    exportDir = Environment.getExternalStorageDirectory();
                                    break;
                                }
                                exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                                break;
                            default:
                                exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                                break;
                        }
                    } else {
                        exportDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        checkMessage = "Environment.getExternalS…ment.DIRECTORY_DOWNLOADS)";
                    }
                    Intrinsics.checkNotNullExpressionValue(exportDir, checkMessage);
                    file = new File(exportDir, fileName);
                    ArrayList<String> paths = new ArrayList<>();
                    for (DataFile dataFile : this.fileList) {
                        paths.add(dataFile.getFullName());
                    }
                    Intrinsics.checkNotNullParameter(paths, "files");
                    Intrinsics.checkNotNullParameter(file, "targetFile");
                    Timber.v("zipFiles" + paths);
                    // Closing the ZipOutputStream in the finally below also closes the buffered
                    // and file streams beneath it.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    ZipOutputStream zipOutputStream = new ZipOutputStream(bufferedOutputStream);
                    // Both streams are closed whether the copy ends normally or with an exception.
                    try {
                        byte[] buffer = new byte[2048];
                        for (String filePath : paths) {
                            // Each input is closed in the finally before the next file is opened,
                            // so only one input is open at a time.
                            BufferedInputStream input = new BufferedInputStream(new FileInputStream(filePath), 2048);
                            try {
                                // entry name is the part after the last '/'
                                String entryName = filePath.substring(StringsKt.lastIndexOf(filePath, "/", StringsKt.getLastIndex(filePath), false) + 1);
                                Intrinsics.checkNotNullExpressionValue(entryName, "(this as java.lang.String).substring(startIndex)");
                                // Example: /data/app/x/split_config.apk becomes entry
                                // split_config.apk, and a path without '/' keeps its whole text
                                // because lastIndexOf gives -1. Two files with the same last part
                                // make putNextEntry throw ZipException for a duplicate entry.
                                // putNextEntry also closes the previous entry, so no closeEntry
                                // call is needed.
                                zipOutputStream.putNextEntry(new ZipEntry(entryName));
                                while (true) {
                                    int read = input.read(buffer, 0, 2048);
                                    if (read == -1) {
                                        break;
                                    }
                                    zipOutputStream.write(buffer, 0, read);
                                }
                            } finally {
                                input.close();
                            }
                        }
                    } finally {
                        // close finishes the last entry and writes the zip directory; a failure
                        // here propagates like any other.
                        zipOutputStream.close();
                    }
                }
                // outputPath and fileSize are filled in before the listener runs, so it sees the
                // finished result along with STATUS_COMPLETED.
                setStatus("STATUS_COMPLETED");
                String target = file.toString();
                Intrinsics.checkNotNullExpressionValue(target, "target.toString()");
                Intrinsics.checkNotNullParameter(target, "<set-?>");
                this.outputPath = target;
                // Measured from the written file, so for .apks it is the zip size rather than the
                // sum of the inputs.
                this.fileSize = file.length();
                TaskListener taskListener3 = this.listener;
                if (taskListener3 != null) {
                    taskListener3.onTaskUpdated(this);
                }
            }
        } catch (Throwable error) {
            // Checked exceptions such as IOException leave execute undeclared. A failed copy or
            // zip leaves the status at STATUS_COPY_STARTED, and the listener is not told of the
            // failure.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns.
        throw (T) thrown;
    }
}
