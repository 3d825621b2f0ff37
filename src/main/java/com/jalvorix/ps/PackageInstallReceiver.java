/*
 * Receives install-session results broadcast by the platform package installer and applies each
 * one to the pending task with the same session id. The task is found in PackageTaskProcessor's
 * shared pending list while holding the Companion's monitor, so the scan does not overlap other
 * code that changes the list under that lock. The installer status then picks a task status and,
 * for failures, a reason. Every outcome for a matched task notifies the task's listener if one is
 * set. Installed tasks that need post-processing go back to the processor queue instead of being
 * marked completed.
 */
package com.jalvorix.ps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.task.PackageTask;
import app.task.PackageTaskProcessor;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PackageInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String packageName = intent.getStringExtra("android.content.pm.extra.PACKAGE_NAME");
        // The -1 default is rejected by the sessionId > -1 guard below, so an intent without a
        // session id never changes a task.
        int sessionId = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);
        PackageTask packageTask = null;
        PackageTaskProcessor.Companion lock = PackageTaskProcessor.Companion;
        // The first task whose sessionId matches is taken and later duplicates are ignored; only
        // the lookup holds the lock, and the task is updated after it is released.
        synchronized(lock) {
            List tasks = PackageTaskProcessor.pendingTasks;
            if (tasks != null && tasks.size() > 0) {
                Iterator iterator = PackageTaskProcessor.pendingTasks.iterator();
                while (iterator.hasNext()) {
                    PackageTask task = (PackageTask) iterator.next();
                    if (task.sessionId == sessionId) {
                        packageTask = task;
                        break;
                    }
                }
            }
        }

        if (sessionId > -1 && packageTask != null) {
            // -999 is used when the status extra is absent; it falls to the default branch and
            // fails the task as unspecified.
            int status = intent.getIntExtra("android.content.pm.extra.STATUS", -999);
            switch (status) {
                // -1 means the installer needs confirmation, so the confirmation activity carried
                // in EXTRA_INTENT is launched; NEW_TASK is needed because a receiver context is
                // not an activity.
                case -1:
                    Timber.d("onReceive PackageInstaller.STATUS_PENDING_USER_ACTION", new Object[0]);
                    Intent activityIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context != null) {
                        try {
                            context.startActivity(activityIntent);
                        } catch (Exception e) {
                            Timber.e(e.toString(), new Object[0]);

                            packageTask.setStatus("STATUS_FAILED");
                            packageTask.setReason("REASON_DEVICE_DOES_NOT_SUPPORT");

                            PackageTask.TaskListener listener = packageTask.listener;

                            if (listener != null) {
                                listener.onTaskUpdated(packageTask);
                            }

                            return;
                        }
                    }

                    // Also reached when context is null: no activity was started, but the task
                    // still reports STATUS_USER_REQUEST.
                    packageTask.setStatus("STATUS_USER_REQUEST");

                    PackageTask.TaskListener listener = packageTask.listener;
                    if (listener != null) {
                        listener.onTaskUpdated(packageTask);
                    }

                    return;
                case 0:
                    Timber.d("onReceive PackageInstaller.STATUS_SUCCESS %s", new Object[]{sessionId});

                    // A success broadcast with no package name is treated as an unspecified
                    // failure, even though the installer reported success.
                    if (packageName == null || packageName.length() == 0) {
                        packageTask.setStatus("STATUS_FAILED");
                        packageTask.setReason("REASON_UNSPECIFIED");

                        PackageTask.TaskListener failureListener = packageTask.listener;
                        if (failureListener != null) {
                            failureListener.onTaskUpdated(packageTask);
                        }

                        return;
                    }

                    packageTask.setStatus("STATUS_INSTALLED");

                    PackageTask.TaskListener installedListener = packageTask.listener;
                    if (installedListener != null) {
                        installedListener.onTaskUpdated(packageTask);
                    }

                    // Post-processing tasks receive the installed package name and are
                    // re-enqueued; checkNotNull throws on a null context, which leaves the task at
                    // STATUS_INSTALLED.
                    if (packageTask.needPostProcess) {
                        packageTask.setPackageName(packageName);

                        PackageTaskProcessor.Companion instance = PackageTaskProcessor.Companion;
                        Intrinsics.checkNotNull(context);
                        instance.enqueue(context, packageTask);
                        return;
                    }

                    // Tasks without post-processing are complete once installed.
                    packageTask.setStatus("STATUS_COMPLETED");

                    PackageTask.TaskListener successListener = packageTask.listener;
                    if (successListener != null) {
                        successListener.onTaskUpdated(packageTask);
                    }
                    return;
                // 3 is an aborted session and is reported as a user cancellation.
                case 3:
                    Timber.d("onReceive PackageInstaller.STATUS_FAILURE_ABORTED %s", new Object[]{sessionId});
                    packageTask.setStatus("STATUS_FAILED");
                    packageTask.setReason("REASON_USER_CANCELLED");

                    PackageTask.TaskListener cancelListener = packageTask.listener;
                    if (cancelListener != null) {
                        cancelListener.onTaskUpdated(packageTask);
                    }

                    return;
                // 4 is an invalid-package failure.
                case 4:
                    Timber.d("onReceive PackageInstaller.STATUS_FAILURE_INVALID %s", new Object[]{sessionId});
                    packageTask.setStatus("STATUS_FAILED");
                    packageTask.setReason("REASON_INVALID_PACKAGE");

                    PackageTask.TaskListener invalidListener = packageTask.listener;
                    if (invalidListener != null) {
                        invalidListener.onTaskUpdated(packageTask);
                    }

                    return;
                // Any other code, including the -999 missing-status default, becomes an
                // unspecified failure, and the raw code is logged.
                default:
                    Timber.d("onReceive " + status, new Object[0]);

                    packageTask.setStatus("STATUS_FAILED");
                    packageTask.setReason("REASON_UNSPECIFIED");

                    PackageTask.TaskListener failedListener = packageTask.listener;
                    if (failedListener != null) {
                        failedListener.onTaskUpdated(packageTask);
                    }
                    return;
            }
        } else {
            // Reached when the session id is missing or no pending task matches; no task is
            // changed.
            Timber.e("onReceive failed (" + packageName + ", " + sessionId + ", " + packageTask + ")", new Object[]{});
        }
    }
}
