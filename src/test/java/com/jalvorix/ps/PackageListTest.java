/*
 * Drives the Apps list through ListScreen, which installs packages, opens the list fragment, reads
 * row bindings and asserts the shown labels. The first test covers row sizes and badges,
 * case-insensitive search, and navigation to a package's detail and back. The second checks that
 * removal and replacement broadcasts update the rows at once. It also checks that a package
 * installed with no broadcast shows up only after the refresh chip is tapped.
 */
package com.jalvorix.ps;

import static com.jalvorix.ps.ListScreen.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.binding.PackageItemBindingImpl;
import app.ui.binding.PackageListBindingImpl;
import com.jalvorix.ps.presentation.detail.PackageDetailFragment;
import com.jalvorix.ps.presentation.list.PackageListFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Apps tab lists, searches and opens installed apps, and follows package changes. */
@RunWith(RobolectricTestRunner.class)
public class PackageListTest {

    @Test
    public void browseSearchAndOpenDetail() throws Exception {
        ListScreen screen = new ListScreen();
        // Of the three rows, the assertions below expect only Beta to show the system badge and
        // only Gamma the disabled badge.
        screen.install("com.example.alpha", "Alpha Notes", 3000, 1, 1, false, true, "com.android.vending");
        screen.install("com.example.beta", "Beta Clock", 5000, 1, 1, true, true, "");
        screen.install("com.example.gamma", "Gamma Tools", 7000, 1, 1, false, false, "");
        PackageListFragment list = screen.open();
        screen.assertLabels(list, "Alpha Notes", "Beta Clock", "Gamma Tools");
        List<PackageItemBindingImpl> rows = screen.rows(list);
        // The expected size comes from the platform formatter, so locale and unit rounding match
        // the row.
        assertEquals(Formatter.formatShortFileSize(screen.app, 3000), rows.get(0).sizeText.getText().toString());
        assertFalse(visible(rows.get(0).systemLabel) || visible(rows.get(0).disabledLabel));
        assertTrue(visible(rows.get(1).systemLabel) && !visible(rows.get(1).disabledLabel));
        assertTrue(visible(rows.get(2).disabledLabel) && !visible(rows.get(2).systemLabel));

        // "clo" matches "Beta Clock" even though the label has a capital C, so the filter ignores
        // case.
        list.binding.searchEdit.setText("clo");
        screen.assertLabels(list, "Beta Clock");
        // With no match the list is empty and the RecyclerView holds no child views.
        list.binding.searchEdit.setText("nothing like it");
        screen.assertLabels(list);
        assertEquals(0, list.binding.recyclerView.getChildCount());
        // Clearing the query restores all three rows.
        list.binding.searchEdit.setText("");
        screen.assertLabels(list, "Alpha Notes", "Beta Clock", "Gamma Tools");

        // The third row is Gamma; its package name must arrive as the EXTRA_PACKAGE_NAME argument
        // of the detail fragment.
        screen.rows(list).get(2).root.performClick();
        ListScreen.idle();
        assertTrue(screen.current() instanceof PackageDetailFragment);
        assertEquals("com.example.gamma", screen.current().requireArguments().getString("EXTRA_PACKAGE_NAME"));
        assertEquals(R.id.packageDetailFragment,
                NavHostFragment.findNavController(screen.current()).getCurrentDestination().getId());
        // Back must pop the detail destination and show the list again.
        screen.controller.get().onBackPressed();
        ListScreen.idle();
        assertTrue(screen.current() instanceof PackageListFragment);
    }

    @Test
    public void packageBroadcastAndRefreshChipKeepRowsCurrent() throws Exception {
        ListScreen screen = new ListScreen();
        screen.install("com.example.alpha", "Alpha Notes", 3000, 1, 1, false, true, "");
        screen.install("com.example.beta", "Beta Clock", 5000, 1, 1, false, true, "");
        PackageListFragment list = screen.open();
        screen.assertLabels(list, "Alpha Notes", "Beta Clock");

        // The package is deleted first, so the list reload that follows the broadcast no longer
        // finds it.
        shadowOf(screen.app.getPackageManager()).deletePackage("com.example.alpha");
        screen.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha")));
        screen.assertLabels(list, "Beta Clock");
        // Same package name with a new label: after the replace broadcast only one Beta row
        // remains, now showing the new label.
        screen.install("com.example.beta", "Beta Clock 2", 5000, 1, 2, false, true, "");
        screen.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.beta")));
        screen.assertLabels(list, "Beta Clock 2");

        // Installed without a broadcast: only the refresh chip brings it in.
        screen.install("com.example.delta", "Delta Maps", 1000, 1, 1, false, true, "");
        ((PackageListBindingImpl) list.binding).chip.performClick();
        screen.assertLabels(list, "Beta Clock 2", "Delta Maps");
    }
}
