/*
 * Defines the shared state of a package operation. The constructor sets the defaults, subclasses
 * supply prepare and execute and update type, status, reason, paths and sizes as they go, and each
 * change is reported by passing the whole task to an optional TaskListener.
 */
package app.task;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class PackageTask {
    public Context context;
    public long fileSize;
    /**
     * Not set in this class, so getID returns 0 unless it is assigned from outside.
     */
    public int id;
    /**
     * May be null; ApkExportTask checks it before each notification.
     */
    public TaskListener listener;
    public boolean needPostProcess;
    public String packageName;
    public String outputPath;
    public String reason;
    public int sessionId;
    public String status;
    public String type;

    /**
     * The listener gets the task itself, so it reads status, reason and outputPath from the fields
     * as they stand at call time.
     */
    public interface TaskListener {
        void onTaskUpdated(PackageTask task);
    }

    public PackageTask(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.type = "TYPE_UNKNOWN";
        this.status = "STATUS_CREATED";
        this.reason = "";
        this.sessionId = -1;
        this.packageName = "";
        this.outputPath = "";
    }

    public final int getID() {
        return this.id;
    }

    public final String getPackage() {
        return this.packageName;
    }

    public abstract void prepare();

    public abstract void execute();

    /**
     * The setters reject null through Intrinsics.checkNotNullParameter, so these string fields stay non-null as long as they
     * are changed only through the setters.
     */
    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setReason(String reason) {
        Intrinsics.checkNotNullParameter(reason, "<set-?>");
        this.reason = reason;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    /**
     * Leaves out id, reason, outputPath and fileSize; a fresh task prints
     * PackageTask(type='TYPE_UNKNOWN', status='STATUS_CREATED', sessionId=-1, packageName='',
     * needPostProcess=false).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PackageTask(type='");
        builder.append(this.type);
        builder.append("', status='");
        builder.append(this.status);
        builder.append("', sessionId=");
        builder.append(this.sessionId);
        builder.append(", packageName='");
        builder.append(this.packageName);
        builder.append("', needPostProcess=");
        builder.append(this.needPostProcess);
        builder.append(')');
        return builder.toString();
    }
}
