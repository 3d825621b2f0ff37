/*
 * Hosts the main screen. onCreate applies the saved night mode, counts launches and wires bottom
 * navigation to the nav host. It then registers a package-change receiver, shows first-run help,
 * handles a VIEW deep link, tracks premium status, shows a banner for non-premium users, posts a
 * launch event and requests storage permission when missing. Two lazily created view models share
 * the activity's ViewModelStore: MainViewModel feeds the receiver, and TaskViewModel installs
 * packages from deep links. Links from the launch intent and from onNewIntent both end in
 * handleDeepLink. Flags and counters live in default shared preferences, written with commit so
 * later reads in the same onCreate see them.
 */
package com.jalvorix.ps.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;

import app.activity.BaseActivity;
import app.activity.RecreateAction;
import app.analytics.AnalyticsManager;
import app.analytics.PostEventCoroutine;
import app.billing.BillingManager;
import app.shared.core.permission.StoragePermissionSource;
import app.ui.base.DismissDialogAction;
import app.ui.base.ErrorLogConsumer;
import app.ui.base.NoOpConsumer;
import app.ui.binding.MainBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.task.TaskViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import timber.log.Timber;

public final class MainActivity extends BaseActivity {

    /**
     * Assigned in onCreate right after setContentView. Every later use checks for null and throws
     * UninitializedPropertyAccessException, so nothing may read it before that point.
     */
    public MainBinding binding;
    /**
     * Resolved on first getValue, which creates or reuses a MainViewModel in this activity's
     * ViewModelStore using the activity's default factory. Index 0 selects the branch in both
     * provider objects.
     */
    public final kotlin.Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(0, this), new DefaultFactoryProvider(0, this));
    /**
     * Same scheme with index 1. In this activity it is only read in handleDeepLink, so it is
     * created when a deep link is first handled.
     */
    public final kotlin.Lazy taskViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TaskViewModel.class), new ViewModelStoreProvider(1, this), new DefaultFactoryProvider(1, this));
    /**
     * Kept so onDestroy can unregister it. It stays null if onCreate stops before registration.
     */
    public PackageChangeReceiver packageReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef…haredPreferences(context)");
        // The theme setting is stored as a string. A missing key yields "0", which maps to
        // following the system night mode.
        String theme = preferences.getString("KEY_THEME", "0");
        Intrinsics.checkNotNull(theme);
        Intrinsics.checkNotNullParameter(theme, "value");
        // Switches on hashCode, then confirms with equals. A one-character string hashes to its
        // char code, so "1" hashes to 49, passes equals("1") and selects MODE_NIGHT_NO. An
        // unlisted value such as "5", or a same-hash mismatch, follows the system.
        switch (theme.hashCode()) {
            case 48:
                // The equals result is unused: every string hashing to 48 follows the system, the
                // same as the fallback.
                theme.equals("0");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 49:
                if (theme.equals("1")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 50:
                if (theme.equals("2")) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
        // The count rises by one on every onCreate, recreation included, not only on a cold start.
        // commit writes synchronously, so the log line and the analytics event below already see
        // this launch.
        int launchCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("VAR_LAUNCH_COUNT", 0);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("VAR_LAUNCH_COUNT", launchCount + 1).commit();
        // Resets the per-launch screen change counter to zero on each onCreate.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("VAR_SCREEN_CHANGE_COUNT", 0).commit();
        Timber.d("launch count=" + PreferenceManager.getDefaultSharedPreferences(this).getInt("VAR_LAUNCH_COUNT", 0), new Object[0]);

        // Inflates activity_main through data binding and makes it the content view. The nav host
        // and bottom navigation looked up next exist only after this.
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte…, R.layout.activity_main)");
        this.binding = (MainBinding) dataBinding;

        // Finds the NavController of the nav host view. The null check turns a missing controller
        // into an IllegalStateException naming the activity.
        NavController navController = Navigation.findNavController(ActivityCompat.requireViewById(this, R.id.nav_host_fragment));
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296622");
        }
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavContro…, R.id.nav_host_fragment)");
        MainBinding navBinding = this.binding;
        if (navBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView navigationBarView = navBinding.bottomNavigation;
        // Selecting a bottom-navigation item navigates to its destination, and the checked item
        // follows the current destination.
        NavigationUI.setupWithNavController(navigationBarView, navController);

        MainBinding reselectBinding = this.binding;
        if (reselectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With a reselect listener set, tapping the already selected tab calls this no-op listener
        // instead of navigating again.
        reselectBinding.bottomNavigation.setOnNavigationItemReselectedListener(NoOpReselectListener.instance);

        IntentFilter filter = new IntentFilter();
        // Package broadcasts carry package: data URIs, so without this scheme the filter would
        // match none of the actions below.
        filter.addDataScheme("package");
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addAction("android.intent.action.PACKAGE_DATA_CLEARED");

        // let the package receiver notify the repository to refresh its data whenever a package changes
        MainViewModel viewModel = (MainViewModel) this.viewModel.getValue();
        PackageChangeReceiver receiver = new PackageChangeReceiver(viewModel);
        // Registered at runtime. Each matching broadcast refreshes the repository of the same
        // MainViewModel instance this activity holds.
        registerReceiver(receiver, filter);
        packageReceiver = receiver;

        // Shows the how-to-use dialog only while the flag is true, and it defaults to true on
        // first run. The flag is cleared right after show, so the dialog appears once even if it
        // is dismissed without pressing OK.
        boolean showDialog = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_SHOW_HELP", true);
        if (showDialog) {
            Intrinsics.checkNotNullParameter(this, "activity");
            MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());

            DialogCustomViewExtKt.customView(dialog, R.layout.view_how_to_use_dialog, null, false, false, false, false);
            dialog.cornerRadius(null, R.dimen.dialog_corner_radius);
            dialog.positiveButton(android.R.string.ok, null, DismissDialogAction.INSTANCE);
            dialog.show();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("VAR_SHOW_HELP", false).commit();
        }
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Only a VIEW intent carrying data is treated as a deep link; an intent without data is
        // skipped.
        if (Intrinsics.areEqual("android.intent.action.VIEW", intent.getAction())) {
            Intent dataIntent = getIntent();
            Intrinsics.checkNotNullExpressionValue(dataIntent, "intent");
            if (dataIntent.getData() != null) {
                Intent linkIntent = getIntent();
                Intrinsics.checkNotNullExpressionValue(linkIntent, "intent");
                Uri data = linkIntent.getData();
                Intrinsics.checkNotNull(data);
                Intrinsics.checkNotNullExpressionValue(data, "intent.data!!");
                handleDeepLink(data);
                Intent handledIntent = getIntent();
                Intrinsics.checkNotNullExpressionValue(handledIntent, "intent");
                // Clearing the data on the stored intent keeps a later onCreate with the same
                // intent, such as after recreate, from handling the link again.
                handledIntent.setData(null);
            }
        }

        // init runs before purchasesAvailable is observed. The observer is bound to this
        // activity's lifecycle and stops with it.
        BillingManager.INSTANCE.init(this);
        BillingManager billingManager = BillingManager.INSTANCE;
        BillingManager.purchasesAvailable.observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isPremium) {
                Intrinsics.checkNotNullExpressionValue(isPremium, "isPremium");
                // Acts only on the first true value. Because of the flag check, repeated true
                // emissions, or ones after a restart, do nothing, and a false value never clears
                // the flag.
                if (isPremium.booleanValue() && !PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getBoolean("VAR_IS_PREMIUM", false)) {
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("VAR_IS_PREMIUM", true).commit();
                    MainActivity activity = MainActivity.this;
                    // OK recreates the activity; the new onCreate reads VAR_IS_PREMIUM as true and
                    // skips all ad setup.
                    RecreateAction action = new RecreateAction(MainActivity.this);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                    dialog.title(Integer.valueOf(R.string.premium_dialog_title), null);
                    dialog.message(Integer.valueOf(R.string.premium_dialog_content), null, null);
                    // The window constraints (maxWidth) are applied by MaterialDialog.show().
                    dialog.cornerRadius(null, R.dimen.dialog_corner_radius);
                    dialog.positiveButton(android.R.string.ok, null, action);
                    dialog.show();
                }
            }
        });
        // Premium status is read from preferences, not from the live billing value, so a purchase
        // detected during this run takes effect only after recreate.
        boolean showAds = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_IS_PREMIUM", false);
        if (showAds) {
            Timber.d("init", new Object[0]);
            // one-time initialization of the mobile ads SDK
            com.google.android.gms.ads.MobileAds.initialize(this);
        }
        boolean showAds2 = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_IS_PREMIUM", false);
        if (showAds2) {
            MainBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup adHolder = binding2.adHolder;
            Intrinsics.checkNotNullExpressionValue(adHolder, "binding.adHolder");
            Intrinsics.checkNotNullParameter(this, "activity");
            Intrinsics.checkNotNullParameter(adHolder, "targetView");
            boolean showAds3 = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_IS_PREMIUM", false);
            if (showAds3) {
                // A banner is added to the holder and loaded with a default request. Premium users
                // keep an empty holder.
                AdView adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                adView.setAdSize(AdSize.BANNER);
                adHolder.addView(adView);
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                adView.loadAd(requestBuilder.build());
            }
        }

        // Single-entry parameter map holding the already incremented launch count, e.g. 3 on the
        // third onCreate.
        Map params = Collections.singletonMap("PARAM_COUNT", PreferenceManager.getDefaultSharedPreferences(this).getInt("VAR_LAUNCH_COUNT", 0));
        Intrinsics.checkNotNullExpressionValue(params, "java.util.Collections.si…(pair.first, pair.second)");
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("EVENT_ACTIVITY_LAUNCH", "event");
        Intrinsics.checkNotNullParameter(params, "param");
        Timber.v("postEvent EVENT_ACTIVITY_LAUNCH, " + params, new Object[0]);
        // Posted on GlobalScope, so sending the event is not cancelled when this activity is
        // destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostEventCoroutine(this, "EVENT_ACTIVITY_LAUNCH", params, null));
        Intrinsics.checkNotNullParameter(this, "context");
        // checkSelfPermission returns 0 when granted, and the ternary maps granted to 1. The block
        // therefore runs only when write permission is missing: a denied result of -1 becomes 0
        // and the request starts.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 ? 0 : 1) == 0) {
            Intrinsics.checkNotNullParameter(this, "activity");

            StoragePermissionSource source = new StoragePermissionSource(this);
            ObjectHelper.requireNonNull(source, "source is null");
            // Wraps the permission request source in a Single. Nothing runs until subscribe below.
            Single single = new SingleCreate<>(source);
            Intrinsics.checkNotNullExpressionValue(single, "Single.create {\n        …E_EXTERNAL_STORAGE)\n    }");
            // If the request signals an error, a toast is shown and the activity finishes. The
            // error then still reaches ErrorLogConsumer.
            Single observable = single.doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    MainActivity activity = MainActivity.this;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Toast.makeText(activity, R.string.error_operation_content, Toast.LENGTH_LONG).show();
                    MainActivity.this.finish();
                }
            });
            Intrinsics.checkNotNullParameter(observable, "$this$bind");
            CompositeDisposable disposables = this.disposables;
            // A successful result is ignored. Adding the observer to the activity's
            // CompositeDisposable lets the subscription be disposed together with its other work.
            NoOpConsumer onSuccess = NoOpConsumer.instance;
            ErrorLogConsumer onError = ErrorLogConsumer.instance;
            ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
            ObjectHelper.requireNonNull(onError, "onError is null");
            ConsumerSingleObserver resultObserver = new ConsumerSingleObserver<>(onSuccess, onError);
            observable.subscribe(resultObserver);
            disposables.add(resultObserver);
        }
    }

    /**
     * Cancels all notifications this app has posted each time the activity returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intrinsics.checkNotNullParameter(this, "context");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "NotificationManagerCompat.from(context)");
        notificationManager.cancelAll();
    }


    /**
     * Unregisters the receiver registered in onCreate. The null check covers an onCreate that
     * never reached registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PackageChangeReceiver packageChangeReceiver = packageReceiver;
        if (packageChangeReceiver != null) {
            unregisterReceiver(packageChangeReceiver);
        }
    }


    /**
     * Deep links sent to a running instance arrive here and follow the same rule as in onCreate:
     * VIEW action with non-null data.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        if (Intrinsics.areEqual("android.intent.action.VIEW", intent.getAction())) {
            if (intent.getData() != null) {
                Uri data = intent.getData();
                Intrinsics.checkNotNull(data);
                Intrinsics.checkNotNullExpressionValue(data, "intent.data!!");
                handleDeepLink(data);
                intent.setData(null);
            }
        }
    }


    /**
     * Installs the package named by the link when write permission is granted, logging an
     * analytics event first. Otherwise it shows an error dialog whose OK callback does nothing
     * more, so the link is dropped and not retried.
     */
    public final void handleDeepLink(Uri uri) {
        Timber.i("handleDeepLink " + uri, new Object[0]);
        Intrinsics.checkNotNullParameter(this, "context");
        // The mapping is the reverse of onCreate: granted (0) becomes 1, which is not 0, so the
        // install branch runs.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 0) != 0) {
            AnalyticsManager.instance.logEvent(this, "EVENT_ACTION_DEEP_LINK_INSTALL");
            ((TaskViewModel) this.taskViewModel.getValue()).installPackage(uri);
        } else {
            NoOpDialogAction dialogAction = NoOpDialogAction.instance;
            Intrinsics.checkNotNullParameter(this, "activity");
            MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(Integer.valueOf(R.string.error_operation_title), null);
            dialog.message(Integer.valueOf(R.string.error_operation_content), null, null);
            // The window constraints (maxWidth) are applied by MaterialDialog.show().
            dialog.cornerRadius(null, R.dimen.dialog_corner_radius);
            dialog.positiveButton(android.R.string.ok, null, dialogAction);
            dialog.show();
        }
    }

    /**
     * Static nested, so it holds no reference to the activity and reaches data only through the
     * view model passed in.
     */
    public static final class PackageChangeReceiver extends BroadcastReceiver {

        public final MainViewModel viewModel;

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            Timber.d(action, new Object[0]);
            // Every matching action triggers the same refresh; the action string is only logged.
            this.viewModel.repository.refresh();
        }

        public PackageChangeReceiver(MainViewModel viewModel) {
            super();
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.viewModel = viewModel;
        }

    }

}
