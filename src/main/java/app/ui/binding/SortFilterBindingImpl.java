/*
 * Maps a sort-and-filter panel into the ChipsBinding superclass: a RelativeLayout root that holds
 * two ChipGroups of four chips each. The layout binds no data, so after construction the binding
 * only tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalvorix.ps.R;

public class SortFilterBindingImpl extends ChipsBinding {

    public final RelativeLayout rootLayout;
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags;

    public SortFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root goes in slot 0, and ten views are placed by id through
        // viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
    }

    private SortFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of ChipsBinding's constructor: the filter chips and their
        // group first, then the sort chips and their group. These indexes must agree with the
        // table in the static block, so a layout change means updating both.
        super(bindingComponent, root, 0, (Chip) bindings[7], (Chip) bindings[8], (Chip) bindings[9], (Chip) bindings[10], (ChipGroup) bindings[6], (Chip) bindings[2], (Chip) bindings[3], (Chip) bindings[4], (Chip) bindings[5], (ChipGroup) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdIndexes = new SparseIntArray();
        // Slot 1 is the sort group with its chips in slots 2 to 5; slot 6 is the filter group with
        // its chips in slots 7 to 10.
        viewIdIndexes.put(R.id.sortByGroup, 1);
        viewIdIndexes.put(R.id.sort1, 2);
        viewIdIndexes.put(R.id.sort2, 3);
        viewIdIndexes.put(R.id.sort3, 4);
        viewIdIndexes.put(R.id.sort4, 5);
        viewIdIndexes.put(R.id.filterByGroup, 6);
        viewIdIndexes.put(R.id.filterBy1, 7);
        viewIdIndexes.put(R.id.filterBy2, 8);
        viewIdIndexes.put(R.id.filterBy3, 9);
        viewIdIndexes.put(R.id.filterBy4, 10);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
