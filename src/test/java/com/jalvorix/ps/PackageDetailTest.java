/*
 * Exercises the package detail screen end to end under Robolectric. installSample registers a fake
 * package with the shadow package manager and writes its APK, split and OBB files to disk.
 * openDetails then launches MainActivity, taps the Apps tab and the package's row, and waits until
 * the file list appears. Assertions read the rendered view tree: valueOf and countOf take the
 * second child of the row that holds a label, texts gathers every visible non-empty text in layout
 * order, and tap and toggle click by visible text. Loads run off the main thread, so any step that
 * starts one goes through waitFor, which idles the main looper and polls.
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvorix.ps.presentation.MainActivity;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The detail screen of an installed package, opened from its row in the Apps list. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailTest {
    /**
     * Package name used by every test; the install paths, OBB name and expected intents are all
     * built from it.
     */
    static final String PKG = "com.example.sample";
    /** The sample's signer: a self-signed EC certificate (CN=Test Signer, O=Example Org, C=DE). */
    static final byte[] CERT = Base64.getDecoder().decode(
            "MIIBiTCCAS+gAwIBAgIIbpSuZeKfR04wCgYIKoZIzj0EAwIwOTELMAkGA1UEBhMC"
            + "REUxFDASBgNVBAoTC0V4YW1wbGUgT3JnMRQwEgYDVQQDEwtUZXN0IFNpZ25lcjAe"
            + "Fw0yMDAxMDEwMjIxMDJaFw00NzA1MTkwMjIxMDJaMDkxCzAJBgNVBAYTAkRFMRQw"
            + "EgYDVQQKEwtFeGFtcGxlIE9yZzEUMBIGA1UEAxMLVGVzdCBTaWduZXIwWTATBgcq"
            + "hkjOPQIBBggqhkjOPQMBBwNCAARke2IO/+mjfV1NAHeazxfvjzFDfNJWkCCr2C+Z"
            + "LDDDVFSwbzw9M9zYzgRBTrRmxmjNalii0ucu7xGIkeczXSDqoyEwHzAdBgNVHQ4E"
            + "FgQUKqeE0GHf5FxZXJpSy1UGGDcnsf4wCgYIKoZIzj0EAwIDSAAwRQIgXRdx3mVz"
            + "vtxe1+/cYCUp//HTjZ2YMa6CmREmux10YgwCIQCPB83fS6yGp4ZxQK+XCdICO1KU"
            + "voUY8S303IPwAonOnQ==");

    @Test
    public void detailsShowInfoCertificatePermissionsIntentFiltersAndFiles() throws Exception {
        // installSample returns the label rather than the package name, because openDetails finds
        // the row by its visible text.
        MainActivity activity = openDetails(installSample(PKG, "Sample", true));
        // Label and version name are not in labelled rows, so they are only checked as present
        // somewhere on screen.
        assertTrue(texts(activity).containsAll(List.of("Sample", "1.2.3")));
        assertEquals(PKG, valueOf(activity, R.string.detail_package_name));
        assertEquals("123", valueOf(activity, R.string.detail_version_code));
        // base.apk is a copy of a build artifact whose size is not fixed, so only the unit suffix
        // is checked.
        assertTrue(valueOf(activity, R.string.detail_apk_size).endsWith(" MB"));
        // Only the date prefix is compared, so whatever follows the date in the shown string does
        // not affect the test.
        assertTrue(valueOf(activity, R.string.detail_first_install).startsWith("Sep 13, 2020"));
        assertTrue(valueOf(activity, R.string.detail_last_update).startsWith("Nov 14, 2023"));
        assertEquals("24", valueOf(activity, R.string.detail_min_sdk));
        assertEquals("33", valueOf(activity, R.string.detail_target_sdk));
        assertEquals("SHA256withECDSA", valueOf(activity, R.string.detail_sign_algorithm));
        // The expected hash is MD5 over the whole encoded certificate, as 32 lowercase hex digits.
        assertEquals(md5(CERT), valueOf(activity, R.string.detail_cert_hash));
        assertTrue(valueOf(activity, R.string.detail_cert_start).startsWith("Jan 1, 2020"));
        assertTrue(valueOf(activity, R.string.detail_cert_end).startsWith("May 19, 2047"));
        // The app shows the serial number (6e94ae65e29f474e) as an int: its low 32 bits.
        assertEquals("-492878002", valueOf(activity, R.string.detail_serial_number));
        assertEquals("Test Signer", valueOf(activity, R.string.detail_issuer_name));
        assertEquals("Example Org", valueOf(activity, R.string.detail_subject_organization));
        assertEquals("DE", valueOf(activity, R.string.detail_subject_country));
        List<String> texts = texts(activity);
        // Index of the Files section title in the flattened text list; the six texts after it are
        // name and size pairs in layout order.
        int files = texts.indexOf(activity.getString(R.string.detail_section_files));
        // The base.apk size is copied from the screen itself at files + 2. The split written with
        // 10 bytes and the OBB with 100 bytes must show as "10 B" and "100 B".
        assertEquals(List.of("base.apk", texts.get(files + 2), "split_config.en.apk", "10 B",
                "main.3.com.example.sample.obb", "100 B"), texts.subList(files + 1, files + 7));
        // Of the three requested permissions, INTERNET and CAMERA start with "android.permission."
        // and BILLING does not, which gives the counts 2 and 1.
        assertEquals("2", countOf(activity, R.string.detail_section_android_permissions));
        assertEquals("1", countOf(activity, R.string.detail_section_other_permissions));
        assertEquals("2", countOf(activity, R.string.detail_section_intent_filters));

        // Each toggle flips one section. BILLING stays hidden here because it belongs to the other
        // permissions section, and a second tap hides the entries again.
        toggle(activity, R.string.detail_section_android_permissions);
        assertTrue(texts(activity).containsAll(List.of("android.permission.INTERNET", "android.permission.CAMERA")));
        assertFalse(texts(activity).contains("com.android.vending.BILLING"));
        toggle(activity, R.string.detail_section_android_permissions);
        assertFalse(texts(activity).contains("android.permission.INTERNET"));
        toggle(activity, R.string.detail_section_other_permissions);
        assertTrue(texts(activity).contains("com.android.vending.BILLING"));
        toggle(activity, R.string.detail_section_intent_filters);
        assertTrue(texts(activity).containsAll(List.of("android.intent.action.MAIN", "android.intent.action.VIEW")));
        toggle(activity, R.string.detail_section_intent_filters);
        assertFalse(texts(activity).contains("android.intent.action.MAIN"));
    }

    @Test
    public void runStartsTheLaunchActivity() throws Exception {
        MainActivity activity = openDetails(installSample(PKG, "Sample", true));
        // Run must start the activity registered by installSample, addressed by explicit
        // component.
        tap(activity, R.string.detail_action_run);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(PKG, PKG + ".Main"), started.getComponent());
    }

    @Test
    public void runWithoutLaunchActivityToastsAndEmptyPackageNameLeavesScreenEmpty() throws Exception {
        // With launchable false no activity answers MAIN/LAUNCHER, so Run starts nothing and shows
        // the not-found toast instead.
        MainActivity activity = openDetails(installSample(PKG, "Sample", false));
        tap(activity, R.string.detail_action_run);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.error_package_not_found), ShadowToast.getTextOfLatestToast());

        // Navigates straight to the detail destination with an empty package name, bypassing the
        // list; the Run action must then not be shown at all.
        Bundle args = new Bundle();
        args.putString("EXTRA_PACKAGE_NAME", "");
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.packageDetailFragment, args);
        idle();
        assertFalse(texts(activity).contains(activity.getString(R.string.detail_action_run)));
    }

    @Test
    public void appInfoAndNotificationSettingsOpenTheSystemPages() throws Exception {
        MainActivity activity = openDetails(installSample(PKG, "Sample", true));
        // App info opens the system detail page with a package: URI as data, while the
        // notification page takes the package as an extra.
        tap(activity, R.string.detail_action_app_info);
        Intent appInfo = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", appInfo.getAction());
        assertEquals(Uri.parse("package:" + PKG), appInfo.getData());
        tap(activity, R.string.detail_action_notifications);
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(PKG, notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void playStoreAndOtherVersionsOpenTheStorePages() throws Exception {
        MainActivity activity = openDetails(installSample(PKG, "Sample", true));
        // The store page uses a market: URI. For other versions only the path ending is asserted;
        // the message argument prints the real URL on failure.
        tap(activity, R.string.detail_action_play_store);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + PKG), store.getData());
        tap(activity, R.string.detail_action_other_versions);
        Intent versions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, versions.getAction());
        assertTrue(versions.getDataString(), versions.getDataString().endsWith("/" + PKG + "/versions"));
    }

    @Test
    public void uninstallOpensThePromptAndTheScreenClosesWhenThePackageIsRemoved() throws Exception {
        MainActivity activity = openDetails(installSample(PKG, "Sample", true));
        tap(activity, R.string.detail_action_uninstall);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:" + PKG), uninstall.getData());

        // The system's uninstaller removes the package and tells the apps.
        shadowOf(activity.getPackageManager()).deletePackage(PKG);
        // The removal broadcast names the package in a package: URI, the same form the uninstall
        // intent used.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG)));
        // Passes only once navigation is back on the list and the removed row is gone; waitFor
        // polls for up to about 10 s.
        assertTrue(waitFor(() -> Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId() == R.id.packageListFragment && !texts(activity).contains("Sample")));
    }

    // ---- helpers ----

    /**
     * Installs a package whose install folder holds a real APK (the app's own resources.ap_) as
     * base.apk and a split, with an OBB file; it asks for two android.* permissions and one other.
     */
    static String installSample(String packageName, String label, boolean launchable) throws Exception {
        // Files go under the cache dir in apps/<package>. sourceDir points at base.apk there, so
        // the split written beside it is listed too.
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "apps/" + packageName);
        dir.mkdirs();
        File apk = new File(dir, "base.apk");
        // The source path is relative to the working directory. REPLACE_EXISTING lets repeated
        // installs in one run overwrite the copy.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Ten zero bytes, so the screen must show "10 B".
        Files.write(new File(dir, "split_config.en.apk").toPath(), new byte[10]);
        // The OBB lives under external storage in Android/obb/<package> and is named
        // main.3.<package>.obb, with 100 bytes.
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
        obbDir.mkdirs();
        Files.write(new File(obbDir, "main.3." + packageName + ".obb").toPath(), new byte[100]);

        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.2.3";
        info.setLongVersionCode(123);
        // Millisecond epoch times, checked on screen through their formatted date prefixes.
        info.firstInstallTime = 1_600_000_000_000L;
        info.lastUpdateTime = 1_700_000_000_000L;
        info.requestedPermissions = new String[] {
            "android.permission.INTERNET", "com.android.vending.BILLING", "android.permission.CAMERA"};
        // Flags line up with requestedPermissions by index: only INTERNET is marked granted.
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED, 0, 0};
        info.signatures = new Signature[] {new Signature(CERT)};
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = packageName;
        ai.sourceDir = apk.getPath();
        ai.publicSourceDir = apk.getPath();
        ai.dataDir = "/data/data/" + packageName;
        // nonLocalizedLabel gives the row its label without any string resource.
        ai.nonLocalizedLabel = label;
        ai.targetSdkVersion = 33;
        ai.minSdkVersion = 24;
        ai.enabled = true;
        info.applicationInfo = ai;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Only launchable packages get an activity with a MAIN/LAUNCHER filter, which is what Run
        // starts.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        return label;
    }

    /** Launches the app, opens the Apps tab, taps the row with this label and waits for its details. */
    static MainActivity openDetails(String label) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before launch so the app can read the OBB folder on
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Committed synchronously before the activity is built, so the help prompt never covers
        // the screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("VAR_SHOW_HELP", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The bottom navigation item carries the list destination's id, so clicking it opens the
        // Apps tab.
        activity.findViewById(R.id.packageListFragment).performClick();
        // Rows arrive asynchronously, so wait until a row with the label is attached.
        assertTrue(waitFor(() -> rowOf(activity, label) != null));
        rowOf(activity, label).performClick();
        // "base.apk" in the file list marks the detail load as finished.
        assertTrue(waitFor(() -> texts(activity).contains("base.apk")));
        return activity;
    }

    /**
     * Only children currently attached to the RecyclerView are searched, so rows scrolled out of
     * view are not found; returns null if the list view is absent.
     */
    static View rowOf(MainActivity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(list.getChildAt(i), row);
            if (row.contains(label)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void tap(MainActivity activity, int text) {
        // find returns the first matching TextView in depth-first order, and the click lands on
        // that view itself. Idling afterwards runs the work the click queued.
        find(activity.getWindow().getDecorView(), activity.getString(text)).performClick();
        idle();
    }

    /** Taps a section's header (the row holding its title and count). */
    static void toggle(MainActivity activity, int title) {
        ((View) find(activity.getWindow().getDecorView(), activity.getString(title)).getParent()).performClick();
        // Idle so the section's entries are added or removed before the next texts call.
        idle();
    }

    /** The value shown beside a label on the detail screen. */
    static String valueOf(MainActivity activity, int label) {
        // Assumes the label is one child of a row whose child at index 1 is the value TextView.
        ViewGroup row = (ViewGroup) find(activity.getWindow().getDecorView(), activity.getString(label)).getParent();
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    static String countOf(MainActivity activity, int title) {
        // Section headers share the label row layout: the count sits at child index 1 beside the
        // title.
        ViewGroup header = (ViewGroup) find(activity.getWindow().getDecorView(), activity.getString(title)).getParent();
        return ((TextView) header.getChildAt(1)).getText().toString();
    }

    /**
     * Pre-order depth-first search comparing text content. Unlike collect, it also descends into
     * views that are not visible.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(MainActivity activity) {
        // Texts come out in pre-order, so list order follows layout order, which the Files check
        // relies on.
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // Returning here skips the whole subtree, so collapsed sections and hidden badges drop
        // out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so blank placeholders never shift the indexes used above.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void idle() {
        // Runs the tasks queued on the main looper, including results posted back from background
        // loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's loads run on Rx threads: idle the main looper until the condition holds (10 s at most). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 tries with a 50 ms sleep is about 10 s. On timeout it returns false, so callers wrap
        // it in assertTrue.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static String md5(byte[] bytes) throws Exception {
        // BigInteger(1, …) reads the digest as positive, and %032x pads leading zeros so the
        // result is always 32 hex digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}
