/*
 * Checks when the Play rating prompt starts, based on the stored launch count and screen-change
 * count. launch seeds how many launches came before, then builds MainActivity. changeScreens taps
 * bottom navigation tabs in turn and asserts the stored counter grows by exactly one per tap. A
 * prompt shows up as a started PlayCoreDialogWrapperActivity intent plus a logged event.
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.jalvorix.ps.presentation.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** After five launches, every eighth screen change asks Play for the in-app review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    /**
     * Cycle order for taps; consecutive entries differ, so every tap changes the destination.
     */
    private static final int[] TABS = {R.id.packageListFragment, R.id.moreFragment, R.id.taskFragment};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Help is turned off so its prompt does not interfere with the taps.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("VAR_SHOW_HELP", false).commit();
    }

    @Test
    public void eighthScreenStartsReviewFlowAfterFiveLaunches() {
        // Home counts as screen 1, so six taps reach screen 7 with no prompt yet.
        Activity activity = launch(4); // this launch is the fifth; home is screen 1
        changeScreens(activity, 6);
        assertNull("7th screen", shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("EVENT_ETC_IN_APP_REVIEW")));

        // The seventh tap makes screen 8, which must start the Play dialog activity with its
        // result receiver.
        changeScreens(activity, 1);
        Intent review = shadowOf(app).getNextStartedActivity();
        assertNotNull("8th screen", review);
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getParcelableExtra("result_receiver"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("EVENT_ETC_IN_APP_REVIEW")));

        // Screen 9 starts nothing.
        changeScreens(activity, 1);
        assertNull("9th screen", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fourLaunchesNeverAskForReview() {
        // Three earlier launches make this the fourth. Fifteen taps reach screen 16, passing
        // screens 8 and 16, and still nothing is asked.
        Activity activity = launch(3);
        changeScreens(activity, 15);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Activity launch(int earlierLaunches) {
        // Committed synchronously so the activity reads this count when it starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("VAR_LAUNCH_COUNT", earlierLaunches).commit();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the bottom navigation Apps, More, Home, ... in turn, one screen change a tap. */
    private static void changeScreens(Activity activity, int count) {
        // done includes the home screen, so it is at least 1 here. Index (done - 1 + i) % 3 with
        // done = 1 starts at Apps, then More, then Home; with done = 7 it is 6 % 3 = 0, Apps
        // again.
        int done = PreferenceManager.getDefaultSharedPreferences(activity).getInt("VAR_SCREEN_CHANGE_COUNT", 0);
        for (int i = 0; i < count; i++) {
            activity.findViewById(TABS[(done - 1 + i) % TABS.length]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each tap must have counted as exactly one screen change.
        assertEquals(done + count, PreferenceManager.getDefaultSharedPreferences(activity).getInt("VAR_SCREEN_CHANGE_COUNT", 0));
    }
}
