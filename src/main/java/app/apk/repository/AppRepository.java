/*
 * Declares the data operations the screens rely on, keyed mostly by package name: single app
 * lookups, observable LiveData for the app list, one app and the task history, and per-package
 * details such as certificate, data files, icon, manifest text, intent filters and permissions. It
 * also declares refresh, history saving, a timed cleanup and a switch for showing system apps.
 */
package app.apk.repository;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.model.DataFile;
import com.jalvorix.ps.model.TaskHistory;

import java.util.List;

public interface AppRepository {

   Apk getApkByName(final String packageName);

   Apk getApkByPackage(final String packageName);

   LiveData<List<Apk>> getApkList();

   LiveData<Apk> getApkLiveData(final String packageName);

   ApkDetails.Certificate getCertificate(final String packageName);

   List<DataFile> getDataFiles(final String packageName);

   Drawable getAppIcon(final String packageName);

   /**
    * Callers must handle PackageManager.NameNotFoundException, which this signature lets an
    * implementation throw when a package lookup fails.
    */
   String loadManifest(final String packageName) throws PackageManager.NameNotFoundException;

   List<ApkDetails.IntentFilter> getIntentFilters(final String packageName);

   List<ApkDetails.Permission> getPermissions(final String packageName);

   LiveData<List<TaskHistory>> getTaskHistoryList();

   void refresh();

   void saveTaskHistory(final TaskHistory taskHistory);

   void cleanup(final long timeoutMillis);

   void setSystemAppsVisible(final boolean value);

   TaskHistory getTaskHistory(int taskId);
}
