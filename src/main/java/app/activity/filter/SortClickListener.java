/*
 * Click listener for the four sort chips that toggles sort direction. A tap posts the chip's
 * ascending order unless that exact order is already the current value; in that case it posts the
 * descending order. The index picks the pair: 0 name, 1 size, 2 updated and 3 installed. The
 * current value is read with getValue, so a value that has been posted but not yet delivered is
 * not seen.
 */
package app.activity.filter;

import android.view.View;

import com.jalvorix.ps.presentation.list.PackageListViewModel;

public final class SortClickListener implements View.OnClickListener {

    /**
     * Cast to FilterBottomSheetFragment on each click; the sortBy field must already be assigned.
     */
    public final Object fragment;
    public final int index;

    public SortClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PackageListViewModel.SortBy sort;
        switch(this.index){
            case 0:
                sort = PackageListViewModel.SortBy.NAME_ASCENDING;
                // Example: if the current value is NAME_ASCENDING, NAME_DESCENDING is posted; from
                // NAME_DESCENDING or any other order, NAME_ASCENDING is posted, so repeated taps
                // alternate.
                if(FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).getValue() == sort) {
                    sort = PackageListViewModel.SortBy.NAME_DESCENDING;
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(sort);
                } else {
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(sort);
                }

                return;
            case 1:
                sort = PackageListViewModel.SortBy.SIZE_ASCENDING;
                // Same toggle for size; the other directions of other chips all count as "not
                // current" and reset to SIZE_ASCENDING.
                if (FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).getValue() == sort) {
                    PackageListViewModel.SortBy descending = PackageListViewModel.SortBy.SIZE_DESCENDING;
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(descending);
                } else {
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(sort);
                }

                return;
            case 2:
                sort = PackageListViewModel.SortBy.UPDATED_ASCENDING;
                if (FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).getValue() == sort) {
                    PackageListViewModel.SortBy descending = PackageListViewModel.SortBy.UPDATED_DESCENDING;
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(descending);
                } else {
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(sort);
                }

                return;
            case 3:
                sort = PackageListViewModel.SortBy.INSTALLED_ASCENDING;
                if (FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).getValue() == sort) {
                    PackageListViewModel.SortBy descending = PackageListViewModel.SortBy.INSTALLED_DESCENDING;
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(descending);
                } else {
                    FilterBottomSheetFragment.sortByOf((FilterBottomSheetFragment)this.fragment).postValue(sort);
                }

                return;
        }

        // Any index outside 0 to 3 ends here and throws a NullPointerException.
        throw null;
    }
}
