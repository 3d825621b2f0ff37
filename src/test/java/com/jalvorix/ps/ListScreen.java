/*
 * Shared helper for app-list tests. install registers fake packages with Robolectric's package
 * manager, each backed by a real file of a chosen size in a temporary folder. open starts
 * MainActivity and switches to the Apps tab, and rows and labels read the laid-out RecyclerView
 * rows through their data bindings. The constructor grants storage access and turns off the help
 * dialog, so packages are installed and open is called after it has run. assertLabels and waitFor
 * poll the main looper because the list is filled from other threads.
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.binding.PackageItemBindingImpl;
import com.jalvorix.ps.presentation.MainActivity;
import com.jalvorix.ps.presentation.list.PackageListFragment;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test side of the app list: installs packages, starts the app on the Apps tab, reads its rows. */
final class ListScreen {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh temporary directory for each ListScreen, holding one subfolder per installed
     * package.
     */
    final File folder;
    /**
     * Null until open() runs; current() and rows() rely on it.
     */
    ActivityController<MainActivity> controller;

    ListScreen() throws IOException {
        folder = Files.createTempDirectory("apps").toFile();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("VAR_SHOW_HELP", false).commit();
    }

    /** Adds a package to the package manager; its install folder holds one file of the given size. */
    PackageInfo install(String pkg, String label, int bytes, long installed, long updated,
            boolean system, boolean enabled, String installer) throws IOException {
        // The layout is folder/<pkg>/base.apk, so packages with different names never share a
        // file.
        File apk = new File(new File(folder, pkg), "base.apk");
        apk.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength sets the size without writing content; for example, 4096 gives a file of
            // exactly 4096 bytes.
            file.setLength(bytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.firstInstallTime = installed;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // sourceDir points at that file, so any size taken from the package's source file equals
        // bytes.
        info.applicationInfo.sourceDir = apk.getPath();
        // A system package gets only FLAG_SYSTEM; any other package gets no flags.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Recorded separately because PackageInfo has no field for the installer.
        app.getPackageManager().setInstallerPackageName(pkg, installer);
        return info;
    }

    /** Launches the app and taps the Apps tab of the bottom navigation. */
    PackageListFragment open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The bottom navigation item shares its id with the destination, so clicking that view
        // switches tabs.
        controller.get().findViewById(R.id.packageListFragment).performClick();
        idle();
        // The cast throws ClassCastException if the Apps tab did not become the current
        // destination.
        return (PackageListFragment) current();
    }

    Fragment current() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The NavHostFragment's primary navigation fragment is the fragment of the current
        // destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Row bindings in screen order (the app's own package, which Robolectric installs, left out). */
    List<PackageItemBindingImpl> rows(PackageListFragment fragment) {
        idle();
        List<PackageItemBindingImpl> rows = new ArrayList<>();
        // Only children that are laid out are visited: rows on screen, not every adapter item.
        for (int i = 0; i < fragment.binding.recyclerView.getChildCount(); i++) {
            PackageItemBindingImpl row = DataBindingUtil.getBinding(fragment.binding.recyclerView.getChildAt(i));
            // Robolectric installs the app's own package, so it always appears in the list and is
            // filtered out.
            if (!app.getPackageName().equals(row.mApk.getPackageName())) {
                rows.add(row);
            }
        }
        return rows;
    }

    List<String> labels(PackageListFragment fragment) {
        List<String> labels = new ArrayList<>();
        for (PackageItemBindingImpl row : rows(fragment)) {
            labels.add(row.nameText.getText().toString());
        }
        return labels;
    }

    /** Waits until the rows show these labels (the adapter diffs off the main thread), then checks. */
    void assertLabels(PackageListFragment fragment, String... expected) {
        // waitFor signals a timeout with AssertionError. Catching it and asserting again reports
        // expected and actual labels instead of just "timed out".
        try {
            waitFor(() -> labels(fragment).equals(Arrays.asList(expected)));
        } catch (AssertionError timedOut) {
            assertEquals(Arrays.asList(expected), labels(fragment));
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; Room and Rx work on their own threads. */
    static void waitFor(BooleanSupplier condition) {
        // 10-second deadline, polling every 20 ms with an idle before each check.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
