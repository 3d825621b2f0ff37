/*
 * Binds the wide-landscape package detail wrapper: a coordinator layout whose scroll view includes
 * the fragment_package_detail binding, plus a toolbar. The fragment and view model setters set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, forwards the view model into the included binding and then runs that binding's own
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;

public class PackageDetailWrapperBindingSw600dpLandImpl extends PackageDetailWrapperBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseViews;
    /**
     * Bits: 1 means the included binding changed, 2 the fragment, 4 the view model and 8 a full
     * invalidate; they are read and cleared together in executeBindings.
     */
    public long dirtyFlags;

    static {
        // Four binding slots: parent index 1 (the scroll view) hosts the included layout in slot
        // 2, and the toolbar id is mapped to slot 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"fragment_package_detail"}, new int[]{2}, new int[]{R.layout.fragment_package_detail});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViews = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
    }

    public PackageDetailWrapperBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, sparseViews));
    }

    private PackageDetailWrapperBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order follows the static tables: 0 root coordinator, 1 scroll view, 2 included
        // binding, 3 toolbar; the 1 is the count of observed local fields, here the included
        // binding.
        super(bindingComponent, view, 1, (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[1], (Toolbar) bindings[3], (PackageDetailBinding) bindings[2]);
        // All bits stay set until invalidateAll below replaces them with 8.
        this.dirtyFlags = -1;
        this.coordinatorLayout.setTag(null);
        this.nestedScrollView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included binding; a change to it with field id 0 sets dirty bit 1.
        if (localFieldId != 0) {
            return false;
        }
        PackageDetailBinding changedBinding = (PackageDetailBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.ui.binding.PackageDetailWrapperBinding
    public void setFragment(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // app.ui.binding.PackageDetailWrapperBinding
    public void setViewModel(PackageDetailViewModel packageDetailViewModel) {
        this.viewModel = packageDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageDetailViewModel packageDetailViewModel = this.viewModel;
        // the included binding has to be present whenever the package is rebound
        if ((dirty & 10) != 0 && (PackageDetailBindingImpl) this.includedBinding == null) {
            throw null;
        }
        // Mask 12 forwards the view model on a new view model or a full pass; e.g. after only
        // setFragment dirty is 2, and 2 & 12 is 0, so nothing is pushed.
        if ((dirty & 12) != 0) {
            this.includedBinding.setViewModel(packageDetailViewModel);
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still has unbound changes.
        return this.includedBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 8 alone makes executeBindings forward the view
            // model, since 8 & 12 is nonzero.
            this.dirtyFlags = 8;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the BR ids the setters below notify with.
        if (3 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        } else if (8 == variableId) {
            setViewModel((PackageDetailViewModel) variable);
        } else {
            return false;
        }
        // True tells the caller the id was handled; unknown ids return false.
        return true;
    }
}
