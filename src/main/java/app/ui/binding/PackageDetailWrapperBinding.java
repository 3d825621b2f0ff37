/*
 * Declares the binding for a layout that wraps the package detail layout in a coordinator layout
 * with a scroll view and a toolbar. It holds those views, the nested PackageDetailBinding, and the
 * fragment and view model variables, whose setters the subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;

public abstract class PackageDetailWrapperBinding extends ViewDataBinding {
    public final PackageDetailBinding includedBinding;
    public final NestedScrollView nestedScrollView;
    public final Toolbar toolbar;
    public final CoordinatorLayout coordinatorLayout;
    public androidx.fragment.app.Fragment fragment;
    public PackageDetailViewModel viewModel;

    public PackageDetailWrapperBinding(Object object, View view, int localFieldCount, CoordinatorLayout coordinatorLayout, NestedScrollView nestedScrollView, Toolbar toolbar, PackageDetailBinding fragmentPackageDetailBinding) {
        super(object, view, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.includedBinding = fragmentPackageDetailBinding;
        // setContainedBinding links the nested binding to this one so its rebind requests go
        // through this binding; a null nested binding is stored as is and left unlinked.
        if (fragmentPackageDetailBinding != null) {
            setContainedBinding(fragmentPackageDetailBinding);
        }
    }

    public abstract void setFragment(androidx.fragment.app.Fragment fragment);

    public abstract void setViewModel(PackageDetailViewModel packageDetailViewModel);
}
