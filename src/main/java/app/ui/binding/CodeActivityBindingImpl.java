/*
 * Builds the code screen's binding from an inflated layout and keeps a dirty-flag word that only
 * records whether a rebind is pending, because the layout binds no data. The public constructor
 * maps the views into an array. The private constructor hands them to the superclass and registers
 * the binding on the root view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.R;

import io.github.kbiakov.codeview.CodeView;

public class CodeActivityBindingImpl extends CodeActivityBinding {

    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags;

    public CodeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: the root CoordinatorLayout lands in slot 0, and
        // the toolbar and code view go to the slots given by viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private CodeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CodeView) bindings[2], (CoordinatorLayout) bindings[0], (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        // Tagging the root lets the data-binding library find this binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar, 1);
        viewIdIndexes.put(R.id.codeView, 2);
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
            this.dirtyFlags = 2L;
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
