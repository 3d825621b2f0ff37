/*
 * Gives subclasses a prepare() that always throws NotImplementedError, so a subclass like
 * ApkExportTask needs only execute, and calling prepare on it fails.
 */
package app.task.export;

import android.content.Context;

import app.task.PackageTask;

import kotlin.NotImplementedError;

public abstract class BasePackageTask extends PackageTask {
    public BasePackageTask(Context context) {
        super(context);
    }

    @Override // app.task.PackageTask
    public void prepare() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
