/*
 * Holds the state for the task screen. It exposes the repository's history list, plus one-shot
 * events that TaskFragment observes for install, open, share and detail actions. installPackage
 * picks an installer task from the picked file's name, enqueues it with PackageTaskProcessor, and
 * reports LOADING, SUCCESS or FAILED through installState. Each Rx chain is passed to
 * bindDisposable from BaseViewModel.
 */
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

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class TaskViewModel extends BaseViewModel {
  public final AppRepository appRepo;
  public final SingleLiveEvent<Resource<String>> loadState;
  public final SingleLiveEvent<Resource<String>> clearState;
  /**
   * SingleLiveEvent fields carry one-shot requests, such as the action events TaskFragment maps to
   * handlers.
   */
  public final SingleLiveEvent<Resource<String>> installRequest;
  public final SingleLiveEvent<Resource<String>> installState;
  public final SingleLiveEvent<Resource<String>> openAppRequest;
  public final SingleLiveEvent<Resource<String>> shareRequest;
  public final SingleLiveEvent<Resource<String>> detailRequest;
  public final LiveData<List<TaskHistory>> packages;

  public final void installPackage(Uri uri) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    // Order of steps: log the Uri, post LOADING, choose and enqueue an installer on an io thread,
    // then post SUCCESS. An exception in any step skips the remaining steps and posts FAILED.
    bindDisposable(Single.just("onInstallPackage")
            .doOnSuccess(new ResultHandler<>(0, uri))
            .doOnSuccess(new ResultHandler<>(1, this))
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .doOnSuccess(new Consumer<String>() {

              @Override
              public void accept(String packageName) throws IOException {
                Application application = TaskViewModel.this.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                Intrinsics.checkNotNullParameter(application, "context");
                Intrinsics.checkNotNullParameter(uri, "uri");
                // The display name is read from the Uri through the app context. A null or empty
                // name falls back to the single-APK installer.
                String fileName = AndroidUtils.getFileName(application, uri);
                Timber.d("create " + fileName, new Object[0]);
                PackageTask task;
                // Split packages go to the multi-APK installer, the rest to the single one
                if (fileName != null && fileName.length() != 0) {
                  // Matching ignores case. For example, "Game.APKS" and "game.zip" both get
                  // MultiApkInstaller(application, uri, false, 4), "game.apkm" gets the
                  // three-argument form with true, and "game.apk" or a name with no extension gets
                  // SingleApkInstaller.
                  if (StringsKt.endsWith(fileName, ".apks", true)) {
                    task = new MultiApkInstaller(application, uri, false, 4);
                  } else if (StringsKt.endsWith(fileName, ".apkm", true)) {
                    task = new MultiApkInstaller(application, uri, true);
                  } else if (StringsKt.endsWith(fileName, ".xapk", true)) {
                    task = new MultiApkInstaller(application, uri, false, 4);
                  } else if (StringsKt.endsWith(fileName, ".zip", true)) {
                    task = new MultiApkInstaller(application, uri, false, 4);
                  } else {
                    task = new SingleApkInstaller(application, uri);
                  }
                } else {
                  task = new SingleApkInstaller(application, uri);
                }
                Intrinsics.checkNotNullParameter("TYPE_INSTALLER", "<set-?>");
                // Every task created here is marked as an installer task that needs
                // post-processing before it is queued.
                task.type = "TYPE_INSTALLER";
                task.needPostProcess = true;
                PackageTaskProcessor.Companion processor = PackageTaskProcessor.Companion;
                Application appContext = TaskViewModel.this.getApplication();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplication()");
                // The application context is used, so the queued task keeps no reference to a
                // screen.
                processor.enqueue(appContext, task);
              }
            })
            .doOnSuccess(new ResultHandler<>(2, this))
            .doOnError(new Consumer<Throwable>() {

              @Override
              public void accept(Throwable it) {
                // The message of the Throwable becomes the data of the FAILED Resource and may be
                // null.
                TaskViewModel.this.installState.postValue(new Resource<>(Resource.Status.FAILED, it.getMessage()));
              }
            })
            .subscribeOn(Schedulers.io()));
  }

    public TaskViewModel(AppRepository appRepo, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(appRepo, "appRepo");
        Intrinsics.checkNotNullParameter(application, "application");
        this.appRepo = appRepo;

        // The history list comes straight from the repository, and both ListObserver kinds in
        // TaskFragment read it.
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
