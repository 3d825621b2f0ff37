/*
 * Turns a trigger string into a queued export job. It builds an ApkExportTask from the view
 * model's current Apk and its selected data files, marks it as an extractor task, hands it to
 * PackageTaskProcessor and then returns the Apk's directory.
 */
package app.export;

import android.app.Application;

import app.task.PackageTask;
import app.task.PackageTaskProcessor;
import app.task.export.ApkExportTask;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.DataFile;
import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ApkExtractionStarter<T, R> implements Function {
    public final ExportViewModel viewModel;

    public ApkExtractionStarter(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // Function
    public Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        Application application = this.viewModel.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        Object value = this.viewModel.getApk().getValue();
        // The apk LiveData must already hold a value, since checkNotNull throws a
        // NullPointerException otherwise, so an Apk has to be loaded before extraction is
        // triggered.
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "apk.value!!");
        Apk apk = (Apk) value;
        // The task receives the view model's selectedFiles list object itself, so its contents at
        // the time the task reads them are what get exported.
        List<DataFile> fileList = this.viewModel.selectedFiles;
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(apk, "apk");
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        String message = "create " + apk;
        Timber.d(message);
        PackageTask taskExport = new ApkExportTask(application, apk, fileList);
        Intrinsics.checkNotNullParameter("TYPE_EXTRACTOR", "<set-?>");
        taskExport.type = "TYPE_EXTRACTOR";
        taskExport.setPackageName(apk.getPackageName());
        // The id is the current time in milliseconds cut to its low 32 bits, so it can be
        // negative, and two tasks made in the same millisecond share an id.
        taskExport.id = (int) System.currentTimeMillis();
        PackageTaskProcessor.Companion companion = PackageTaskProcessor.Companion;
        Application appContext = this.viewModel.getApplication();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplication()");
        companion.enqueue(appContext, taskExport);
        // The Apk is read again after enqueueing, so the result is null if the LiveData was
        // cleared in between.
        Apk current = (Apk) this.viewModel.getApk().getValue();
        return current != null ? current.getApkDirectory() : null;
    }
}
