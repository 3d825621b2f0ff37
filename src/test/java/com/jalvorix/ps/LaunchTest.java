/*
 * Checks MainActivity's launch-time behaviour under Robolectric: a first launch, a second launch,
 * a denied storage permission and a return to the foreground. Each test builds the activity
 * through launch or an ActivityController and idles the main looper. It then reads views, dialogs,
 * toasts, the launch counter in default preferences, or the notifications that have been posted.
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
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.app.NotificationCompat;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvorix.ps.presentation.MainActivity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's default preferences, which hold VAR_LAUNCH_COUNT. Robolectric resets application
     * state between tests, so the count starts at zero in each test.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Creates, starts and resumes the activity, then idles so work posted during startup, such as
     * dialogs, has run.
     */
    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstLaunchShowsHomeHelpAndBannerAndLogsTheLaunch() throws InterruptedException {
        List<String> logs = new CopyOnWriteArrayList<>();
        // Collects every logged message. A CopyOnWriteArrayList is used because logging may come
        // from background threads while the test streams over the list.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(message);
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();

        BottomNavigationView bottom = activity.findViewById(R.id.bottomNavigation);
        // The bottom navigation has three tabs, and the home destination is the task screen.
        assertEquals(3, bottom.getMenu().size());
        assertEquals(R.id.taskFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // With no stored preference, the first launch shows the help dialog.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The counter goes up by one per launch, so it is 1 after the first.
        assertEquals(1, prefs.getInt("VAR_LAUNCH_COUNT", 0));
        ViewGroup adHolder = activity.findViewById(R.id.adHolder);
        // The banner holder's first child is a TextView reading "Ad".
        assertEquals("Ad", ((TextView) adHolder.getChildAt(0)).getText().toString());
        assertFalse(activity.isFinishing());
        // The launch event is logged asynchronously, so the loop polls for up to 100 × 20 ms,
        // about 2 seconds, idling each time.
        for (int i = 0; i < 100 && logs.stream().noneMatch(m -> m.contains("EVENT_ACTIVITY_LAUNCH")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logs.stream().anyMatch(m -> m.startsWith("logEvent EVENT_ACTIVITY_LAUNCH")));
    }

    @Test
    public void secondLaunchShowsNoHelp() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch().finish();
        // Clears recorded dialogs, so getLatestDialog below can only see one shown by the second
        // launch.
        ShadowDialog.reset();

        launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, prefs.getInt("VAR_LAUNCH_COUNT", 0));
    }

    @Test
    public void deniedStoragePermissionShowsTheErrorAndCloses() {
        // No permission is granted in this test, so the activity requests storage access at
        // startup.
        MainActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);

        // Feeds a denial back to the activity directly, as the permission dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // A denial shows the generic error toast and finishes the activity.
        assertEquals(app.getString(R.string.error_operation_content), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeCancelsTheAppsNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pauses first, so the notification below is posted while the activity is not resumed;
        // resuming is the step under test.
        controller.pause();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any app notification will do; id 7 and the channel id only need to be valid for the
        // builder.
        manager.notify(7, new NotificationCompat.Builder(app, "CHANNEL_ID_NORMAL").setSmallIcon(R.mipmap.ic_launcher).build());
        assertEquals(1, shadowOf(manager).size());

        controller.resume();

        // Resuming cancels the app's notifications, leaving none.
        assertEquals(0, shadowOf(manager).size());
    }
}
