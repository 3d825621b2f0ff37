package app.pkg.query;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.model.DataFile;

import java.util.List;

/**
 * Lookups keyed by package name; getCertificate takes a packageId instead, and getVersionName
 * alone declares NameNotFoundException for an unknown package.
 */
public interface ApkQuery {

    List<Apk> getAllApks();

    Drawable loadIcon(final String packageName);

    String getVersionName(final String packageName) throws PackageManager.NameNotFoundException;

    Apk getApk(final String packageName);

    List<ApkDetails.Permission> getPermissions(final String packageName);

    List<DataFile> getDataFiles(final String packageName);

    List<ApkDetails.IntentFilter> getIntentFilters(final String packageName);

    /**
     * The parameter here is named packageId rather than packageName like every other lookup.
     */
    ApkDetails.Certificate getCertificate(final String packageId);
}
