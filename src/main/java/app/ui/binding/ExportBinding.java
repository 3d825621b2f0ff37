/*
 * Declares the abstract binding for the export screen. It keeps final references to the toolbar,
 * coordinator, file list, export button and two linear layouts. It also holds the Fragment and
 * ExportViewModel variables, which ExportBindingImpl stores through setFragment and setViewModel
 * and then reads in executeBindings to fill the header texts and route clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvorix.ps.presentation.export.ExportViewModel;

public abstract class ExportBinding extends ViewDataBinding {

  public final LinearLayout bottomLayout;

  public final RecyclerView dataFileList;

  public final MaterialButton exportButton;

  public final CoordinatorLayout coordinator;

  public final LinearLayout proFeatureLayout;

  public final Toolbar toolbar;

  public androidx.fragment.app.Fragment mFragment;

  public ExportViewModel mViewModel;

  /**
   * The views arrive already resolved from the subclass's bindings array. This constructor only
   * stores them, so they are fixed for the lifetime of the binding.
   */
  public ExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RecyclerView dataFileList, MaterialButton exportButton,
      CoordinatorLayout coordinator, LinearLayout proFeatureLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.dataFileList = dataFileList;
    this.exportButton = exportButton;
    this.coordinator = coordinator;
    this.proFeatureLayout = proFeatureLayout;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(androidx.fragment.app.Fragment fragment);

  public abstract void setViewModel(ExportViewModel viewModel);
}
