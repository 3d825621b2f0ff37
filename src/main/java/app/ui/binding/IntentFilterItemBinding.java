/*
 * Declares the abstract binding for one intent-filter row. It holds the root RelativeLayout and
 * the ApkDetails.IntentFilter whose name the concrete subclass shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvorix.ps.R;
import com.jalvorix.ps.model.ApkDetails;

public abstract class IntentFilterItemBinding extends ViewDataBinding {

  public final RelativeLayout rootLayout;

  public ApkDetails.IntentFilter mIntentFilter;

  public IntentFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setIntentFilter(ApkDetails.IntentFilter intentFilter);

  /**
   * Inflates R.layout.item_intent_filter with the default binding component and casts the result.
   * With attachToRoot false, root may be null, as LayoutInflater allows.
   */
  public static IntentFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (IntentFilterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_intent_filter, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
