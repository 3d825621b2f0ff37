/*
 * Walks the More tab in a single test. It launches MainActivity with help turned off and opens
 * how-to-use from the home toolbar menu. It then switches to More and taps each row by its label,
 * checking either the navigation destination or the Intent that was started. Finally it returns
 * from the about screen with the toolbar's up button. After each in-app destination it pops the
 * back stack, so the More rows are on screen for the next tap.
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
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.jalvorix.ps.presentation.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The More tab's six rows, the about screen and the task menu's how-to-use. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Test
    public void moreRowsOpenTheirTargetsAndTaskMenuShowsHowToUse() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With help off, the launch shows no dialog, so the dialog checked below can only come
        // from the menu.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("VAR_SHOW_HELP", false).commit();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);

        // Home: the task toolbar's how-to-use opens the help dialog.
        Toolbar taskToolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item as if it were selected, without opening the
        // overflow menu.
        taskToolbar.getMenu().performIdentifierAction(R.id.menu_item_how_to_use, 0);
        idle();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertNotNull(findText(help.getWindow().getDecorView(), app.getString(R.string.how_to_use_text)));
        // Closed before switching tabs, so it does not sit over the screens that follow.
        help.dismiss();

        // The bottom navigation item shares the More destination's id.
        activity.findViewById(R.id.moreFragment).performClick();
        idle();
        assertEquals(R.id.moreFragment, nav.getCurrentDestination().getId());

        tapRow(activity, R.string.more_item_settings);
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        // Popping returns to More, so the next row's label is on screen again.
        nav.popBackStack();
        idle();

        tapRow(activity, R.string.more_item_go_pro);
        assertEquals(R.id.purchaseFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();

        tapRow(activity, R.string.more_item_email);
        // The email row starts a chooser that wraps the actual email intent.
        // getNextStartedActivity consumes each started intent, so later calls see the next one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped email intent is carried in the chooser's EXTRA_INTENT extra.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(app.getString(R.string.more_item_email_me_title), email.getStringExtra(Intent.EXTRA_SUBJECT));

        tapRow(activity, R.string.more_item_rate);
        // Rating opens a VIEW intent on the app's store listing.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.jalvorix.ps", rate.getDataString());

        tapRow(activity, R.string.more_item_open_source_licenses);
        Intent licences = shadowOf(activity).getNextStartedActivity();
        // The licences row opens the oss-licenses library's menu activity.
        assertEquals(OssLicensesMenuActivity.class.getName(), licences.getComponent().getClassName());

        tapRow(activity, R.string.more_item_about);
        assertEquals(R.id.aboutFragment, nav.getCurrentDestination().getId());
        assertNotNull(findText(activity.getWindow().getDecorView(), "Version 1.7.00"));
        Toolbar aboutToolbar = activity.findViewById(R.id.toolbar);
        // The up button is found as the toolbar's first ImageButton child, and clicking it returns
        // to More.
        aboutToolbar.getChildAt(indexOfNavigationButton(aboutToolbar)).performClick();
        idle();
        assertEquals(R.id.moreFragment, nav.getCurrentDestination().getId());
    }

    /**
     * The label's parent is the clickable row, so the parent is clicked. The assertion message is
     * the label text.
     */
    private static void tapRow(Activity activity, int textId) {
        TextView label = findText(activity.getWindow().getDecorView(), activity.getString(textId));
        assertNotNull(activity.getString(textId), label);
        ((View) label.getParent()).performClick();
        idle();
    }

    /**
     * Returns the index of the first ImageButton child and fails with an AssertionError when there
     * is none.
     */
    private static int indexOfNavigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return i;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Depth-first search that returns the first TextView whose text matches. Unlike the
     * InstallPackageTest version, it does not check visibility.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
