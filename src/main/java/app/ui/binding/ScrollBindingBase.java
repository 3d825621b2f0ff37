/*
 * Base binding for a layout with no variables and no named views besides the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBindingBase extends ViewDataBinding {

    public ScrollBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
