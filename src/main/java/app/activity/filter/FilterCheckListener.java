/*
 * Check-change listener shared by the sheet's two chip groups, where the index picks the group it
 * serves. Index 0 compares the checked id with the four sort chips and posts the matching
 * ascending SortBy. Index 1 compares it with the four filter chips and posts the matching
 * FilterBy. An id that matches no chip, such as View.NO_ID after a selection is cleared, posts
 * nothing. Values go out through postValue, so observers see them later on the main thread, not
 * during this call.
 */
package app.activity.filter;

import android.widget.CheckBox;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.chip.ChipGroup;
import com.jalvorix.ps.presentation.list.PackageListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCheckListener implements ChipGroup.OnCheckedChangeListener {

    /**
     * Typed as Object and cast to FilterBottomSheetFragment on every event, so any other object
     * throws ClassCastException.
     */
    public final Object fragment;
    /**
     * 0 for the sort group and 1 for the filter group; any other value falls through to the throw
     * at the end.
     */
    public final int index;

    public FilterCheckListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        switch(this.index){
            case 0:
                // Reads the binding created in onCreateView, so events must arrive after the view
                // exists.
                CheckBox sortChip = ((FilterBottomSheetFragment) this.fragment).binding.sort1;
                Intrinsics.checkNotNullExpressionValue(sortChip, "binding.sort1");
                if (checkedId == sortChip.getId()) {
                    // Only the ascending variant is posted here, while SortClickListener handles
                    // flipping to descending; for example, checking sort2 posts SIZE_ASCENDING.
                    FilterBottomSheetFragment.sortByOf(((FilterBottomSheetFragment) this.fragment)).postValue(PackageListViewModel.SortBy.NAME_ASCENDING);
                } else {
                    sortChip = ((FilterBottomSheetFragment) this.fragment).binding.sort2;
                    Intrinsics.checkNotNullExpressionValue(sortChip, "binding.sort2");
                    MutableLiveData sortBy;
                    // The chip ids are compared one after another, so at most one branch posts a
                    // value per event.
                    if (checkedId == sortChip.getId()) {
                        sortBy = FilterBottomSheetFragment.sortByOf(((FilterBottomSheetFragment) this.fragment));
                        sortBy.postValue(PackageListViewModel.SortBy.SIZE_ASCENDING);
                    } else {
                        sortChip = ((FilterBottomSheetFragment) this.fragment).binding.sort3;
                        Intrinsics.checkNotNullExpressionValue(sortChip, "binding.sort3");
                        if (checkedId == sortChip.getId()) {
                            sortBy = FilterBottomSheetFragment.sortByOf(((FilterBottomSheetFragment) this.fragment));
                            sortBy.postValue(PackageListViewModel.SortBy.UPDATED_ASCENDING);
                        } else {
                            sortChip = ((FilterBottomSheetFragment) this.fragment).binding.sort4;
                            Intrinsics.checkNotNullExpressionValue(sortChip, "binding.sort4");
                            if (checkedId == sortChip.getId()) {
                                sortBy = FilterBottomSheetFragment.sortByOf(((FilterBottomSheetFragment) this.fragment));
                                sortBy.postValue(PackageListViewModel.SortBy.INSTALLED_ASCENDING);
                            }
                        }
                    }
                }
                return;
            case 1:
                CheckBox filterChip = ((FilterBottomSheetFragment) this.fragment).binding.filterBy1;
                Intrinsics.checkNotNullExpressionValue(filterChip, "binding.filterBy1");
                // For example, checking filterBy3 posts SYSTEM, and the fragment's observer maps
                // that value back to the filterBy3 chip.
                if (checkedId == filterChip.getId()) {
                    FilterBottomSheetFragment.filterByOf(((FilterBottomSheetFragment) this.fragment)).postValue(PackageListViewModel.FilterBy.ALL);
                } else {
                    filterChip = ((FilterBottomSheetFragment) this.fragment).binding.filterBy2;
                    Intrinsics.checkNotNullExpressionValue(filterChip, "binding.filterBy2");
                    if (checkedId == filterChip.getId()) {
                        FilterBottomSheetFragment.filterByOf(((FilterBottomSheetFragment) this.fragment)).postValue(PackageListViewModel.FilterBy.USER_INSTALLED);
                    } else {
                        filterChip = ((FilterBottomSheetFragment) this.fragment).binding.filterBy3;
                        Intrinsics.checkNotNullExpressionValue(filterChip, "binding.filterBy3");
                        if (checkedId == filterChip.getId()) {
                            FilterBottomSheetFragment.filterByOf(((FilterBottomSheetFragment) this.fragment)).postValue(PackageListViewModel.FilterBy.SYSTEM);
                        } else {
                            filterChip = ((FilterBottomSheetFragment) this.fragment).binding.filterBy4;
                            Intrinsics.checkNotNullExpressionValue(filterChip, "binding.filterBy4");
                            if (checkedId == filterChip.getId()) {
                                FilterBottomSheetFragment.filterByOf(((FilterBottomSheetFragment) this.fragment)).postValue(PackageListViewModel.FilterBy.UNKNOWN_SOURCE);
                            }
                        }
                    }
                }
                return;
        }
        // Reached only for an index other than 0 or 1; throwing null raises a
        // NullPointerException.
        throw null;
    }
}
