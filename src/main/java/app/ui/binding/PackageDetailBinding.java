/*
 * Holds the views of a package detail layout for data binding. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then keeps nine views: four
 * expandable sections and five lists. A concrete subclass supplies setViewModel to attach a
 * PackageDetailViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvorix.ps.presentation.detail.PackageDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class PackageDetailBinding extends ViewDataBinding {

  /**
   * Not final and never assigned in this class, so any value must be set from outside, such as by
   * a subclass's setViewModel.
   */
  public PackageDetailViewModel viewModel;

  public final ExpandableLayout androidPermissionLayout;

  public final RecyclerView dataFileList;

  public final RecyclerView etcPermissionList;

  public final ExpandableLayout intentFilterLayout;

  public final RecyclerView intentFilterList;

  public final RecyclerView nativePermissionList;

  public final ExpandableLayout otherIntentFilterLayout;

  public final RecyclerView otherIntentFilterList;

  public final ExpandableLayout otherPermissionLayout;

  public PackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout androidPermissionLayout, RecyclerView dataFileList, RecyclerView etcPermissionList,
      ExpandableLayout intentFilterLayout, RecyclerView intentFilterList, RecyclerView nativePermissionList,
      ExpandableLayout otherIntentFilterLayout, RecyclerView otherIntentFilterList,
      ExpandableLayout otherPermissionLayout) {
    // Java requires the superclass call first. The view fields are final, so each is assigned
    // exactly once below and cannot be replaced afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.androidPermissionLayout = androidPermissionLayout;
    this.dataFileList = dataFileList;
    this.etcPermissionList = etcPermissionList;
    this.intentFilterLayout = intentFilterLayout;
    this.intentFilterList = intentFilterList;
    this.nativePermissionList = nativePermissionList;
    this.otherIntentFilterLayout = otherIntentFilterLayout;
    this.otherIntentFilterList = otherIntentFilterList;
    this.otherPermissionLayout = otherPermissionLayout;
  }

  /**
   * Abstract, so each concrete subclass decides how the model is stored and bound to these views.
   */
  public abstract void setViewModel(PackageDetailViewModel viewModel);
}
