/*
 * Shows details of one installed package whose name arrives in the EXTRA_PACKAGE_NAME argument.
 * onCreateView inflates the data-bound layout, loads the package's apk LiveData, schedules a
 * delayed background Single through ApkDetailsMapper, attaches five list adapters and wires every
 * view model event stream to ClickEventObserver or ExpandToggleObserver. Those observers call back
 * into the static handlers here, each of which logs an analytics event and then opens a system
 * screen, a web page or another navigation destination. The binding field is the shared state: set
 * in onCreateView and read by the observers through getBinding.
 */
package com.jalvorix.ps.presentation.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.detail.list.ApkDetailsLogger;
import app.detail.list.ApkDetailsMapper;
import app.detail.list.ApkDetailsPublisher;
import app.detail.list.DataFileAdapter;
import app.detail.list.IntentFilterAdapter;
import app.detail.list.PackageDetailFragmentBase;
import app.detail.list.PermissionAdapter;
import app.ui.base.Resource;
import app.ui.base.SingleLiveEvent;
import app.ui.binding.PackageDetailWrapperBinding;

import com.jalvorix.ps.model.Apk;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleDelay;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class PackageDetailFragment extends PackageDetailFragmentBase {
    /**
     * Null until onCreateView inflates the layout; every read in this class checks for null and
     * throws UninitializedPropertyAccessException.
     */
    public PackageDetailWrapperBinding binding;
    /**
     * Lazy holder built in the constructor; the view model is created on the first getViewModel
     * call and kept in this fragment's ViewModelStore.
     */
    public final Lazy lazy;

    /**
     * Opens the system uninstall prompt for the package in event.data; if no activity accepts the
     * DELETE intent, startActivity throws and a package-not-found toast appears instead.
     */
    public static final void uninstallApp(PackageDetailFragment fragment, Resource event) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_DELETE");
        // With data "com.example.app" the URI becomes package:com.example.app, the package URI
        // form this action reads.
        Intent intent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + (String) event.data));
        // Intent.FLAG_ACTIVITY_NEW_TASK makes the uninstall prompt run in its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fragment.startActivity(intent);
        } catch (Exception e) {
            // requireActivity throws if the fragment is no longer attached, so the toast path
            // needs an attached fragment too.
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Toast.makeText(activity, com.jalvorix.ps.R.string.error_package_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Navigates to the export screen and passes the package name under the same key this fragment
     * reads in onCreateView.
     */
    public static final void exportApk(PackageDetailFragment fragment, Resource event) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_EXPORT_APK");
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PACKAGE_NAME", (String) event.data);
        // findNavController throws if the fragment is not inside a navigation host, and navigate
        // throws if the action id is not reachable from the current destination.
        NavHostFragment.findNavController(fragment)
                .navigate(com.jalvorix.ps.R.id.action_packageDetailFragment_to_exportFragment, bundle, null);
    }

    /**
     * Opens the system notification settings for the package; there is no try here, so a device
     * without that settings screen lets the start failure propagate.
     */
    public static final void openNotificationSettings(PackageDetailFragment fragment, Resource event) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_NOTIFICATION");
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package goes in the APP_PACKAGE extra, not as URI data as in openAppInfo and
        // uninstallApp.
        intent.putExtra("android.provider.extra.APP_PACKAGE", (String) event.data);
        fragment.requireContext().startActivity(intent);
    }

    /**
     * Opens the system app details page for the package, showing the package-not-found toast when
     * no activity accepts the intent.
     */
    public static final void openAppInfo(PackageDetailFragment fragment, Resource event) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_APP_INFO");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + (String) event.data));
        try {
            fragment.startActivity(intent);
        } catch (Exception e) {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Toast.makeText(activity, com.jalvorix.ps.R.string.error_package_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same navigation pattern as exportApk, targeting the manifest screen with the package name
     * under EXTRA_PACKAGE_NAME.
     */
    public static final void openManifest(PackageDetailFragment fragment, Resource event) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_MANIFEST");
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PACKAGE_NAME", (String) event.data);
        NavHostFragment.findNavController(fragment)
                .navigate(com.jalvorix.ps.R.id.action_packageDetailFragment_to_manifestFragment, bundle, null);
    }

    /**
     * Opens a web page listing other versions of the package, first as a custom tab aimed at the
     * default browser, then as a plain VIEW intent; if both fail the exception is only printed.
     */
    public static final void openOtherVersions(PackageDetailFragment fragment, Resource event) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_OTHER_VERSIONS");
        String url = "https://apkpure.com/kr/apkpure/" + (String) event.data + "/versions";
        try {
            // Custom tab intent aimed at the default browser; falls back to a plain VIEW intent
            Intent intent = new Intent("android.intent.action.VIEW");
            // Value 1 asks the browser to show the page title in the tab's toolbar.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // In the custom tabs protocol a SESSION entry must be present, even with a null
            // binder, for a browser to treat this VIEW intent as a custom tab.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            Context browserContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(browserContext, "requireContext()");
            // Resolves the activity that would open an ordinary http link, so the tab opens in
            // that browser; the probe URL is never loaded.
            ResolveInfo info = browserContext.getPackageManager()
                    .resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com")), 0);
            // A null result leaves the package unset, so the system chooses the handler for the
            // real URL.
            intent.setPackage(info != null ? info.activityInfo.packageName : null);
            Context launchContext = fragment.requireContext();
            intent.setData(Uri.parse(url));
            // Any exception from this block, such as no activity for the pinned package, falls to
            // the plain VIEW attempt below.
            ContextCompat.startActivity(launchContext, intent, null);
        } catch (Exception e) {
            try {
                fragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Tries the market: URI first, which a store app on the device handles; if none does, the
     * catch retries with the https store page, and a failure there is not caught.
     */
    public static final void openPlayStore(PackageDetailFragment fragment, Resource event) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_PLAY_STORE");
        try {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + (String) event.data)));
        } catch (Exception e) {
            fragment.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + (String) event.data)));
        }
    }

    /**
     * Launches the package's entry activity; getLaunchIntentForPackage returns null for a package
     * without a launcher activity or not installed, startActivity then throws, and the catch shows
     * the toast.
     */
    public static final void runApp(PackageDetailFragment fragment, String packageName) {
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        analytics.logEvent(context, "EVENT_ACTION_RUN");
        Context packageContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(packageContext, "requireContext()");
        Intent launchIntent = packageContext.getPackageManager().getLaunchIntentForPackage(packageName);
        try {
            fragment.startActivity(launchIntent);
        } catch (Exception e) {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "activity");
            Toast.makeText(activity, com.jalvorix.ps.R.string.error_package_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the screen in a fixed order: check the argument, inflate, start the background load,
     * bind, attach adapters, then observe. Returns null, leaving the fragment without a view, when
     * the package name is missing or empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = getArguments();
        String packageName = arguments != null ? arguments.getString("EXTRA_PACKAGE_NAME") : null;
        Timber.d("onCreateView with %s", packageName);
        // Arguments without EXTRA_PACKAGE_NAME give null and "" gives length 0; both log an error
        // and return before any binding or observer exists.
        if (packageName == null || packageName.length() == 0) {
            Timber.e("invalid parameter", new Object[0]);
            return null;
        }
        ViewDataBinding view = DataBindingUtil.inflate(inflater, com.jalvorix.ps.R.layout.fragment_package_detail_wrapper, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "DataBindingUtil.inflate(\u2026      false\n            )");
        this.binding = (PackageDetailWrapperBinding) view;
        // The toolbar's navigation icon behaves like the system back button.
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PackageDetailFragment.this.requireActivity().onBackPressed();
            }
        });
        PackageDetailViewModel viewModel = getViewModel();
        // Must come before the apk observation below, which throws if this LiveData was never
        // assigned.
        viewModel.apk = viewModel.repository.getApkLiveData(packageName);
        Single source = Single.just("retrieve apk details");
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // SingleDelay emits on a computation thread after 300 ms, so the map through
        // ApkDetailsMapper and both doOnSuccess steps run there; subscribeOn(io) only moves the
        // initial subscription to the io scheduler.
        viewModel.bindDisposable(new SingleDelay<>(source, 300L, unit, scheduler, false)
                .map(new ApkDetailsMapper<>(viewModel, packageName)).doOnSuccess(ApkDetailsLogger.instance)
                .doOnSuccess(new ApkDetailsPublisher<>(viewModel)).subscribeOn(Schedulers.io()));
        PackageDetailWrapperBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fragment and view model are set on the binding before setLifecycleOwner so layout
        // expressions can reach both, and the owner lets LiveData-backed expressions update.
        binding.setFragment(this);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.setViewModel(getViewModel());
        view = this.binding;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Uses the fragment itself as owner, while the observers below use
        // getViewLifecycleOwner().
        view.setLifecycleOwner(this);
        // Each adapter is made once per view and referenced only by its RecyclerView and the
        // ApkDetailsObserver built below.
        DataFileAdapter dataFileAdapter = new DataFileAdapter(false, 1);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.includedBinding.dataFileList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.wrapper.dataFileList");
        recyclerView.setAdapter(dataFileAdapter);
        PermissionAdapter androidPermissionAdapter = new PermissionAdapter();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Android permissions go to the view named nativePermissionList and other permissions to
        // etcPermissionList.
        recyclerView = binding.includedBinding.nativePermissionList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.wrapper.nativePermissionList");
        recyclerView.setAdapter(androidPermissionAdapter);
        PermissionAdapter otherPermissionAdapter = new PermissionAdapter();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerView = binding.includedBinding.etcPermissionList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.wrapper.etcPermissionList");
        recyclerView.setAdapter(otherPermissionAdapter);
        IntentFilterAdapter intentFilterAdapter = new IntentFilterAdapter();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerView = binding.includedBinding.intentFilterList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.wrapper.intentFilterList");
        recyclerView.setAdapter(intentFilterAdapter);
        IntentFilterAdapter otherIntentFilterAdapter = new IntentFilterAdapter();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerView = binding.includedBinding.otherIntentFilterList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.wrapper.otherIntentFilterList");
        recyclerView.setAdapter(otherIntentFilterAdapter);
        LiveData liveData = getViewModel().apk;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apk");
            throw null;
        }
        // A null apk value pops back to the previous screen; non-null values are only logged.
        liveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                Apk apk = (Apk) t;
                Timber.d("apk observed %s", apk);
                if (apk == null) {
                    PackageDetailFragment.this.requireActivity().onBackPressed();
                }
            }
        });
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // the adapters of an old view are not touched afterwards.
        getViewModel().apkDetails.observe(getViewLifecycleOwner(), new ApkDetailsObserver<>(dataFileAdapter, androidPermissionAdapter, otherPermissionAdapter, intentFilterAdapter, otherIntentFilterAdapter));
        SingleLiveEvent event = getViewModel().runAppEvent;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Registration order is free; only the id passed decides which handler runs for each
        // stream.
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(2, this));
        event = getViewModel().appInfoEvent;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(3, this));
        event = getViewModel().playStoreEvent;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(4, this));
        event = getViewModel().uninstallEvent;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(5, this));
        event = getViewModel().manifestEvent;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(6, this));
        event = getViewModel().exportEvent;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(7, this));
        event = getViewModel().notificationEvent;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(0, this));
        event = getViewModel().otherVersionsEvent;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ClickEventObserver<>(1, this));
        event = getViewModel().androidPermissionToggle;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Toggle observers read views through getBinding when an event fires; observing with the
        // view lifecycle means those calls come after the binding is set.
        event.observe(viewLifecycleOwner, new ExpandToggleObserver<>(0, this));
        event = getViewModel().otherPermissionToggle;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ExpandToggleObserver<>(1, this));
        event = getViewModel().intentFilterToggle;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ExpandToggleObserver<>(2, this));
        event = getViewModel().otherIntentFilterToggle;
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        event.observe(viewLifecycleOwner, new ExpandToggleObserver<>(3, this));
        AnalyticsManager analytics = AnalyticsManager.instance;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Logged each time the view is created, not once per fragment instance.
        analytics.logEvent(context, "EVENT_SCREEN_APK_DETAIL");
        PackageDetailWrapperBinding packageDetailBindingWrapper = this.binding;
        if (packageDetailBindingWrapper != null) {
            return packageDetailBindingWrapper.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * createViewModelLazy takes the ViewModelStore from OwnerProvider through
     * ViewModelStoreProvider, so the view model is scoped to this fragment; the null factory
     * producer selects the default factory.
     */
    public PackageDetailFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.lazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PackageDetailViewModel.class), new ViewModelStoreProvider(ownerProvider), null);
    }

    /**
     * Accessor for the observers. It throws if called before onCreateView has set the binding.
     */
    public static final PackageDetailWrapperBinding getBinding(PackageDetailFragment fragment) {
        PackageDetailWrapperBinding binding = fragment.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onStopCleanup() {
    }

    /**
     * The first call creates or fetches the view model and later calls return the same instance,
     * so the many calls in onCreateView all see one view model.
     */
    public final PackageDetailViewModel getViewModel() {
        return (PackageDetailViewModel) this.lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
