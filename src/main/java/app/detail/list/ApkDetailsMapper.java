/*
 * RxJava function that ignores its input and builds one ApkDetails for a fixed package from the
 * view model's repository. The result depends only on packageName and what the repository returns
 * when apply runs. Each permission and intent-filter list is fetched and filtered once per half,
 * and the two halves use a test and its exact negation.
 */
package app.detail.list;

import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.model.DataFile;
import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

// Loads the package's details and splits permissions and intent filters into android and other ones.
public final class ApkDetailsMapper<T, R> implements Function {

  public final PackageDetailViewModel viewModel;
  public final String packageName;

  public ApkDetailsMapper(PackageDetailViewModel viewModel, String packageName) {
    this.viewModel = viewModel;
    this.packageName = packageName;
  }

  @Override
  public Object apply(Object it) {
    // These repository reads run on the thread the stream applies this function on.
    ApkDetails.Certificate certificate = viewModel.repository
        .getCertificate(packageName);
    List<DataFile> dataFiles = viewModel.repository
        .getDataFiles(packageName);
    Iterable<ApkDetails.Permission> permissions = viewModel.repository
        .getPermissions(packageName);
    List<ApkDetails.Permission> permissionsAndroid = new ArrayList<>();

    for (ApkDetails.Permission permission : permissions) {
      // Case-sensitive prefix test (ignoreCase false). "android.permission.CAMERA" lands here,
      // while "Android.permission.X" or "com.example.permission.X" goes to the other list. The
      // prefix has no trailing dot, so "android.permissionX" also matches.
      if (StringsKt.startsWith(permission.getName(), "android.permission",
          false)) {
        permissionsAndroid.add(permission);
      }
    }

    permissions = viewModel.repository
        .getPermissions(packageName);
    List<ApkDetails.Permission> permissionsOther = new ArrayList<>();

    for (ApkDetails.Permission permission : permissions) {
      // Negated test, so for the same list the two halves together hold each permission exactly
      // once.
      if (!StringsKt.startsWith(permission.getName(), "android.permission",
          false)) {
        permissionsOther.add(permission);
      }
    }

    Iterable<ApkDetails.IntentFilter> intentFilters = viewModel.repository
        .getIntentFilters(packageName);
    List<ApkDetails.IntentFilter> intentsFilterAndroid = new ArrayList<>();

    for (ApkDetails.IntentFilter filter : intentFilters) {
      // The same split for intent filters on the "android.intent.action" prefix:
      // "android.intent.action.MAIN" lands here.
      if (StringsKt.startsWith(
          filter.getName(),
          "android.intent.action", false)) {
        intentsFilterAndroid.add(filter);
      }
    }

    intentFilters = viewModel.repository
        .getIntentFilters(packageName);
    List<ApkDetails.IntentFilter> intentsFilterOther = new ArrayList<>();

    for (ApkDetails.IntentFilter filter : intentFilters) {
      if (!StringsKt.startsWith(filter.getName(),
          "android.intent.action", false)) {
        intentsFilterOther.add(filter);
      }
    }

    // Order of the arguments: certificate, data files, android then other permissions, android
    // then other intent filters.
    return new ApkDetails(certificate, dataFiles,
        permissionsAndroid, permissionsOther,
        intentsFilterAndroid, intentsFilterOther);
  }
}
