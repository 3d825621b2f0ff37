package app.apkinstall;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.task.PackageTask;

import com.jalvorix.ps.PackageInstallReceiver;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shared steps of the installers: status reports, the free-space check, writing into a
 * PackageInstaller session and committing it with a PendingIntent to PackageInstallReceiver.
 */
public abstract class InstallerTask extends PackageTask {
    public final Uri uri;

    /**
     * Read from the start by every openUri call; each installer pass opens it again.
     */
    public InstallerTask(Context context, Uri uri) {
        super(context);
        this.uri = uri;
        // The history row's id, as the export task gets it.
        this.id = (int) System.currentTimeMillis();
    }

    /**
     * Status and reason are both set before the listener hears, so it never sees one without the
     * other. With no listener the values are only stored.
     */
    public final void report(String status, String reason) {
        setStatus(status);
        setReason(reason);
        TaskListener taskListener = this.listener;
        if (taskListener != null) {
            taskListener.onTaskUpdated(this);
        }
    }

    /**
     * Each call returns a new stream that the caller must close. A null from the resolver becomes
     * an IOException, so callers have one failure path.
     */
    public final InputStream openUri() throws IOException {
        InputStream input = this.context.getContentResolver().openInputStream(this.uri);
        if (input == null) {
            throw new IOException("Cannot open " + this.uri);
        }
        return input;
    }

    /**
     * Same rule as the export: refused only when the size exceeds the free space of the data
     * partition plus a 10 MiB margin.
     */
    public static boolean hasSpaceFor(long size) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Example: 4,096-byte blocks with 1,000 available give 4,096,000 bytes; adding 10,485,760
        // allows sizes up to 14,581,760.
        return size <= (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()) + 10485760;
    }

    public final PackageInstaller.Session openSession() throws IOException {
        PackageInstaller installer = this.context.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params =
                new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        // The id is kept on the task, and commit uses it as the PendingIntent request code, so
        // this must run before commit.
        this.sessionId = installer.createSession(params);
        return installer.openSession(this.sessionId);
    }

    /** Copies input into the session file name; the stream is closed before the next write. */
    public static void write(PackageInstaller.Session session, String name, long size, InputStream input)
            throws IOException {
        // The declared length is the size measured before the copy.
        OutputStream output = session.openWrite(name, 0, size);
        try {
            byte[] buffer = new byte[65536];
            int read;
            // With a ZipInputStream as input, this stops at the end of the current entry, not of
            // the archive.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Flushed to disk before the stream closes, so the bytes are in place when the session
            // is committed.
            session.fsync(output);
        } finally {
            output.close();
        }
    }

    /** The system answers on PackageInstallReceiver, which finds this task by its session id. */
    public final void commit(PackageInstaller.Session session) {
        Intent intent = new Intent(this.context, PackageInstallReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must declare its mutability. The installer adds its
            // result extras to this intent, so it has to be mutable.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // Using the session id as the request code gives each session its own PendingIntent
        // instead of updating another session's.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, this.sessionId, intent, flags);
        session.commit(pendingIntent.getIntentSender());
    }

    /** Counts the bytes read through it, which gives the size of a file behind a content Uri. */
    public static final class CountingInputStream extends FilterInputStream {
        public long count;

        public CountingInputStream(InputStream input) {
            super(input);
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b != -1) {
                count++;
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int read = super.read(buffer, offset, length);
            // End of stream (-1) and empty reads leave the count unchanged.
            if (read > 0) {
                count += read;
            }
            return read;
        }

        @Override
        public long skip(long n) throws IOException {
            long skipped = super.skip(n);
            // Skipped bytes are counted too, so skipping through the stream still yields the full
            // size.
            count += skipped;
            return skipped;
        }
    }
}
