package com.jalvorix.ps.presentation.task;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import app.apk.repository.AppRepository;
import app.apkinstall.MultiApkInstaller;
import app.apkinstall.SingleApkInstaller;
import app.task.PackageTask;
import app.task.PackageTaskProcessor;
import app.ui.base.BaseViewModel;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;

import app.util.AndroidUtils;

import com.jalvorix.ps.model.TaskHistory;

import java.io.IOException;
import java.util.List;

import n.d.q_2;
import n.d.z.c_2;

import p.q.c.i_2;
import p.v.g;
import timber.log.Timber;

/**
 * Holds install, open, share and detail requests as single events, plus the task history list from
 * the repository.
 */
public final class TaskViewModel extends BaseViewModel {
  public final AppRepository appRepo;
  public final SingleLiveEvent<Resource<String>> loadState;
  public final SingleLiveEvent<Resource<String>> clearState;
  public final SingleLiveEvent<Resource<String>> installRequest;
  public final SingleLiveEvent<Resource<String>> installState;
  public final SingleLiveEvent<Resource<String>> openAppRequest;
  public final SingleLiveEvent<Resource<String>> shareRequest;
  public final SingleLiveEvent<Resource<String>> detailRequest;
  public final LiveData<List<TaskHistory>> packages;

  /**
   * Order of steps: log the uri, set LOADING, enqueue the installer task, then set SUCCESS.
   * SUCCESS follows enqueue returning, not the install finishing.
   */
  public final void installPackage(Uri uri) {
    i_2.e(uri, "uri");
    bindDisposable(q_2.g("onInstallPackage")
            .d(new ResultHandler<>(0, uri))
            .d(new ResultHandler<>(1, this))
            .i(n.d.v.a.a.a())
            .i(n.d.b0.a.b_3)
            .d(new c_2<String>() {

              @Override
              public void e(String packageName) throws IOException {
                Application application = TaskViewModel.this.getApplication();
                i_2.d(application, "getApplication()");
                i_2.e(application, "context");
                i_2.e(uri, "uri");
                String str = AndroidUtils.getFileName(application, uri);
                Timber.d("create " + str, new Object[0]);
                PackageTask task;
                // Split packages go to the multi-APK installer, the rest to the single one
                if (str != null && str.length() != 0) {
                  if (g.a(str, ".apks", true)) {
                    task = new MultiApkInstaller(application, uri, false, 4);
                  } else if (g.a(str, ".apkm", true)) {
                    // .apkm is the only suffix that passes true. .apks, .xapk and .zip pass false
                    // and 4.
                    task = new MultiApkInstaller(application, uri, true);
                  } else if (g.a(str, ".xapk", true)) {
                    task = new MultiApkInstaller(application, uri, false, 4);
                  } else if (g.a(str, ".zip", true)) {
                    task = new MultiApkInstaller(application, uri, false, 4);
                  } else {
                    task = new SingleApkInstaller(application, uri);
                  }
                } else {
                  task = new SingleApkInstaller(application, uri);
                }
                i_2.e("TYPE_INSTALLER", "<set-?>");
                // Both fields are set before enqueue hands the task to the processor.
                task.type = "TYPE_INSTALLER";
                task.needPostProcess = true;
                PackageTaskProcessor.Companion processor = PackageTaskProcessor.Companion;
                Application var10 = TaskViewModel.this.getApplication();
                i_2.d(var10, "getApplication()");
                processor.enqueue(var10, task);
              }
            })
            .d(new ResultHandler<>(2, this))
            .c(new c_2<Throwable>() {

              @Override
              public void e(Throwable it) {
                // Any throwable from the chain, IOException included, ends as FAILED with its
                // message, and that message may be null.
                TaskViewModel.this.installState.postValue(new Resource<>(Resource.Status.FAILED, it.getMessage()));
              }
            })
            .k(n.d.b0.a.b_3));
  }

    public TaskViewModel(AppRepository appRepo, Application application) {
        super(application);
        i_2.e(appRepo, "appRepo");
        i_2.e(application, "application");
        this.appRepo = appRepo;

        // The list is taken from the repository once, when the view model is built.
        packages = this.appRepo.getTaskHistoryList();

        loadState = new SingleLiveEvent<>();
        clearState = new SingleLiveEvent<>();
        installRequest = new SingleLiveEvent<>();
        installState = new SingleLiveEvent<>();
        openAppRequest = new SingleLiveEvent<>();
        shareRequest = new SingleLiveEvent<>();
        detailRequest = new SingleLiveEvent<>();
    }
}
