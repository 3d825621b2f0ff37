/*
 * Drives installs end to end under Robolectric. Each test picks or opens a package file through
 * MainActivity and waits until the app has written entries into a PackageInstaller session and
 * committed it. The test then plays the system's part by sending a status Intent through the
 * IntentSender captured at commit. RecordingSession keeps the written names and the commit
 * receivers in static lists, which setUp clears so each test sees only its own session. Assertions
 * read the history row text, posted notifications and extracted files, and waitFor keeps idling
 * the main looper while the app works on other threads.
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import app.task.PackageTaskProcessor;
import com.jalvorix.ps.presentation.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The installer side: a package file goes into a PackageInstaller session,
 * the system's answer comes back to PackageInstallReceiver, and the history row and the
 * notification show the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstallPackageTest.RecordingSession.class)
public class InstallPackageTest {
    /**
     * The Robolectric application, used for preferences, permissions and system services, and as
     * the context that sends session status.
     */
    private Application app;
    /**
     * Copy of the build's resource APK on external storage under the name app.apk. The chooser
     * tests list it, and the bundle test packs its bytes as every split.
     */
    private File apk;

    /** Robolectric's session, which also keeps the names written into it and its status receiver. */
    @Implements(PackageInstaller.Session.class)
    public static class RecordingSession extends ShadowPackageInstaller.ShadowSession {
        /**
         * Entry names passed to openWrite, in call order. The list is static because Robolectric
         * creates shadow instances itself, so tests can only reach them through the class.
         */
        static final List<String> WRITES = new ArrayList<>();
        /**
         * Status receivers passed to commit. answer always sends through the first entry, so each
         * test expects exactly one commit.
         */
        static final List<IntentSender> COMMITS = new ArrayList<>();

        @Implementation
        @Override
        protected OutputStream openWrite(String name, long offsetBytes, long lengthBytes) throws IOException {
            // Record the name, then delegate, so the session still receives the bytes the app
            // writes.
            WRITES.add(name);
            return super.openWrite(name, offsetBytes, lengthBytes);
        }

        @Implementation
        @Override
        protected void commit(IntentSender statusReceiver) {
            // Kept so answer can deliver a status the way the system would. The super call keeps
            // Robolectric's own commit handling.
            COMMITS.add(statusReceiver);
            super.commit(statusReceiver);
        }
    }

    /**
     * Runs before each test: it resets static state, grants storage access, allows install
     * requests, disables the help dialog and puts a fresh app.apk in place.
     */
    @Before
    public void setUp() throws IOException {
        // Tasks left over from an earlier test would answer to the same session ids.
        PackageTaskProcessor.pendingTasks.clear();
        // Both lists are static and outlive a test. Without clearing, checks such as
        // COMMITS.size() == 1 would also count sessions from earlier tests.
        RecordingSession.WRITES.clear();
        RecordingSession.COMMITS.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Makes PackageManager report that this app may request package installs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Keeps the first-launch help dialog away, so the latest dialog that dialogView inspects
        // is the chooser or the warning.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("VAR_SHOW_HELP", false).commit();
        // A real APK made by the build (com.jalvorix.ps), as a user would have downloaded it.
        apk = new File(Environment.getExternalStorageDirectory(), "app.apk");
        // REPLACE_EXISTING lets the copy overwrite app.apk when it already exists, instead of
        // failing.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Finished tasks still notify on background threads: let them end inside this test. */
    @After
    public void waitForTasks() throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about 5 seconds. When time runs out it
        // returns quietly rather than failing the test.
        for (int i = 0; i < 250 && !PackageTaskProcessor.pendingTasks.isEmpty(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void installApkFromChip() throws Exception {
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // KEY_FILE_PICKER is unset here, so the tap opens a dialog that lists files.
        // cancelledSessionFailsTheRow sets it to "1" to get the system picker instead.
        findText(activity.getWindow().getDecorView(), "Install APK").performClick();
        waitFor(() -> findTextOrNull(dialogView(), "app.apk") != null);
        ((View) findText(dialogView(), "app.apk").getParent()).performClick();
        waitFor(() -> RecordingSession.COMMITS.size() == 1);
        // A plain APK is written as a single entry named base.apk.
        assertEquals(List.of("base.apk"), RecordingSession.WRITES);

        // Success carries the installed package name and no confirmation intent.
        answer(PackageInstaller.STATUS_SUCCESS, "com.jalvorix.ps", null);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits for both the history row text and at least one posted notification, since they may
        // be updated at different moments.
        waitFor(() -> findTextOrNull(activity.getWindow().getDecorView(), "Installed") != null
                && !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // The result message is read from the notification's big-text extra.
        assertEquals("Installed. Tap to open.",
                notifications.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertNotNull(notifications.get(0).contentIntent);
        Thread.sleep(500); // the installed and the completed updates both see the end: one notification
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void installBundleWithObbFromViewIntent() throws Exception {
        // A bundle with two splits plus an OBB entry, opened through ACTION_VIEW with no taps.
        File bundle = new File(Environment.getExternalStorageDirectory(), "game.apks");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundle))) {
            // Both splits carry the same APK bytes; only their entry names are checked.
            for (String name : new String[] {"base.apk", "split_config.xhdpi.apk"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(Files.readAllBytes(apk.toPath()));
            }
            // The OBB sits under Android/obb/<package>/ inside the zip. After success the test
            // expects it at the same relative path on external storage.
            zip.putNextEntry(new ZipEntry("Android/obb/com.jalvorix.ps/main.1.com.jalvorix.ps.obb"));
            zip.write("game data".getBytes());
        }
        // setClass points the VIEW intent at MainActivity, and the activity starts the install
        // from its launch intent.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(bundle)).setClass(app, MainActivity.class);
        Activity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        waitFor(() -> RecordingSession.COMMITS.size() == 1);
        // Splits are written in zip order, and the OBB entry is not written into the session.
        assertEquals(List.of("base.apk", "split_config.xhdpi.apk"), RecordingSession.WRITES);

        answer(PackageInstaller.STATUS_SUCCESS, "com.jalvorix.ps", null);
        waitFor(() -> findTextOrNull(activity.getWindow().getDecorView(), "Installed") != null);
        File obb = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/com.jalvorix.ps/main.1.com.jalvorix.ps.obb");
        assertEquals("game data", new String(Files.readAllBytes(obb.toPath())));
    }

    @Test
    public void cancelledSessionFailsTheRow() throws Exception {
        // The system picker (KEY_FILE_PICKER "1") gives a file whose name has no suffix.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_FILE_PICKER", "1").commit();
        // The file name has no suffix, the way the system picker can return it.
        File download = new File(Environment.getExternalStorageDirectory(), "download");
        Files.copy(apk.toPath(), download.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        findText(activity.getWindow().getDecorView(), "Install APK").performClick();
        // peek waits without consuming the intent; the following get then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Plays the picker's reply, returning the file's Uri as the result data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(download)));
        waitFor(() -> RecordingSession.COMMITS.size() == 1);
        // The file is still recognised and installed as base.apk even though its name lacks a
        // suffix.
        assertEquals(List.of("base.apk"), RecordingSession.WRITES);

        // The system asks the user first: the receiver starts its confirmation screen.
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // Pending user action carries the confirmation intent in EXTRA_INTENT, as the system sends
        // it.
        answer(PackageInstaller.STATUS_PENDING_USER_ACTION, null, confirm);
        // The app starts that intent from the application context, so the application's shadow
        // records it.
        assertEquals(confirm.getAction(), shadowOf(app).getNextStartedActivity().getAction());
        // While the user has not answered, the row shows Processing.
        waitFor(() -> findTextOrNull(activity.getWindow().getDecorView(), "Processing") != null);

        // STATUS_FAILURE_ABORTED is the status given when the confirmation is declined.
        answer(PackageInstaller.STATUS_FAILURE_ABORTED, null, null);
        waitFor(() -> findTextOrNull(activity.getWindow().getDecorView(), "Install failed") != null);
        // findText fails the test if the Cancelled detail is missing from the row.
        findText(activity.getWindow().getDecorView(), "Cancelled");
        // A cancelled install posts no notification.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void filesThatAreNoPackageFailWithoutSession() throws Exception {
        // A text file with an .apk name, which is not a zip archive.
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.apk");
        Files.write(broken.toPath(), "not a zip".getBytes());
        // A valid zip that contains no APK entry.
        File noApks = new File(Environment.getExternalStorageDirectory(), "notes.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(noApks))) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write("hello".getBytes());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(broken)).setClass(app, MainActivity.class)).setup();
        // The second file reaches the running activity through onNewIntent rather than a fresh
        // launch.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(noApks)));
        View screen = controller.get().getWindow().getDecorView();
        // Each rejected file gets its own row, so both counts are 2.
        waitFor(() -> countTexts(screen, "Invalid package") == 2);
        assertEquals(2, countTexts(screen, "Install failed"));
        // Neither file got as far as creating an installer session.
        assertTrue(app.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
    }

    @Test
    public void miuiWarningBeforeChooser() throws Exception {
        // The system property and the incremental build string mark the device as one for which
        // the app shows an optimization warning before the chooser.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        ShadowBuild.setVersionIncremental("V12.0.1.0.QJAMIXM");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Opening developer options ends the request; the chooser does not open.
        findText(activity.getWindow().getDecorView(), "Install APK").performClick();
        waitFor(() -> findTextOrNull(dialogView(), "Turn off MIUI optimization") != null);
        findText(dialogView(), "Open developer options").performClick();
        idle();
        // The warning's button starts the developer-settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS,
                shadowOf(app).getNextStartedActivity().getAction());
        // Cancelling the warning goes on to the chooser.
        findText(activity.getWindow().getDecorView(), "Install APK").performClick();
        waitFor(() -> findTextOrNull(dialogView(), "Turn off MIUI optimization") != null);
        // cancel() runs the dialog's cancel path, unlike dismiss(); here that path leads on to the
        // chooser.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(() -> findTextOrNull(dialogView(), "app.apk") != null);
    }

    /** Sends the session's status as the system does: through the app's own PendingIntent. */
    private void answer(int status, String packageName, Intent confirm) throws Exception {
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        List<PackageInstaller.SessionInfo> sessions = installer.getAllSessions();
        // Uses the last session from getAllSessions. Each test creates only one, so this is the
        // session just committed.
        Intent result = new Intent()
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, sessions.get(sessions.size() - 1).getSessionId())
                .putExtra(PackageInstaller.EXTRA_STATUS, status);
        if (packageName != null) {
            result.putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, packageName);
        }
        if (confirm != null) {
            result.putExtra(Intent.EXTRA_INTENT, confirm);
        }
        // The result acts as a fill-in intent: its extras are merged into the app's own
        // PendingIntent before delivery. The idle that follows lets the receiver run.
        RecordingSession.COMMITS.get(0).sendIntent(app, 0, result, null, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 20 seconds, idling the main looper before each check so that posted UI work
     * runs. A timeout fails through assertTrue with the message "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /**
     * Returns null when no dialog exists or the latest one is closed, so findTextOrNull yields
     * null and waitFor keeps polling.
     */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    private static TextView findText(View root, String text) {
        TextView view = findTextOrNull(root, text);
        assertNotNull("no view with text " + text, view);
        return view;
    }

    /**
     * Counts every matching TextView in the tree, hidden ones included, unlike findTextOrNull.
     */
    private static int countTexts(View view, String text) {
        int count = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countTexts(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return count;
    }

    private static TextView findTextOrNull(View view, String text) {
        // Hidden or gone subtrees are skipped, so text on views that are not visible never
        // matches.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares by characters, so styled CharSequence text still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findTextOrNull(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
