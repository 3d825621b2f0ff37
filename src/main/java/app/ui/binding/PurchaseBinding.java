/*
 * Declares the binding for the purchase screen: a summary section, an options section, a list and
 * a toolbar, plus the view model variable set through the abstract setter. The constructor only
 * stores the views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.ps.presentation.purchase.PurchaseViewModel;

public abstract class PurchaseBinding extends ViewDataBinding {
    public final LinearLayout optionsLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout summaryLayout;
    public final Toolbar toolbar;
    public PurchaseViewModel viewModel;

    public PurchaseBinding(Object object, View view, int localFieldCount, LinearLayout summaryLayout, LinearLayout optionsLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(object, view, localFieldCount);
        this.summaryLayout = summaryLayout;
        this.optionsLayout = optionsLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PurchaseViewModel purchaseViewModel);
}
