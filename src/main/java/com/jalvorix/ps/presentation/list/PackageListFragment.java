package com.jalvorix.ps.presentation.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.activity.filter.FilterBottomSheetFragment;
import app.activity.filter.HiltFragment;
import app.activity.filter.PackageListAdapter;
import app.analytics.AnalyticsManager;
import app.ui.binding.PackageListBinding;

import com.jalvorix.ps.R;

/**
 * Home list of the installed apps. It shows the view model's filtered and sorted list, opens the
 * filter sheet from the menu button, reloads on the refresh chip and opens a tapped app's details.
 */
public final class PackageListFragment extends HiltFragment {
    public PackageListBinding binding;
    private PackageListViewModel viewModel;

    /**
     * The view model lives in this fragment's own store and comes from the Hilt factory the base
     * class gives as the default.
     */
    public final PackageListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PackageListViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_package_list, container, false);
        binding.setViewModel(getViewModel());
        // Without a lifecycle owner the layout's LiveData expressions would never update.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        final PackageListAdapter adapter = new PackageListAdapter(getViewModel());
        binding.recyclerView.setAdapter(adapter);
        // Observers are tied to the view's lifecycle, so they are dropped when the view is
        // destroyed and added afresh when it is recreated.
        getViewModel().packages.observe(getViewLifecycleOwner(), adapter::submitList);
        // The refresh chip posts refreshEvent through the binding.
        getViewModel().refreshEvent.observe(getViewLifecycleOwner(), event -> getViewModel().refresh());
        getViewModel().detailRequest.observe(getViewLifecycleOwner(),
                event -> openPackageDetail(this, event.data));
        binding.menuButton.setOnClickListener(view -> showFilterSheet(this));

        AnalyticsManager.instance.logEvent(requireContext(), "EVENT_SCREEN_LIST");
        return binding.getRoot();
    }

    /**
     * The sheet reads both LiveData fields when its view is created and throws when they are
     * unset, so they are handed over before it is shown.
     */
    public static final void showFilterSheet(PackageListFragment fragment) {
        FilterBottomSheetFragment sheet = new FilterBottomSheetFragment();
        sheet.sortByLiveData = fragment.getViewModel().sortBy;
        sheet.filterByLiveData = fragment.getViewModel().filterBy;
        sheet.show(fragment.getChildFragmentManager(), "FilterBottomSheetFragment");
    }

    public static final void openPackageDetail(PackageListFragment fragment, String packageName) {
        Bundle bundle = new Bundle();
        // The detail destination receives the package name under this key.
        bundle.putString("EXTRA_PACKAGE_NAME", packageName);
        // navigate throws IllegalArgumentException when the current destination has no such
        // action, such as once the detail screen is already showing.
        NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_packageListFragment_to_packageDetailFragment, bundle);
    }
}
