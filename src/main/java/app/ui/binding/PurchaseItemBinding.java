/*
 * Declares the abstract binding for one purchase row. It holds the root LinearLayout and the
 * PurchaseItem that a concrete subclass renders when setPurchaseItem is called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.R;
import com.jalvorix.ps.model.PurchaseItem;

public abstract class PurchaseItemBinding extends ViewDataBinding {

  public final LinearLayout root;

  public PurchaseItem mPurchaseItem;

  public PurchaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setPurchaseItem(PurchaseItem purchaseItem);

  /**
   * Inflates R.layout.item_purchase with the default binding component and casts the result to
   * this type.
   */
  public static PurchaseItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (PurchaseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_purchase, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
