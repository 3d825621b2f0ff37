/*
 * Checks the filter sheet opened from the package list's menu button. Each sort chip orders the
 * list one way on the first tap and reverses it on the second, and each filter chip narrows the
 * list while keeping the sort. The choices must survive closing and reopening the sheet. A second
 * test recreates the activity with the sheet open and checks that the list can be used again.
 * ListScreen installs the packages and reads the labels shown, and every tap is followed by
 * idle().
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import app.activity.filter.FilterBottomSheetFragment;
import app.ui.binding.ChipsBinding;
import com.google.android.material.chip.Chip;
import com.jalvorix.ps.presentation.list.PackageListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The list's menu button opens the filter sheet, whose chips sort and filter the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SortFilterTest {

    @Test
    public void sortAndFilterThroughTheSheet() throws Exception {
        ListScreen screen = new ListScreen();
        // name, size, installed, updated, system, enabled, installer
        screen.install("com.example.alpha", "Alpha", 4000, 100, 400, false, true, "com.android.vending");
        screen.install("com.example.bravo", "Bravo", 1000, 300, 200, true, true, "");
        screen.install("com.example.charlie", "Charlie", 3000, 200, 100, false, true, "com.other.store");
        screen.install("com.example.delta", "Delta", 2000, 400, 300, false, true, "com.android.vending");
        PackageListFragment list = screen.open();
        // With no choice made, the list is in name order.
        screen.assertLabels(list, "Alpha", "Bravo", "Charlie", "Delta");

        ChipsBinding sheet = openSheet(list);
        // sort2 follows the first number: 1000, 2000, 3000, 4000 ascending under the downward
        // arrow, and the second tap reverses that order under the upward arrow.
        tap(sheet.sort2);
        screen.assertLabels(list, "Bravo", "Delta", "Charlie", "Alpha");
        assertArrow(sheet.sort2, R.drawable.ic_baseline_arrow_downward_24);
        tap(sheet.sort2);
        screen.assertLabels(list, "Alpha", "Charlie", "Delta", "Bravo");
        assertArrow(sheet.sort2, R.drawable.ic_baseline_arrow_upward_24);
        // sort3 follows the third number, from 100 for Charlie to 400 for Alpha. sort4 follows the
        // second number, from 100 for Alpha to 400 for Delta. sort1 orders by name.
        tap(sheet.sort3);
        screen.assertLabels(list, "Charlie", "Bravo", "Delta", "Alpha");
        tap(sheet.sort3);
        screen.assertLabels(list, "Alpha", "Delta", "Bravo", "Charlie");
        tap(sheet.sort4);
        screen.assertLabels(list, "Alpha", "Charlie", "Bravo", "Delta");
        tap(sheet.sort4);
        screen.assertLabels(list, "Delta", "Bravo", "Charlie", "Alpha");
        tap(sheet.sort1);
        screen.assertLabels(list, "Alpha", "Bravo", "Charlie", "Delta");
        tap(sheet.sort1);
        screen.assertLabels(list, "Delta", "Charlie", "Bravo", "Alpha");

        // filterBy3 keeps only Bravo, the only entry whose first flag is true. filterBy2 keeps the
        // other three, still in the descending name order left by the last sort1 tap.
        tap(sheet.filterBy3);
        screen.assertLabels(list, "Bravo");
        tap(sheet.filterBy2);
        screen.assertLabels(list, "Delta", "Charlie", "Alpha");
        // Charlie is the only entry whose installer is neither empty nor com.android.vending.
        tap(sheet.filterBy4);
        screen.assertLabels(list, "Charlie");
        tap(sheet.filterBy1);
        screen.assertLabels(list, "Delta", "Charlie", "Bravo", "Alpha");
        // Leaves filterBy3 chosen, so the reopened sheet below must show it together with sort1's
        // upward arrow.
        tap(sheet.filterBy3);

        sheetOf(list).dismiss();
        ListScreen.idle();
        ChipsBinding again = openSheet(list);
        assertEquals(again.sort1.getId(), again.chipGroup.getCheckedChipId());
        assertArrow(again.sort1, R.drawable.ic_baseline_arrow_upward_24);
        assertEquals(again.filterBy3.getId(), again.filterGroup.getCheckedChipId());
        screen.assertLabels(list, "Bravo");
    }

    /** Recreated with the sheet open (its LiveData fields are not restored): the sheet closes itself. */
    @Test
    public void sheetRestoredAfterRecreateDismissesItself() throws Exception {
        ListScreen screen = new ListScreen();
        openSheet(screen.open());
        screen.controller.recreate();
        ListScreen.idle();
        // The fragment is fetched again because recreate() builds a new one, which leaves the old
        // reference stale.
        PackageListFragment list = (PackageListFragment) screen.current();
        assertNull(sheetOf(list));
        assertEquals(list.binding.menuButton.getVisibility(), View.VISIBLE);
        assertTrue(openSheet(list).sort1.isChecked());
    }

    private static ChipsBinding openSheet(PackageListFragment list) {
        list.binding.menuButton.performClick();
        ListScreen.idle();
        assertTrue(sheetOf(list).getDialog().isShowing());
        return sheetOf(list).binding;
    }

    private static FilterBottomSheetFragment sheetOf(PackageListFragment list) {
        // Null when no fragment with this tag is attached to the list's child fragment manager.
        return (FilterBottomSheetFragment) list.getChildFragmentManager().findFragmentByTag("FilterBottomSheetFragment");
    }

    private static void tap(View chip) {
        chip.performClick();
        ListScreen.idle();
    }

    /**
     * Robolectric's drawable shadow records the resource id the icon was created from, and that id
     * tells the two arrows apart.
     */
    private static void assertArrow(Chip chip, int arrow) {
        assertTrue(chip.isChecked());
        assertEquals(arrow, shadowOf(chip.getCheckedIcon()).getCreatedFromResId());
    }
}
