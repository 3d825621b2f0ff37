/*
 * Maps an incoming string to an ApkDetails for one fixed package that holds only that package's
 * data files, read from the view model's repository; the string is checked and then ignored.
 */
package app.export;

import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.presentation.export.ExportViewModel;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApkDetailsMapper<T, R> implements Function {
    public final String packageName;
    public final ExportViewModel viewModel;

    public ApkDetailsMapper(ExportViewModel viewModel, String packageName) {
        this.viewModel = viewModel;
        this.packageName = packageName;
    }

    @Override // Function
    public Object apply(Object obj) {
        // The cast throws ClassCastException for a non-String element, and the check throws for
        // null, both before the repository is touched.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        // Only the data-file slot is filled; the other four lists are passed as the same shared
        // constant.
        return new ApkDetails(null, this.viewModel.appRepo.getDataFiles(this.packageName), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
