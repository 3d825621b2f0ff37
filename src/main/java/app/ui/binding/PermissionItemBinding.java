/*
 * Declares the abstract binding for one permission row. It holds the root LinearLayout and the
 * ApkDetails.Permission that the concrete subclass renders after setPermission.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.R;
import com.jalvorix.ps.model.ApkDetails;

public abstract class PermissionItemBinding extends ViewDataBinding {

  public final LinearLayout root;

  public ApkDetails.Permission mPermission;

  public PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setPermission(ApkDetails.Permission permission);

  /**
   * Inflates R.layout.item_permission with the default binding component and casts the result to
   * this type.
   */
  public static PermissionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (PermissionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_permission, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
