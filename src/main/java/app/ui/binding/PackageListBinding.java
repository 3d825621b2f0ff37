/*
 * Declares the binding for the package list screen: a menu icon, a search icon, the list, the
 * search box and the view model variable, whose setter the subclass implements. The constructor
 * only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.ps.presentation.list.PackageListViewModel;

public abstract class PackageListBinding extends ViewDataBinding {
    public PackageListViewModel viewModel;
    public final ImageView menuButton;
    public final RecyclerView recyclerView;
    public final EditText searchEdit;
    public final ImageView searchImage;

    public PackageListBinding(Object object, View view, int localFieldCount, ImageView menuButton, RecyclerView recyclerView, EditText searchEdit, ImageView searchImage) {
        super(object, view, localFieldCount);
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.searchImage = searchImage;
    }

    public abstract void setViewModel(PackageListViewModel packageListViewModel);
}
