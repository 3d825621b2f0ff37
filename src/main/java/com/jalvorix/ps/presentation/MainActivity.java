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
import app.ui.base.DismissDialogAction;
import app.ui.base.ErrorLogConsumer;
import app.ui.base.NoOpConsumer;
import app.ui.binding.MainBinding;
import app.shared.core.permission.StoragePermissionSource;
import app.analytics.AnalyticsManager;
import app.analytics.PostEventCoroutine;
import app.billing.BillingManager;

import c.f.b.b.a.h;
import c.f.e.n.d0.j2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.task.TaskViewModel;

import i.a.s0;

import java.util.Collections;
import java.util.Map;

import k.a0.t_2;

import n.d.q_2;

import p.q.c.i_2;

public final class MainActivity extends BaseActivity {

    public MainBinding binding;
    public final kotlin.Lazy viewModel = new ViewModelLazy<>(p.q.c.p_2.a(MainViewModel.class), new ViewModelStoreProvider(0, this), new DefaultFactoryProvider(0, this));
    public final kotlin.Lazy taskViewModel = new ViewModelLazy<>(p.q.c.p_2.a(TaskViewModel.class), new ViewModelStoreProvider(1, this), new DefaultFactoryProvider(1, this));
    public PackageChangeReceiver packageReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i_2.e(this, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        i_2.d(preferences, "PreferenceManager.getDef…haredPreferences(context)");
        String it = preferences.getString("KEY_THEME", "0");
        i_2.c(it);
        i_2.e(it, "value");
        switch (it.hashCode()) {
            case 48:
                it.equals("0");
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
            case 49:
                if (it.equals("1")) {
                    AppCompatDelegate.setDefaultNightMode(1);
                    break;
                }
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
            case 50:
                if (it.equals("2")) {
                    AppCompatDelegate.setDefaultNightMode(2);
                    break;
                }
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }
        int launchCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("VAR_LAUNCH_COUNT", 0);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("VAR_LAUNCH_COUNT", launchCount + 1).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("VAR_SCREEN_CHANGE_COUNT", 0).commit();
        u.a.a.d.a("launch count=" + PreferenceManager.getDefaultSharedPreferences(this).getInt("VAR_LAUNCH_COUNT", 0), new Object[0]);

        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        i_2.d(dataBinding, "DataBindingUtil.setConte…, R.layout.activity_main)");
        this.binding = (MainBinding) dataBinding;

        NavController findNavController = Navigation.findNavController(ActivityCompat.requireViewById(this, R.id.nav_host_fragment));
        if (findNavController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296622");
        }
        i_2.d(findNavController, "Navigation.findNavContro…, R.id.nav_host_fragment)");
        MainBinding navBinding = this.binding;
        if (navBinding == null) {
            i_2.k("binding");
            throw null;
        }
        BottomNavigationView navigationBarView = navBinding.bottomNavigation;
        NavigationUI.setupWithNavController(navigationBarView, findNavController);

        MainBinding reselectBinding = this.binding;
        if (reselectBinding == null) {
            i_2.k("binding");
            throw null;
        }
        reselectBinding.bottomNavigation.setOnNavigationItemReselectedListener(NoOpReselectListener.instance);

        IntentFilter filter = new IntentFilter();
        filter.addDataScheme("package");
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addAction("android.intent.action.PACKAGE_DATA_CLEARED");

        // let the package receiver notify the repository to refresh its data whenever a package changes
        MainViewModel viewModel = (MainViewModel) this.viewModel.getValue();
        PackageChangeReceiver receiver = new PackageChangeReceiver(viewModel);
        registerReceiver(receiver, filter);
        packageReceiver = receiver;

        boolean showDialog = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_SHOW_HELP", true);
        if (showDialog) {
            i_2.e(this, "activity");
            c.a.a.d dialog = new c.a.a.d(this, null, 2);

            t_2.C(dialog, R.layout.view_how_to_use_dialog, null, false, false, false, false, 62);
            c.a.a.d.b(dialog, null, R.dimen.dialog_corner_radius, 1);
            c.a.a.d.g(dialog, android.R.string.ok, null, DismissDialogAction.INSTANCE, 2);
            dialog.show();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("VAR_SHOW_HELP", false).commit();
        }
        Intent intent = getIntent();
        i_2.d(intent, "intent");
        if (i_2.a("android.intent.action.VIEW", intent.getAction())) {
            Intent intent2 = getIntent();
            i_2.d(intent2, "intent");
            if (intent2.getData() != null) {
                Intent intent3 = getIntent();
                i_2.d(intent3, "intent");
                Uri data = intent3.getData();
                i_2.c(data);
                i_2.d(data, "intent.data!!");
                handleDeepLink(data);
                Intent intent4 = getIntent();
                i_2.d(intent4, "intent");
                intent4.setData(null);
            }
        }

        BillingManager.INSTANCE.init(this);
        BillingManager billingManager = BillingManager.INSTANCE;
        BillingManager.purchasesAvailable.observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isPremium) {
                i_2.d(isPremium, "isPremium");
                if (isPremium.booleanValue() && !PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getBoolean("VAR_IS_PREMIUM", false)) {
                    PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("VAR_IS_PREMIUM", true).commit();
                    MainActivity activity = MainActivity.this;
                    RecreateAction action = new RecreateAction(MainActivity.this);
                    i_2.e(activity, "activity");
                    c.a.a.d dialog = new c.a.a.d(activity, null, 2);
                    c.a.a.d.i(dialog, Integer.valueOf(R.string.premium_dialog_title), null, 2);
                    c.a.a.d.e(dialog, Integer.valueOf(R.string.premium_dialog_content), null, null, 6);
                    dialog.a(dialog.j);
                    c.a.a.d.b(dialog, null, R.dimen.dialog_corner_radius, 1);
                    c.a.a.d.g(dialog, android.R.string.ok, null, action, 2);
                    dialog.show();
                }
            }
        });
        boolean showAds = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_IS_PREMIUM", false);
        if (showAds) {
            u.a.a.d.a("init", new Object[0]);
            // one-time initialization of the mobile ads SDK
            com.google.android.gms.ads.MobileAds.initialize(this);
        }
        boolean showAds2 = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_IS_PREMIUM", false);
        if (showAds2) {
            MainBinding binding2 = this.binding;
            if (binding2 == null) {
                i_2.k("binding");
                throw null;
            }
            ViewGroup adHolder = binding2.adHolder;
            i_2.d(adHolder, "binding.adHolder");
            i_2.e(this, "activity");
            i_2.e(adHolder, "targetView");
            boolean showAds3 = !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("VAR_IS_PREMIUM", false);
            if (showAds3) {
                h adView = new h(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                adView.setAdSize(c.f.b.b.a.f.f);
                adHolder.addView(adView);
                c.f.b.b.a.e.a requestBuilder = new c.f.b.b.a.e.a();
                adView.a(new c.f.b.b.a.e(requestBuilder));
            }
        }

        Map params = Collections.singletonMap("PARAM_COUNT", PreferenceManager.getDefaultSharedPreferences(this).getInt("VAR_LAUNCH_COUNT", 0));
        i_2.d(params, "java.util.Collections.si…(pair.first, pair.second)");
        i_2.e(this, "context");
        i_2.e("EVENT_ACTIVITY_LAUNCH", "event");
        i_2.e(params, "param");
        u.a.a.d.i("postEvent EVENT_ACTIVITY_LAUNCH, " + params, new Object[0]);
        j2.j0(s0.e, null, null, new PostEventCoroutine(this, "EVENT_ACTIVITY_LAUNCH", params, null), 3, null);
        i_2.e(this, "context");
        if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 ? 0 : 1) == 0) {
            i_2.e(this, "activity");

            StoragePermissionSource source = new StoragePermissionSource(this);
            n.d.a0.b.b.a(source, "source is null");
            q_2 single = new n.d.a0.e.f.a<>(source);
            i_2.d(single, "Single.create {\n        …E_EXTERNAL_STORAGE)\n    }");
            q_2 observable = single.c(new n.d.z.c_2<Throwable>() {
                @Override
                public void e(Throwable th) {
                    MainActivity activity2 = MainActivity.this;
                    i_2.e(activity2, "activity");
                    Toast.makeText(activity2, R.string.error_operation_content, 1).show();
                    MainActivity.this.finish();
                }
            });
            i_2.e(observable, "$this$bind");
            n.d.w.a disposables = this.disposables;
            NoOpConsumer onSuccess = NoOpConsumer.instance;
            ErrorLogConsumer onError = ErrorLogConsumer.instance;
            n.d.a0.b.b.a(onSuccess, "onSuccess is null");
            n.d.a0.b.b.a(onError, "onError is null");
            n.d.a0.d.c_2 resultObserver = new n.d.a0.d.c_2<>(onSuccess, onError);
            observable.a(resultObserver);
            disposables.c(resultObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        i_2.e(this, "context");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        i_2.d(notificationManager, "NotificationManagerCompat.from(context)");
        notificationManager.cancelAll();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        PackageChangeReceiver packageChangeReceiver = packageReceiver;
        if (packageChangeReceiver != null) {
            unregisterReceiver(packageChangeReceiver);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        i_2.e(intent, "intent");
        super.onNewIntent(intent);
        if (i_2.a("android.intent.action.VIEW", intent.getAction())) {
            if (intent.getData() != null) {
                Uri data = intent.getData();
                i_2.c(data);
                i_2.d(data, "intent.data!!");
                handleDeepLink(data);
                intent.setData(null);
            }
        }
    }


    public final void handleDeepLink(Uri uri) {
        u.a.a.d.f("handleDeepLink " + uri, new Object[0]);
        i_2.e(this, "context");
        if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 0) != 0) {
            AnalyticsManager.instance.logEvent(this, "EVENT_ACTION_DEEP_LINK_INSTALL");
            ((TaskViewModel) this.taskViewModel.getValue()).installPackage(uri);
        } else {
            NoOpDialogAction dialogAction = NoOpDialogAction.instance;
            i_2.e(this, "activity");
            c.a.a.d dialog = new c.a.a.d(this, null, 2);
            c.a.a.d.i(dialog, Integer.valueOf(R.string.error_operation_title), null, 2);
            c.a.a.d.e(dialog, Integer.valueOf(R.string.error_operation_content), null, null, 6);
            dialog.a(dialog.j);
            c.a.a.d.b(dialog, null, R.dimen.dialog_corner_radius, 1);
            c.a.a.d.g(dialog, android.R.string.ok, null, dialogAction, 2);
            dialog.show();
        }
    }

    public static final class PackageChangeReceiver extends BroadcastReceiver {

        public final MainViewModel viewModel;

        @Override
        public void onReceive(Context context, Intent intent) {
            i_2.e(context, "context");
            i_2.e(intent, "intent");
            String action = intent.getAction();
            u.a.a.d.a(action, new Object[0]);
            this.viewModel.repository.refresh();
        }

        public PackageChangeReceiver(MainViewModel viewModel) {
            super();
            i_2.e(viewModel, "viewModel");
            this.viewModel = viewModel;
        }

    }

}
