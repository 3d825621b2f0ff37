/*
 * Queues package tasks and runs their work one at a time on a single-thread executor, keeping
 * unfinished tasks in pendingTasks. For tasks not marked STATUS_INSTALLED, enqueue attaches a
 * listener. On each update the listener saves a TaskHistory record through the repository on an IO
 * coroutine. When the status is final and the task is still pending, it also posts a result
 * notification and drops the task from the list. Tasks already marked STATUS_INSTALLED are only
 * submitted for prepare(). Both enqueue and the listener lock on the companion object, so list
 * changes and history writes never overlap.
 */
package app.task

import android.content.Context
import android.text.format.Formatter
import app.analytics.AnalyticsManager
import app.apk.repository.AppRepository
import app.provider.RepositoryProvider
import app.ui.base.NotificationHelper
import androidx.core.graphics.drawable.toBitmap
import dagger.hilt.EntryPoints
import com.jalvorix.ps.R
import com.jalvorix.ps.model.TaskHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.Executors
import timber.log.Timber

class PackageTaskProcessor {

    companion object {

        /**
         * One worker thread means execute() and prepare() calls run strictly in submission order,
         * and a long task delays every later one.
         */
        private val executor = Executors.newFixedThreadPool(1)

        // Tasks that have been enqueued and have not reached a final status yet
        @JvmField internal val pendingTasks = LinkedList<PackageTask>()

        /**
         * Inside the companion, synchronized(this) locks the same object as
         * synchronized(Companion) in the listener, so enqueueing and history updates exclude each
         * other.
         */
        fun enqueue(context: Context, task: PackageTask) {
            synchronized(this) {
                Timber.i("enqueue %s", task)
                // A task that comes back installed is pending already.
                if (!pendingTasks.contains(task)) pendingTasks.add(task)

                // Only this branch attaches a listener, so installed tasks write no history and
                // post no notifications from here.
                if ("STATUS_INSTALLED" != task.status) {
                    task.listener = object : PackageTask.TaskListener {
                        override fun onTaskUpdated(task: PackageTask) {
                            // The repository is looked up through the Hilt entry point on every
                            // update, using the application context so the listener holds no
                            // shorter-lived context.
                            val provider =
                                EntryPoints.get(context.applicationContext, RepositoryProvider::class.java)
                            val repository = provider.repository
                            // Each update runs in its own IO coroutine and reads the task's fields
                            // when it runs, not when the update was reported.
                            CoroutineScope(Dispatchers.IO).launch {
                                synchronized(Companion) {
                                    Timber.d("onPackageTaskListener %s", task)
                                    // Update the previous Task-History model if there is one,
                                    // otherwise save a new one.
                                    val history =
                                        repository.getTaskHistory(task.getID())?.apply {
                                            // An existing record is changed in place and saved
                                            // again under the same ID.
                                            type = task.type
                                            status = task.status
                                            reason = task.reason
                                            packageName = task.getPackage()
                                            exportedFileName = task.outputPath
                                            repository.saveTaskHistory(this)
                                        } ?: run {
                                        // The first update for a task creates the record keyed by
                                        // task.getID().
                                        val history = TaskHistory(
                                            task.getID(),
                                            task.type,
                                            task.status,
                                            task.reason,
                                            task.getPackage(),
                                            task.outputPath
                                        )
                                        repository.saveTaskHistory(history)
                                    }
                                    // Only final statuses remove the task from pendingTasks, so a
                                    // task that never finishes stays in the list. Later updates that
                                    // see the same final status find it gone and notify no more.
                                    if (TaskHistory.isComplete(task.status) && pendingTasks.contains(task)) {
                                        // The notification is built while the companion lock is
                                        // held, so its icon and APK lookups block other enqueues
                                        // until they finish.
                                        notifyResult(repository, task)
                                        pendingTasks.remove(task)
                                    }
                                    // Unlike the notification, these analytics events are not
                                    // gated by pendingTasks, so each update that reports the
                                    // status logs again.
                                    if ("STATUS_COMPLETED" == task.status) {
                                        AnalyticsManager.instance.logEvent(
                                            task.context,
                                            "EVENT_ACTION_TASK_SUCESS"
                                        )
                                    }
                                    if ("STATUS_FAILED" == task.status) {
                                        AnalyticsManager.instance.logEvent(
                                            task.context,
                                            "EVENT_ACTION_TASK_FAILED"
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Launched after the listener is assigned, so the first report reaches it.
                    CoroutineScope(Dispatchers.IO).launch {
                        // This first report records the task's starting state in history before
                        // any work is submitted.
                        task.listener?.onTaskUpdated(task)

                        // The delay runs inside the coroutine after enqueue has returned, so the
                        // lock is not held while waiting.
                        delay(300)
                        // The actual work runs on the single executor thread, queued behind any
                        // earlier submissions.
                        executor.submit(Runnable {
                            task.execute()
                        })
                    }
                } else {
                    // An installed task only has prepare() queued on the same executor.
                    executor.submit(Runnable {
                        task.prepare()
                    })
                }
            }
        }

        /**
         * Notifies only for TYPE_EXTRACTOR or TYPE_INSTALLER tasks whose status is
         * STATUS_COMPLETED. Any other type or status, a missing APK record or a missing icon
         * produces nothing.
         */
        fun notifyResult(repository: AppRepository, task: PackageTask) {
            if ("TYPE_EXTRACTOR" == task.type) {
                when (task.status) {
                    "STATUS_COMPLETED" -> {
                        val apk = repository.getApkByPackage(task.getPackage())
                        apk?.let {
                            val drawable = repository.getAppIcon(task.getPackage())
                            drawable?.let {
                                val artwork = it.toBitmap()
                                // A null application name gives an empty notification title.
                                val title = apk.applicationName?.run { this } ?: run { "" }
                                val message = task.context.run {
                                    // Fills notification_extracted with the output path and the
                                    // task's file size, formatted in short human-readable units.
                                    String.format(
                                        getString(R.string.notification_extracted),
                                        task.outputPath,
                                        Formatter.formatShortFileSize(
                                            task.context,
                                            task.fileSize
                                        )
                                    )
                                }
                                // Passes null where the installer branch passes a launch intent.
                                NotificationHelper.instance.showNotification(
                                    task.context,
                                    title,
                                    message,
                                    artwork,
                                    null
                                )
                            }
                        }
                    }
                }
            } else if ("TYPE_INSTALLER" == task.type) {
                when (task.status) {
                    "STATUS_COMPLETED" -> {
                        val apk = repository.getApkByPackage(task.getPackage())
                        apk?.let {
                            val drawable = repository.getAppIcon(task.getPackage())
                            drawable?.let {
                                val artwork = it.toBitmap()
                                // getLaunchIntentForPackage returns null for packages with no
                                // launcher entry, and then no notification is shown.
                                val intent = task.context.packageManager
                                    .getLaunchIntentForPackage(task.getPackage())
                                intent?.let {
                                    val title = apk.applicationName?.run { this } ?: run { "" }
                                    val message =
                                        task.context.getString(R.string.notification_installed)
                                    NotificationHelper.instance.showNotification(
                                        task.context,
                                        title,
                                        message,
                                        artwork,
                                        it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
