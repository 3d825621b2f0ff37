/*
 * Drives MainActivity's settings screen by finding views by their visible text and clicking them,
 * then checks the default night mode, the intents started, an exported file and a toast. Every UI
 * step is followed by idle(), so work posted to the main looper runs before the next text lookup.
 * setUp and tearDown both call forgetActivities, so each test starts with AppCompat's static
 * activity list empty and the default night mode at follow-system.
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import app.task.export.ApkExportTask;
import com.jalvorix.ps.model.Apk;
import com.jalvorix.ps.model.DataFile;
import com.jalvorix.ps.presentation.MainActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, reached through More -> Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted through the application's shadow before any activity starts, as a user would
        // have granted it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes synchronously, so the value is in place before any activity is built in
        // the test.
        prefs.edit().putBoolean("VAR_SHOW_HELP", false).commit();
        // Called here as well as in tearDown, so leftovers from any earlier test class are cleared
        // too.
        forgetActivities();
    }

    @After
    public void tearDown() throws Exception {
        forgetActivities();
    }

    /**
     * AppCompat's static list of live activities outlasts each Robolectric test, and a night-mode
     * change recreates every activity in it: forget those of other tests (their receivers are gone).
     */
    private static void forgetActivities() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the AppCompat on the classpath has no
        // field of this name, which fails every test in setUp.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // Resetting the static default keeps a Dark choice made in one test out of the assertions
        // of the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * One walk through the screen that shares one activity and the night-mode state: three list
     * preferences, the Notifications row, the task chip's picker, an export and a relaunch.
     */
    @Test
    public void settingsChangeThemeExportFolderPickerAndOpenNotifications() throws Exception {
        ActivityController<MainActivity> controller = openSettings();

        choose(controller, "Theme", "Dark");
        // The mode must change as soon as the entry is picked, before any relaunch.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        choose(controller, "Export location", "Documents");
        choose(controller, "File picker", "System picker");

        clickText(root(controller), "Notifications");
        Intent notifications = shadowOf(app).getNextStartedActivity();
        // The Notifications row must start the system's per-app notification page and name this
        // package in the extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // The task chip now opens the system picker.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        controller.get().findViewById(R.id.taskFragment).performClick();
        idle();
        clickText(root(controller), "Install APK");
        Intent picker = null;
        // Polls for up to 10 seconds, 20 ms a round, draining the main looper each time, and stops
        // at the first intent seen. The activity's shadow is read, so the picker must be started
        // through the activity, not the application.
        for (long end = System.currentTimeMillis() + 10000; picker == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
            picker = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull("no picker started", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // The next export lands in Documents (with room for it on the storage).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        // The storage registered above has 100,000 blocks of 4,096 bytes, or 409,600,000 bytes.
        // The build's resources.ap_ is copied in as base.apk, so it must exist under target/ and
        // the test must run from the project directory.
        File source = new File(app.getCacheDir(), "base.apk");
        java.nio.file.Files.copy(new File("target/resources.ap_").toPath(), source.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The Apk's directory is the cache folder holding base.apk, and its size is that file's
        // length.
        Apk apk = new Apk(app.getPackageName(), "PS", "1.0", 1, 29, 21, 1000, null, source.getParent(), null,
                source.length(), 0L, 0L, false, true, "");
        new ApkExportTask(app, apk, Collections.singletonList(
                new DataFile("TYPE_APK", "base.apk", source.getPath(), source.length(), true))).execute();
        // The file name joins the label and version passed above: "PS" and "1.0" give PS_1.0.apk
        // in the Documents folder chosen earlier.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "PS_1.0.apk").isFile());

        // The theme is kept at the next launch.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Resetting first means the assertion below can only pass if the new launch reads the
        // saved Dark choice back.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void launchMapsLightAndSystemThemeValues() {
        // The theme is stored as a string: "1" must give MODE_NIGHT_NO at launch and "0" must give
        // follow-system.
        prefs.edit().putString("KEY_THEME", "1").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().putString("KEY_THEME", "0").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void notificationsWithoutSettingsPageShowsToast() {
        ActivityController<MainActivity> controller = openSettings();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, and the app must answer with its error toast.
        shadowOf(app).checkActivities(true);
        clickText(root(controller), "Notifications");
        idle();
        assertEquals(app.getString(R.string.error_activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens Settings through the More tab, idling after each click so the new screen is in the
     * window before the next text lookup.
     */
    private ActivityController<MainActivity> openSettings() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.moreFragment).performClick();
        idle();
        clickText(root(controller), "Settings");
        idle();
        return controller;
    }

    /** Taps a list preference and picks an entry in its dialog. */
    private void choose(ActivityController<MainActivity> controller, String title, String entry) {
        clickText(root(controller), title);
        idle();
        // The entries are in the dialog's own window, so they are searched from its decor view,
        // not the activity's.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
        idle();
        // Once the dialog closes, the chosen entry's text must be visible on the settings screen
        // itself.
        assertNotNull(entry, findText(root(controller), entry));
    }

    private static View root(ActivityController<? extends Activity> controller) {
        return controller.get().getWindow().getDecorView();
    }

    /**
     * Runs the tasks on the main looper that are due now; delayed tasks that are not yet due stay
     * queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, in child order, for the first visible TextView whose text equals the
     * given one. A view that is not VISIBLE hides its whole subtree, and null means no match.
     */
    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view that shows the text: its clickable ancestor, or its row in a list. */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        // Climbs from the text to its first clickable ancestor, stopping earlier at a direct child
        // of a list.
        while (!view.isClickable() && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        // A list row is clicked through the list's item-click path, with its adapter position and
        // id, not through performClick on the row.
        if (view.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }
}
