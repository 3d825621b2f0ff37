package app.apkinstall;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import app.util.FileScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

/**
 * Installs a split bundle (.apks, .xapk, .zip, or .apkm when isApkm): every .apk entry of the
 * archive goes into one PackageInstaller session. Once the package is installed, prepare() copies
 * the archive's .obb entries to Android/obb/<package>.
 */
public final class MultiApkInstaller extends InstallerTask {
    public final boolean isApkm;

    public MultiApkInstaller(Context context, Uri uri, boolean isApkm) {
        super(context, uri);
        this.isApkm = isApkm;
    }

    /** The Kotlin default-argument form the callers use: mask bit 4 leaves isApkm at its default, false. */
    public MultiApkInstaller(Context context, Uri uri, boolean isApkm, int defaultsMask) {
        // Example: mask 4 gives false whatever isApkm is; mask 0 passes isApkm through.
        this(context, uri, (defaultsMask & 4) == 0 && isApkm);
    }

    /** The part of an entry name after its last '/'. */
    public static String fileName(String entryName) {
        // Example: "splits/config.en.apk" gives "config.en.apk". A name without '/' is returned
        // whole, since lastIndexOf gives -1.
        return entryName.substring(entryName.lastIndexOf('/') + 1);
    }

    public static boolean hasSuffix(ZipEntry entry, String suffix) {
        // Locale.ROOT keeps the match independent of the device language, so "BASE.APK" matches
        // ".apk" everywhere. Directory entries never match.
        return !entry.isDirectory() && entry.getName().toLowerCase(Locale.ROOT).endsWith(suffix);
    }

    @Override
    public void execute() {
        PackageInstaller.Session session = null;
        try {
            report("STATUS_ANALYZE_STARTED", "");
            // Entry name -> size of each .apk in the archive, in archive order.
            Map<String, Long> apkSizes = new LinkedHashMap<>();
            InputStream input = openUri();
            try {
                ZipInputStream zip = new ZipInputStream(input);
                byte[] buffer = new byte[65536];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (hasSuffix(entry, ".apk")) {
                        // Sizes are measured by reading each entry, because a streamed entry's
                        // header may report its size as -1.
                        long size = 0;
                        int read;
                        while ((read = zip.read(buffer)) != -1) {
                            size += read;
                        }
                        // A repeated entry name keeps its first position but takes the last size
                        // read.
                        apkSizes.put(entry.getName(), size);
                    }
                }
            } catch (IOException e) {
                // Any read error empties the map, so a damaged archive ends as an invalid package,
                // not as a copy failure.
                apkSizes.clear();
            } finally {
                input.close();
            }
            // An archive with no .apk entry is refused the same way.
            if (apkSizes.isEmpty()) {
                report("STATUS_FAILED", "REASON_INVALID_PACKAGE");
                return;
            }
            // Example: splits of 20,000,000, 3,000,000 and 500,000 bytes give a total of
            // 23,500,000, which is checked against free space.
            long total = 0;
            for (long size : apkSizes.values()) {
                total += size;
            }
            if (!hasSpaceFor(total)) {
                report("STATUS_FAILED", "REASON_NOT_ENOUGH_STORAGE");
                return;
            }
            this.fileSize = total;
            // The session is opened only after both checks, so a refused archive leaves no session
            // behind.
            session = openSession();
            report("STATUS_COPY_STARTED", "");
            // This second pass starts from the beginning. Entries come in the same order and with
            // the same names as in the first pass, so every get finds its size.
            InputStream archive = openUri();
            try {
                ZipInputStream zip = new ZipInputStream(archive);
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (hasSuffix(entry, ".apk")) {
                        // write stops at the end of this entry and leaves the zip stream open, so
                        // getNextEntry can continue.
                        write(session, fileName(entry.getName()), apkSizes.get(entry.getName()), zip);
                    }
                }
            } finally {
                archive.close();
            }
            // The result arrives later on PackageInstallReceiver; closing here only releases this
            // handle.
            commit(session);
            session.close();
        } catch (Exception e) {
            Timber.e(e);
            // The session is abandoned only if openSession got that far, so no half-written
            // session stays open.
            if (session != null) {
                session.abandon();
            }
            report("STATUS_FAILED", "REASON_COPY_FAILED");
        }
    }

    /**
     * Runs when the task comes back installed, with its package name set: copies every .obb entry
     * of the archive into the package's obb folder, then completes the task.
     */
    @Override
    public void prepare() {
        try {
            // Resolved before any entry is read, from the package name the installed task carries.
            File obbDir = FileScanner.INSTANCE.getObbDir(this.packageName);
            InputStream input = openUri();
            try {
                ZipInputStream zip = new ZipInputStream(input);
                byte[] buffer = new byte[65536];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (hasSuffix(entry, ".obb")) {
                        // The folder is created only when an .obb entry exists, so archives
                        // without one leave no folder.
                        obbDir.mkdirs();
                        // An existing file of that name is replaced. Two entries with the same
                        // file name in different folders leave only the later one.
                        OutputStream output = new FileOutputStream(new File(obbDir, fileName(entry.getName())));
                        try {
                            int read;
                            while ((read = zip.read(buffer)) != -1) {
                                output.write(buffer, 0, read);
                            }
                        } finally {
                            output.close();
                        }
                    }
                }
            } finally {
                input.close();
            }
            report("STATUS_COMPLETED", "");
        } catch (Exception e) {
            // A failure here reports a copy failure even though the package itself is already
            // installed.
            Timber.e(e);
            report("STATUS_FAILED", "REASON_COPY_FAILED");
        }
    }
}
