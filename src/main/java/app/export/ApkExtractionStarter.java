package app.export;

import android.app.Application;

import app.task.PackageTask;
import app.task.PackageTaskProcessor;
import app.task.export.ApkExportTask;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.DataFile;
import com.jalvorix.ps.presentation.export.ExportViewModel;

import java.util.List;

import p.q.c.i_2;
import timber.log.Timber;

/**
 * Queues an extraction task for the currently shown apk and the selected files, then emits the
 * apk's directory.
 */
public final class ApkExtractionStarter<T, R> implements n.d.z.d {
    public final ExportViewModel viewModel;

    public ApkExtractionStarter(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // n.d.z.d
    public Object e(Object obj) {
        i_2.e((String) obj, "it");
        Application application = this.viewModel.getApplication();
        i_2.d(application, "getApplication()");
        Object value = this.viewModel.getApk().getValue();
        // Throws if no apk has been loaded yet, so this must run only after apkDetails is set.
        i_2.c(value);
        i_2.d(value, "apk.value!!");
        Apk apk = (Apk) value;
        List<DataFile> list = this.viewModel.selectedFiles;
        i_2.e(application, "context");
        i_2.e(apk, "apk");
        i_2.e(list, "fileList");
        String message = "create " + apk;
        Object[] args = new Object[0];
        Timber.d(message, args);
        PackageTask taskExport = new ApkExportTask(application, apk, list);
        i_2.e("TYPE_EXTRACTOR", "<set-?>");
        taskExport.type = "TYPE_EXTRACTOR";
        taskExport.setPackageName(apk.getPackageName());
        // The id is the millisecond clock truncated to int, so two tasks started in the same
        // millisecond share an id.
        taskExport.id = (int) System.currentTimeMillis();
        PackageTaskProcessor.Companion companion = PackageTaskProcessor.Companion;
        Application application2 = this.viewModel.getApplication();
        i_2.d(application2, "getApplication()");
        companion.enqueue(application2, taskExport);
        // Reads the apk again instead of reusing apk, so the result is null if the value was
        // cleared meanwhile.
        Apk current = (Apk) this.viewModel.getApk().getValue();
        return current != null ? current.getApkDirectory() : null;
    }
}
