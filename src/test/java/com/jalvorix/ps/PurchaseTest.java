/*
 * Runs MainActivity's billing flow. It opens the purchase screen from the toolbar, lets a tapped
 * tier's flow end as cancelled, then records a purchase on BillingClient and waits for the premium
 * preference, the history row and the premium dialog. Confirming the dialog recreates the
 * activity, and the pro state is checked there: no ad, the pro title, no purchases menu item.
 * BillingManager's LiveData and BillingClient's history are static, so @Before clears pending
 * posts by reflection and @After empties the history and resets the values. This file's waitFor
 * fails the test on timeout instead of returning false.
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.jalvorix.ps.presentation.MainActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The purchase screen and billing flow, then the premium state after a purchase. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * The tier this test taps; the other two tiers are only checked for presence.
     */
    private static final String SKU = "purchase.pro.25pct";

    @Test
    public void cancelledFlowStaysUnpaidThenRecordedPurchaseTurnsOnPremium() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("VAR_SHOW_HELP", false).commit();
        BillingManager.initialized.setValue(false); // process-wide: wait for this launch's own billing start
        // setup() takes the activity to the resumed state, which starts billing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = controller.get();
        waitFor(() -> Boolean.TRUE.equals(BillingManager.initialized.getValue()));
        // While unpaid, the ad holder contains exactly one view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adHolder)).getChildCount());

        // The task toolbar's "my purchases" opens the purchase screen: three tiers, no history.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.menu_item_my_purchases).isVisible());
        // Performs the menu item's action as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.menu_item_my_purchases, 0);
        View root = activity.getWindow().getDecorView();
        // The tier list loads asynchronously; its last tier appearing marks the list as shown.
        waitFor(() -> findText(root, "purchase.pro.100pct") != null);
        assertNotNull(findText(root, "purchase.pro.50pct"));
        RecyclerView history = activity.findViewById(R.id.recyclerView);
        assertEquals(0, history.getAdapter().getItemCount());

        // A tap on a tier starts the billing flow; the user cancels it and nothing is recorded.
        ((View) findText(root, SKU).getParent().getParent()).performClick();
        // The cancellation is visible only as a log line, which ShadowLog captures.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("user canceled")));
        assertFalse(prefs.getBoolean("VAR_IS_PREMIUM", false));
        assertEquals(0, history.getAdapter().getItemCount());

        // A recorded purchase is consumed, the history re-queried and premium turns on.
        BillingClient.recordPurchase(SKU, 1_600_000_000_000L);
        // Both must hold: premium saved and exactly one history entry after the re-query.
        waitFor(() -> prefs.getBoolean("VAR_IS_PREMIUM", false) && history.getAdapter().getItemCount() == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), app.getString(R.string.premium_dialog_title)));

        // OK recreates the activity: no ad, the pro title, no "my purchases".
        dialog.findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
        idle();
        // After recreation the controller hands back the new activity instance.
        Activity recreated = controller.get();
        assertNotSame(activity, recreated);
        // Pops back to the task screen (false keeps it on the stack) so its title and toolbar can
        // be checked.
        Navigation.findNavController(recreated, R.id.nav_host_fragment).popBackStack(R.id.taskFragment, false);
        idle();
        assertEquals(0, ((ViewGroup) recreated.findViewById(R.id.adHolder)).getChildCount());
        assertEquals(app.getString(R.string.app_name_pro), ((TextView) recreated.findViewById(R.id.title)).getText().toString());
        Toolbar proToolbar = recreated.findViewById(R.id.toolbar);
        assertFalse(proToolbar.getMenu().findItem(R.id.menu_item_my_purchases).isVisible());
    }

    /**
     * BillingManager's LiveData are process-wide: a value posted at the end of an earlier test, whose
     * main looper was reset before it ran, would hold back every later post.
     */
    @Before
    public void releaseBillingPosts() throws Exception {
        // LiveData.postValue schedules a main-thread dispatch only while mPendingData equals
        // NOT_SET. Resetting it lets the next post go through again.
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        for (LiveData<?> data : List.of(BillingManager.initialized, BillingManager.purchasesAvailable,
                BillingManager.skuItemList, BillingManager.purchases)) {
            // NOT_SET is static, hence get(null).
            pending.set(data, notSet.get(null));
        }
    }

    /** The stand-in's history and BillingManager are process-wide: leave them unpaid for other tests. */
    @After
    @SuppressWarnings("unchecked")
    public void clearPurchases() throws Exception {
        // The static purchase history is emptied so later tests start unpaid.
        Field field = BillingClient.class.getDeclaredField("history");
        field.setAccessible(true);
        ((List<Object>) field.get(null)).clear();
        BillingManager.purchasesAvailable.setValue(false);
        BillingManager.purchases.setValue(new ArrayList<>());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10 s. Each round idles the looper and sleeps 20 ms, and a final idle flushes
        // work queued after the condition became true.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /**
     * Same pre-order text search as in the detail tests, and it also descends into views that are
     * not visible.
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
