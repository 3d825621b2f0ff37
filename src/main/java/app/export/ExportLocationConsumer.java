/*
 * Runs for each event, reading the default SharedPreferences again each time, so a changed setting
 * applies to the next event. It then turns the stored code into a directory on external storage.
 */
package app.export;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.functions.Consumer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills exportLocation with the directory path chosen by the KEY_EXPORT_LOCATION preference; the
 * incoming value only triggers the lookup.
 */
public final class ExportLocationConsumer<T> implements Consumer {
    public final ExportViewModel viewModel;

    public ExportLocationConsumer(ExportViewModel exportViewModel) {
        this.viewModel = exportViewModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // The cast rejects a non-String element with ClassCastException, but the value is not read
        // after that.
        String value = (String) obj;
        MutableLiveData<String> exportTitle = this.viewModel.exportLocation;
        Application application = this.viewModel.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        Intrinsics.checkNotNullParameter(application, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
        // A missing key returns "0", which resolves to Downloads, the same as any code not listed.
        String location = preferences.getString("KEY_EXPORT_LOCATION", "0");
        File file = null;
        // "1" selects Documents, "2" the storage root; anything else falls back to Downloads
        if (location != null) {
            // String switch in hash-then-equals form: the one-character strings "0", "1" and "2"
            // hash to their character codes 48, 49 and 50, and equals rejects other strings that
            // share a hash. Example: "1" hashes to 49, matches, and gives Documents, while any
            // other string with hash 49 takes the else branch and gives Downloads.
            switch (location.hashCode()) {
                case 48:
                    // Both branches of this case give Downloads, so the equals check does not
                    // change the outcome.
                    if (!location.equals("0")) {
                        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
                        break;
                    } else {
                        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
                        break;
                    }
                case 49:
                    if (location.equals("1")) {
                        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                        Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalS\u2026ment.DIRECTORY_DOCUMENTS)");
                        break;
                    } else {
                        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
                        break;
                    }
                case 50:
                    if (location.equals("2")) {
                        // Code "2" uses the primary external storage root itself rather than a
                        // named public folder inside it.
                        file = Environment.getExternalStorageDirectory();
                        Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalStorageDirectory()");
                        break;
                    } else {
                        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
                        break;
                    }
                default:
                    file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
                    break;
            }
        } else {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
        }
        // postValue hands the path to the main thread later; if several posts arrive before it
        // runs, observers see only the last one.
        exportTitle.postValue(file.toString());
    }
}
