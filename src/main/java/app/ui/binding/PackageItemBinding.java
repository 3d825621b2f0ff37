/*
 * Declares the abstract binding for one package row. It holds the icon, its enclosing icon layout,
 * the root LinearLayout and the Apk that the concrete subclass renders once setApk is called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.R;
import com.jalvorix.ps.model.Apk;

public abstract class PackageItemBinding extends ViewDataBinding {

  public final ImageView icon;

  public final RelativeLayout iconLayout;

  public final LinearLayout root;

  public Apk mApk;

  public PackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout iconLayout, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.root = root;
  }

  public abstract void setApk(Apk apk);

  /**
   * Inflates R.layout.item_package and casts the result to this type. If the inflated layout
   * carries a different binding, the cast throws.
   */
  public static PackageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (PackageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_package, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
