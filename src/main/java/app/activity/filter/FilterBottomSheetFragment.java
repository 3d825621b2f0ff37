/*
 * Bottom sheet with a sort chip group and a filter chip group, bound to two MutableLiveData that
 * the caller assigns before the view is built. Observers copy the current sort and filter values
 * onto the chips. SortClickListener and FilterCheckListener write the user's choices back to the
 * same LiveData, so the chips and the shared values stay in step. onCreateDialog keeps the dialog
 * so that onViewCreated can open it fully expanded. A restored instance closes itself, because
 * this class does not save its LiveData.
 */
package app.activity.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.ChipsBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.list.PackageListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FilterBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Sort order shared with the caller; it must be assigned before onCreateView runs, or that
     * method throws.
     */
    public MutableLiveData<PackageListViewModel.SortBy> sortByLiveData;
    /**
     * Filter choice shared with the caller; the same assign-before-view rule applies.
     */
    public MutableLiveData<PackageListViewModel.FilterBy> filterByLiveData;
    public ChipsBinding binding;
    /**
     * Id of the sort chip last applied by the sort observer; it is only ever written.
     */
    public int selectedSortId;
    /**
     * Kept from onCreateDialog so that onViewCreated can reach the sheet behavior.
     */
    public BottomSheetDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing theme 0 lets BottomSheetDialog resolve its default bottom sheet theme from the
        // context.
        return dialog = new BottomSheetDialog(this.requireContext(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A saved state means the fragment was recreated, with its LiveData fields unset; it
        // dismisses itself and returns no view instead of failing on them.
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_bottom_sheet, container, false);

        // Mirrors a Kotlin lateinit read: a missing field throws
        // UninitializedPropertyAccessException naming sortBy.
        LiveData sortByObserved = sortByLiveData;
        if (sortByObserved == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortBy");
            throw null;
        }
        // Show the current sort order before observing; cases are the SortBy ordinals
        PackageListViewModel.SortBy currentSort = (PackageListViewModel.SortBy) sortByObserved.getValue();
        // Each pair of ordinals maps to one chip, with the even ordinal showing a downward arrow
        // and the odd one an upward arrow; for example, ordinal 3 checks sort2 with the upward
        // icon.
        if (currentSort != null) {
            switch (currentSort.ordinal()) {
                case 0:
                    binding.sort1.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                    binding.chipGroup.check(binding.sort1.getId());
                    binding.sort1.getId();
                    break;
                case 1:
                    binding.sort1.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                    binding.chipGroup.check(binding.sort1.getId());
                    binding.sort1.getId();
                    break;
                case 2:
                    binding.sort2.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                    binding.chipGroup.check(binding.sort2.getId());
                    binding.sort2.getId();
                    break;
                case 3:
                    binding.sort2.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                    binding.chipGroup.check(binding.sort2.getId());
                    binding.sort2.getId();
                    break;
                case 4:
                    binding.sort3.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                    binding.chipGroup.check(binding.sort3.getId());
                    binding.sort3.getId();
                    break;
                case 5:
                    binding.sort3.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                    binding.chipGroup.check(binding.sort3.getId());
                    binding.sort3.getId();
                    break;
                case 6:
                    binding.sort4.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                    binding.chipGroup.check(binding.sort4.getId());
                    binding.sort4.getId();
                    break;
                case 7:
                    binding.sort4.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                    binding.chipGroup.check(binding.sort4.getId());
                    binding.sort4.getId();
                    break;
                default:
                    break;
            }
        }
        // Applies the same mapping to later changes and records the chosen chip id. LiveData also
        // delivers the current value once the view lifecycle starts, so the chips are set twice at
        // first.
        sortByObserved.observe(getViewLifecycleOwner(), new Observer<PackageListViewModel.SortBy>() {
            @Override
            public void onChanged(PackageListViewModel.SortBy sort) {

            if (sort != null) {
                switch(sort.ordinal()){
                    case 0:
                        binding.sort1.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                        binding.chipGroup.check(binding.sort1.getId());
                        selectedSortId = binding.sort1.getId();
                        return;
                    case 1:
                        binding.sort1.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                        binding.chipGroup.check(binding.sort1.getId());
                        selectedSortId = binding.sort1.getId();
                        return;
                    case 2:
                        binding.sort2.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                        binding.chipGroup.check(binding.sort2.getId());
                        selectedSortId = binding.sort2.getId();
                        return;
                    case 3:
                        binding.sort2.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                        binding.chipGroup.check(binding.sort2.getId());
                        selectedSortId = binding.sort2.getId();
                        return;
                    case 4:
                        binding.sort3.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                        binding.chipGroup.check(binding.sort3.getId());
                        selectedSortId = binding.sort3.getId();
                        return;
                    case 5:
                        binding.sort3.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                        binding.chipGroup.check(binding.sort3.getId());
                        selectedSortId = binding.sort3.getId();
                        return;
                    case 6:
                        binding.sort4.setCheckedIconResource(R.drawable.ic_baseline_arrow_downward_24);
                        binding.chipGroup.check(binding.sort4.getId());
                        selectedSortId = binding.sort4.getId();
                        return;
                    case 7:
                        binding.sort4.setCheckedIconResource(R.drawable.ic_baseline_arrow_upward_24);
                        binding.chipGroup.check(binding.sort4.getId());
                        selectedSortId = binding.sort4.getId();
                    default:
                        return;
                }
            }

            return;
            }
        });
        // Indices 0 to 3 pick the name, size, updated and installed order pairs in
        // SortClickListener; tapping the active chip again flips its direction.
        binding.sort1.setOnClickListener(new SortClickListener(0, this));
        binding.sort2.setOnClickListener(new SortClickListener(1, this));
        binding.sort3.setOnClickListener(new SortClickListener(2, this));
        binding.sort4.setOnClickListener(new SortClickListener(3, this));
        // Index 0 makes FilterCheckListener map a newly checked sort chip to its ascending order.
        binding.chipGroup.setOnCheckedChangeListener(new FilterCheckListener(0, this));
        LiveData filterBy = filterByLiveData;
        // Same lateinit-style check as for sortBy, here naming filterBy.
        if (filterBy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterBy");
            throw null;
        }
        filterBy.observe(getViewLifecycleOwner(), new Observer<PackageListViewModel.FilterBy>() {
            @Override
            public void onChanged(PackageListViewModel.FilterBy filter) {
                if (filter != null) {
                    // cases are the FilterBy ordinals
                    switch(filter.ordinal()){
                        // The chip order differs from the ordinal order: ordinal 1 selects
                        // filterBy3 and ordinal 2 selects filterBy2. Keep this in step with the
                        // chip-to-value mapping in FilterCheckListener.
                        case 0:
                            binding.filterGroup.check(binding.filterBy1.getId());
                            return;
                        case 1:
                            binding.filterGroup.check(binding.filterBy3.getId());
                            return;
                        case 2:
                            binding.filterGroup.check(binding.filterBy2.getId());
                            return;
                        case 3:
                            binding.filterGroup.check(binding.filterBy4.getId());
                            return;
                        default:
                    }

                }

            }
        });
        // Index 1 routes checks in the filter group to filterByLiveData.
        binding.filterGroup.setOnCheckedChangeListener(new FilterCheckListener(1, this));
        return binding.getRoot();
    }

    /**
     * Static accessor used by both listeners; it throws the uninitialized-property error if
     * filterByLiveData was never assigned.
     */
    public static final MutableLiveData filterByOf(FilterBottomSheetFragment fragment) {
        MutableLiveData<PackageListViewModel.FilterBy> filterBy = fragment.filterByLiveData;
        if (filterBy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterBy");
            throw null;
        }
        return filterBy;
    }

    /**
     * Static accessor for sortByLiveData with the same unassigned check.
     */
    public static final MutableLiveData sortByOf(FilterBottomSheetFragment fragment) {
        MutableLiveData<PackageListViewModel.SortBy> sortBy = fragment.sortByLiveData;
        if (sortBy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortBy");
            throw null;
        }
        return sortBy;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Opens the sheet fully expanded; dialog is set in onCreateDialog, which must run before this.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
