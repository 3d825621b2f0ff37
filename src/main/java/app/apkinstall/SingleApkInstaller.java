package app.apkinstall;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

/**
 * Installs one .apk file: checks that it is an APK (a zip with an AndroidManifest.xml) and that it
 * fits, then writes it into one PackageInstaller session as base.apk and commits the session.
 */
public final class SingleApkInstaller extends InstallerTask {

    public SingleApkInstaller(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public void execute() {
        PackageInstaller.Session session = null;
        try {
            report("STATUS_ANALYZE_STARTED", "");
            boolean hasManifest = false;
            long size;
            InputStream input = openUri();
            try {
                // The counter sits below the zip reader, so every byte the reader pulls is
                // counted.
                CountingInputStream counter = new CountingInputStream(input);
                ZipInputStream zip = new ZipInputStream(counter);
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    // Only an entry at the archive root counts; a manifest inside a folder does
                    // not.
                    if ("AndroidManifest.xml".equals(entry.getName())) {
                        hasManifest = true;
                    }
                }
                byte[] buffer = new byte[65536];
                // The zip reader stops before the central directory; the rest still counts.
                while (counter.read(buffer) != -1) {
                    // counted
                }
                // The size of the whole file, used both for the space check and as the declared
                // write length.
                size = counter.count;
            } catch (IOException e) {
                // A read error is treated as not an APK.
                hasManifest = false;
                size = 0;
            } finally {
                input.close();
            }
            if (!hasManifest) {
                report("STATUS_FAILED", "REASON_INVALID_PACKAGE");
                return;
            }
            if (!hasSpaceFor(size)) {
                report("STATUS_FAILED", "REASON_NOT_ENOUGH_STORAGE");
                return;
            }
            this.fileSize = size;
            // The session is opened only after both checks pass, so a refused file leaves no
            // session.
            session = openSession();
            report("STATUS_COPY_STARTED", "");
            InputStream apk = openUri();
            try {
                // A fresh stream from the start; the whole file goes in unchanged.
                write(session, "base.apk", size, apk);
            } finally {
                apk.close();
            }
            commit(session);
            session.close();
        } catch (Exception e) {
            Timber.e(e);
            if (session != null) {
                session.abandon();
            }
            report("STATUS_FAILED", "REASON_COPY_FAILED");
        }
    }

    /**
     * Runs when the task comes back installed: a single APK has nothing left to do.
     */
    @Override
    public void prepare() {
        report("STATUS_COMPLETED", "");
    }
}
