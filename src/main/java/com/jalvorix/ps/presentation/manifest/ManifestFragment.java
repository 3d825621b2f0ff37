/*
 * Renders XML text for one package inside a syntax-highlighting code view. onCreateView reads the
 * package name from the fragment arguments, inflates the layout and wires the toolbar back button.
 * It then hands the view model an io-scheduled Single built from PackageInfoCallable and
 * ManifestPathConsumer. It observes the view model's codeLiveData for the life of the view and
 * replaces the code view's contents with each string it receives. The view model comes from a lazy
 * bound to this fragment's own ViewModelStore, so it outlives view recreation while the fragment
 * lives.
 */
package com.jalvorix.ps.presentation.manifest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsManager;
import app.manifest.ManifestFragmentBase;
import app.manifest.ManifestPathConsumer;
import app.manifest.PackageInfoCallable;
import app.ui.binding.CodeActivityBinding;
import app.ui.binding.CodeActivityBindingImpl;

import com.jalvorix.ps.R;

import io.github.kbiakov.codeview.CodeView;
import io.github.kbiakov.codeview.adapters.Options;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class ManifestFragment extends ManifestFragmentBase {

    /**
     * Resolved on the first getValue() call. The store provider chain hands back this fragment's
     * ViewModelStore, so one view model is shared across view recreations.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManifestViewModel.class),
            new ManifestViewModelStoreProvider(new ManifestFragmentProvider(this)), null);
    /**
     * Assigned in onCreateView and null until then, which the later null checks guard.
     */
    public CodeActivityBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Bundle arguments = getArguments();
        // Both a missing arguments bundle and a missing key yield null here.
        String packageName = arguments != null ? arguments.getString("EXTRA_PACKAGE_NAME") : null;
        Timber.d("onCreateView with %s", packageName);
        // A null or empty name ends setup early with no view, so nothing below is observed or
        // logged.
        if (packageName == null || packageName.length() == 0) {
            Timber.e("invalid parameter", new Object[0]);
            return null;
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_manifest, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(…nifest, container, false)");
        this.binding = (CodeActivityBinding) inflated;
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ManifestFragment.this.requireActivity().onBackPressed();
            }
        });
        ManifestViewModel viewModel = getViewModel();
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // subscribeOn(Schedulers.io()) moves the callable's work off the main thread once the
        // Single is subscribed. The result then passes through ManifestPathConsumer in
        // doOnSuccess.
        viewModel.bindDisposable(Single.fromCallable(new PackageInfoCallable<>(viewModel, packageName))
                .doOnSuccess(new ManifestPathConsumer<>(viewModel)).subscribeOn(Schedulers.io()));
        CodeActivityBinding codeActivityBinding = this.binding;
        if (codeActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        getViewModel();
        CodeActivityBindingImpl bindingImpl = (CodeActivityBindingImpl) codeActivityBinding;
        CodeActivityBinding lifecycleBinding = this.binding;
        if (lifecycleBinding != null) {
            // Lets binding expressions in the layout follow LiveData while the fragment is active.
            lifecycleBinding.setLifecycleOwner(this);
            // Tied to the view lifecycle, so the observer is dropped in onDestroyView and a fresh
            // one is added on the next onCreateView without stacking up.
            getViewModel().codeLiveData.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    String it = (String) o;
                    CodeActivityBinding fragmentBinding = ManifestFragment.this.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CodeView codeView = fragmentBinding.codeView;
                    Context context = ManifestFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    // A fresh default Options is built for every emission, set to XML highlighting
                    // with the new text. setOptions swaps it in, so each string replaces the
                    // previous one rather than appending.
                    Options options = Options.Default.get(context);
                    Intrinsics.checkParameterIsNotNull("xml", "language");
                    options.withLanguage("xml");
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    Intrinsics.checkParameterIsNotNull(it, "code");
                    options.withCode(it);
                    codeView.setOptions(options);
                }
            });
            AnalyticsManager analyticsManager = AnalyticsManager.instance;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Logged once per view creation, after the observer is in place.
            analyticsManager.logEvent(context, "EVENT_SCREEN_MANIFEST");
            CodeActivityBinding rootBinding = this.binding;
            if (rootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return rootBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void clearFindViewByIdCache() {
    }

    public final ManifestViewModel getViewModel() {
        return (ManifestViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
