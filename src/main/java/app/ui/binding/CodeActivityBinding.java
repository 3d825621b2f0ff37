/*
 * Holds typed references to the three views of a screen that shows code: a CodeView, the
 * CoordinatorLayout that contains it and a Toolbar. The generated subclass finds these views in
 * the inflated layout and passes them to this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import io.github.kbiakov.codeview.CodeView;

public abstract class CodeActivityBinding extends ViewDataBinding {

    @NonNull
    public final CodeView codeView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Toolbar toolbar;

    public CodeActivityBinding(Object bindingComponent, View root, int localFieldCount, CodeView codeView, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.codeView = codeView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
