/*
 * Declares the binding for a menu screen: it exposes the toolbar and holds the nullable
 * MoreViewModel that click handling reads, with the setter left to the generated subclass so it
 * can mark the binding dirty.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.presentation.more.MoreViewModel;

public abstract class MoreBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @Nullable
    public MoreViewModel viewModel;


    public MoreBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MoreViewModel moreViewModel);
}
