/*
 * Declares the lookups over installed packages: the full list of Apk records, and for one package
 * its icon, manifest XML, Apk, permissions, data files, intent filters and certificate. Each
 * per-package method takes the package name as its only argument.
 */
package app.pkg.query;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.model.DataFile;

import java.util.List;

/**
 * Lookups keyed by package name; getManifestXml alone declares NameNotFoundException for an
 * unknown package.
 */
public interface ApkQuery {

    List<Apk> getAllApks();

    Drawable loadIcon(final String packageName);

    String getManifestXml(final String packageName) throws PackageManager.NameNotFoundException;

    Apk getApk(final String packageName);

    List<ApkDetails.Permission> getPermissions(final String packageName);

    List<DataFile> getDataFiles(final String packageName);

    List<ApkDetails.IntentFilter> getIntentFilters(final String packageName);

    ApkDetails.Certificate getCertificate(final String packageName);
}
