/*
 * Shows the export screen for one package: it reads the package name from the arguments, inflates
 * a data-bound layout, builds a background chain that loads that package's details into the view
 * model, and lists its data files in a selectable adapter. Each new list and each selection change
 * rebuilds the view model's selected files, the suggested export file name and the total size
 * shown on the export button. Export results and settings or purchase requests arrive as
 * view-model events, observed with the view lifecycle. Selection updates call getApkSync(), which
 * throws until the package data has been set.
 */
package com.jalvorix.ps.presentation.export;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.detail.list.DataFileAdapter;
import app.export.ApkDetailsConsumer;
import app.export.ApkDetailsLogger;
import app.export.ApkDetailsMapper;
import app.export.ApkStep;
import app.export.ExportFragmentBase;
import app.export.ExportLocationConsumer;
import app.ui.base.Resource;
import app.ui.binding.ExportBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvorix.ps.R;
import com.jalvorix.ps.model.ApkDetails;
import com.jalvorix.ps.model.DataFile;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class ExportFragment extends ExportFragmentBase {
    /**
     * Set in onCreateView; every read checks it and throws the uninitialized-property exception if
     * inflation has not happened yet.
     */
    public ExportBinding binding;
    /**
     * Resolves ExportViewModel lazily from this fragment's own ViewModelStore; see the
     * constructor.
     */
    public final Lazy viewModelDelegate;

    /**
     * Handles an export result by its status ordinal: 1 shows the export message toast and
     * navigates up; 2 shows an error dialog unless the data is ERROR_NO_PERMISSION; any other
     * ordinal does nothing. The analytics event is logged on every call, before the status check.
     */
    public static final void handleExportResult(final ExportFragment exportFragment, final Resource<String> resource) {
        AnalyticsManager.instance.logEvent(exportFragment.requireContext(), "EVENT_ACTION_EXPORT_APK");
        int ordinal = resource.status.ordinal();
        if (ordinal == 1) {
            Toast.makeText(exportFragment.requireActivity(), exportFragment.getString(R.string.apk_detail_action_export_message), Toast.LENGTH_LONG).show();
            NavHostFragment.findNavController(exportFragment).navigateUp();
            return;
        }
        if (ordinal != 2) {
            return;
        }
        final ComponentActivity activity = exportFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED);
        // A missing-permission error ends here without a dialog.
        if (Intrinsics.areEqual("ERROR_NO_PERMISSION", resource.data)) {
            return;
        }
        final ComponentActivity dialogActivity = exportFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(dialogActivity, "requireActivity()");
        Intrinsics.checkNotNullParameter(dialogActivity, "activity");
        // The error dialog has a fixed title and message, rounded corners from the dimen resource,
        // and an OK button with no callback, so pressing it only dismisses.
        MaterialDialog dialog = new MaterialDialog(dialogActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.error_operation_title, null);
        dialog.message(R.string.error_operation_content, null, null);
        // The window constraints (maxWidth) are applied by MaterialDialog.show().
        dialog.cornerRadius(null, R.dimen.dialog_corner_radius);
        dialog.positiveButton(android.R.string.ok, null, null);
        dialog.show();
    }

    /**
     * Rebuilds the selection from the adapter and pushes the derived state: the selected files
     * into the view model, a suggested name into exportFileName, and the summed size onto the
     * export button. It runs after each list submission commits and on each selection change.
     */
    public static final void updateExportState(final ExportFragment exportFragment, final DataFileAdapter dataFileAdapter) {
        ExportViewModel viewModel = exportFragment.getViewModel();
        ArrayList<DataFile> selectedFiles = new ArrayList<>();
        // Indexes the adapter's current list, so the selection is read from the list the adapter
        // actually holds.
        int count = dataFileAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            DataFile file = dataFileAdapter.getCurrentList().get(i);
            if (file.getSelected()) {
                Intrinsics.checkNotNullExpressionValue(file, "item");
                selectedFiles.add(file);
            }
        }
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(selectedFiles, "<set-?>");
        viewModel.selectedFiles = selectedFiles;
        // More than one selected file gives a .apks name, and one or none gives .apk. For example,
        // name Foo, version 1.2 and two selections give Foo_1.2.apks.
        if (exportFragment.getViewModel().selectedFiles.size() > 1) {
            MutableLiveData<String> fileNameData = exportFragment.getViewModel().exportFileName;
            StringBuilder sb = new StringBuilder();
            sb.append(exportFragment.getViewModel().getApkSync().getApplicationName());
            sb.append('_');
            sb.append(exportFragment.getViewModel().getApkSync().getVersionName());
            sb.append(".apks");
            // postValue delivers on the main thread later; if several posts arrive before then,
            // observers see only the last one.
            fileNameData.postValue(sb.toString());
        } else {
            MutableLiveData<String> fileNameData = exportFragment.getViewModel().exportFileName;
            StringBuilder sb = new StringBuilder();
            sb.append(exportFragment.getViewModel().getApkSync().getApplicationName());
            sb.append('_');
            sb.append(exportFragment.getViewModel().getApkSync().getVersionName());
            sb.append(".apk");
            fileNameData.postValue(sb.toString());
        }
        // Sizes are summed in a long; with nothing selected, the button shows the formatted zero
        // size.
        long totalSize = 0;
        Iterator<DataFile> it = exportFragment.getViewModel().selectedFiles.iterator();
        while (it.hasNext()) {
            totalSize += it.next().getSize();
        }
        ExportBinding exportBinding = exportFragment.binding;
        if (exportBinding != null) {
            Button button = exportBinding.exportButton;
            Intrinsics.checkNotNullExpressionValue(button, "binding.exportButton");
            String formatText = exportFragment.getString(R.string.apk_export_export_button_text);
            Intrinsics.checkNotNullExpressionValue(formatText, "getString(R.string.apk_export_export_button_text)");
            // formatShortFileSize chooses the unit from the byte count and the context's locale;
            // the result fills the single placeholder in the button text.
            String format = String.format(formatText, Arrays.copyOf(new Object[]{Formatter.formatShortFileSize(exportFragment.requireContext(), totalSize)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            button.setText(format);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Bundle arguments = getArguments();
        String packageName = arguments != null ? arguments.getString("EXTRA_PACKAGE_NAME") : null;
        Timber.d("onCreateView with %s", packageName);
        if (packageName == null || packageName.length() == 0) {
            Timber.e("invalid parameter", new Object[0]);
            return null;
        }
        // attachToParent is false because the fragment manager adds the returned root itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_export, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026export, container, false)");
        ExportBinding exportBinding = (ExportBinding) inflated;
        this.binding = exportBinding;
        // The binding gets the view model, this fragment and a lifecycle owner, so layout
        // expressions can read the view model's LiveData and call back into the fragment.
        exportBinding.setViewModel(getViewModel());
        ExportBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentBinding.setFragment(this);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewDataBinding.setLifecycleOwner(this);
        ExportBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Toolbar navigation acts like the system back action.
        toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExportFragment.this.requireActivity().onBackPressed();
            }
        });
        // Shown only when the VAR_IS_PREMIUM preference is absent or false; nothing here changes
        // its visibility for premium users.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("VAR_IS_PREMIUM", false)) {
            ExportBinding proFeatureBinding = this.binding;
            if (proFeatureBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout = proFeatureBinding.proFeatureLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.proFeatureLayout");
            linearLayout.setVisibility(View.VISIBLE);
        }
        // One adapter per created view, shared by the list observer and the selection listener
        // below.
        final DataFileAdapter dataFileAdapter = new DataFileAdapter(true);
        ExportBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = listBinding.dataFileList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.dataFileList");
        recyclerView.setAdapter(dataFileAdapter);
        ExportViewModel viewModel = getViewModel();
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Builds a chain whose steps, once subscribed, run in declaration order on the IO
        // scheduler: ApkStep 0, ApkStep 1, the export-location consumer, the mapping to
        // ApkDetails, logging and the details consumer. The seed string only starts the chain, and
        // an error in any step skips every later one.
        viewModel.bindDisposable(Single.just("retrieve apk details").doOnSuccess(new ApkStep<>(0, viewModel, packageName))
                .doOnSuccess(new ApkStep<>(1, viewModel, packageName)).doOnSuccess(new ExportLocationConsumer<>(viewModel)).map(new ApkDetailsMapper<>(viewModel, packageName))
                .doOnSuccess(ApkDetailsLogger.INSTANCE).doOnSuccess(new ApkDetailsConsumer<>(viewModel)).subscribeOn(Schedulers.io()));
        // Every observer uses the view lifecycle owner, so it is removed when the view is
        // destroyed and added afresh on the next onCreateView, without duplicates.
        getViewModel().exportEvent.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource<String> resource = (Resource<String>) o;
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                ExportFragment.handleExportResult(ExportFragment.this, resource);
            }
        });
        // Index 0 navigates to settings and index 1 to purchase; the event value itself is
        // ignored.
        getViewModel().settingsRequest.observe(getViewLifecycleOwner(), new NavigationObserver<>(0, this));
        getViewModel().purchaseRequest.observe(getViewLifecycleOwner(), new NavigationObserver<>(1, this));
        // Each ApkDetails emitted to the view model replaces the adapter's whole list.
        getViewModel().apkDetails.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ApkDetails apkDetails = (ApkDetails) o;
                Timber.d("apkDetails observed %s", apkDetails);
                // The selection is read back from the adapter once the new list is in it.
                dataFileAdapter.submitList(apkDetails.getDataFileList(),
                        () -> ExportFragment.updateExportState(ExportFragment.this, dataFileAdapter));
            }
        });
        // Selection toggles in the adapter rerun the same update, so the view model, file name and
        // button text follow the adapter's selection.
        DataFileAdapter.OnSelectionChangedListener listener = new DataFileAdapter.OnSelectionChangedListener() {
            @Override
            public void onChanged() {
                ExportFragment.updateExportState(ExportFragment.this, dataFileAdapter);
            }
        };
        Intrinsics.checkNotNullParameter(listener, "onCheckedChangeListener");
        dataFileAdapter.selectionListener = listener;
        AnalyticsManager analyticsManager = AnalyticsManager.instance;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Logged once per created view.
        analyticsManager.logEvent(context, "EVENT_SCREEN_EXPORT");
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding != null) {
            return rootBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * OwnerProvider supplies this fragment and ViewModelStoreProvider reads its ViewModelStore;
     * the null factory argument selects the fragment's default factory. The view model is
     * therefore scoped to this fragment and outlives view recreation.
     */
    public ExportFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExportViewModel.class), new ViewModelStoreProvider(ownerProvider), null);
    }

    public void _$_clearFindViewByIdCache() {}

    /**
     * Nothing is created before the first call; later calls return the same instance.
     */
    public final ExportViewModel getViewModel() {
        return (ExportViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
