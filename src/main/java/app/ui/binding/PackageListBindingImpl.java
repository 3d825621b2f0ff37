/*
 * Binds the package list screen with a two-way search box and a refresh chip. executeBindings
 * writes the view model's searchText LiveData into the box, and searchTextListener runs on each
 * edit and passes the box text to setSearchText. dirtyFlags uses 1 for a new searchText value, 2
 * for a new view model and 4 for a full rebind. The chip listener and the text watcher are
 * attached only on bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.Resource;
import app.ui.listener.ClickListener;

import com.google.android.material.chip.Chip;
import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.list.PackageListViewModel;

public class PackageListBindingImpl extends PackageListBinding implements ClickListener.Callback2 {
    public static final SparseIntArray sparseViews;
    public InverseBindingListener searchTextListener;
    public long dirtyFlags;
    public final Chip chip;
    public final View.OnClickListener clickListener;
    public final RelativeLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseViews = sparseIntArray;
        // Views found by id take slots 3 to 5; slots 0 to 2 are the tagged root, search box and
        // chip.
        sparseIntArray.put(R.id.recyclerView, 3);
        sparseViews.put(R.id.searchImage, 4);
        sparseViews.put(R.id.menu, 5);
    }

    public PackageListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sparseViews));
    }

    private PackageListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[5], (RecyclerView) bindings[3], (EditText) bindings[1], (ImageView) bindings[4]);
        // Runs after each text change; with no view model set the edit is dropped, and the
        // CharSequence from getText is passed on as is, not as a String.
        this.searchTextListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                CharSequence text = PackageListBindingImpl.this.searchEdit.getText();
                PackageListViewModel packageListViewModel = PackageListBindingImpl.this.viewModel;
                if (packageListViewModel != null) {
                    if (packageListViewModel != null) {
                        packageListViewModel.setSearchText(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.root = relativeLayout;
        relativeLayout.setTag(null);
        Chip chip = (Chip) bindings[2];
        this.chip = chip;
        chip.setTag(null);
        this.searchEdit.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The only listener, built with number 1.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Any tap from the chip posts a SUCCESS Resource with null data to refreshEvent; sourceId is
     * not checked because only one listener exists.
     */
    @Override // app.ui.listener.ClickListener.Callback2
    public final void handleClick(int sourceId, View view) {
        PackageListViewModel packageListViewModel = this.viewModel;
        if (packageListViewModel != null) {
            packageListViewModel.refreshEvent.postValue(new Resource<>(Resource.Status.SUCCESS, null));
        }
    }

    /**
     * Slot 0 is searchText; a change sets bit 1, which lies in mask 7, so the next pass rewrites
     * the box.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData searchTextData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageListViewModel packageListViewModel = this.viewModel;
        // Mask 7 covers all three bits, so a new value, a new view model or a full rebind each
        // reloads searchText and re-registers slot 0.
        long searchTextDirty = dirty & 7;
        String searchTextValue;
        if (searchTextDirty != 0) {
            LiveData searchTextData;
            if (packageListViewModel != null) {
                searchTextData = packageListViewModel.searchText;
            } else {
                searchTextData = null;
            }
            // Slot 0 now observes the current view model's searchText, or is cleared when there is
            // no view model.
            updateLiveDataRegistration(0, searchTextData);
            if (searchTextData != null) {
                searchTextValue = (String) searchTextData.getValue();
            } else {
                searchTextValue = null;
            }
        } else {
            searchTextValue = null;
        }
        if ((dirty & 4) != 0) {
            this.chip.setOnClickListener(this.clickListener);
            // The new watcher is stored under a view tag and replaces the previous one, keeping one
            // watcher per box.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.searchTextListener);
        }
        if (searchTextDirty != 0) {
            // TextViewBindingAdapter.setText leaves the box alone when it already shows equal
            // text, so the user's own typing echoed back does not disturb the cursor.
            TextViewBindingAdapter.setText(this.searchEdit, searchTextValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets exactly 4, which lies in mask 7, so the first pass both attaches the listeners and
     * loads the search text.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Bit 2 re-registers slot 0 to the new view model's searchText on the next pass; the text
     * listener and chip read this.viewModel when they fire, so they switch at once.
     */
    @Override // app.ui.binding.PackageListBinding
    public void setViewModel(PackageListViewModel packageListViewModel) {
        this.viewModel = packageListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the BR ids the setters below notify with.
        if (8 == variableId) {
            setViewModel((PackageListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
