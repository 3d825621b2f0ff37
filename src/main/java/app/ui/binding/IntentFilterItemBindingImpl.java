/*
 * Shows an intent filter's name in a single TextView. setIntentFilter stores the filter, sets bit
 * 0x1 and requests a rebind. executeBindings then snapshots the dirty bits and writes the name, or
 * null when no filter is set. Nothing is observed, so the text changes only when the setter or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvorix.ps.model.ApkDetails;

public class IntentFilterItemBindingImpl extends IntentFilterItemBinding  {

  public final TextView name;

  public IntentFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No id map: the root and the name text are both found through layout tags, which gives a
    // two-slot array.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, null, null));
  }
  private IntentFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    this.name = (android.widget.TextView) bindings[1];
    this.name.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * 0x2 is "invalidate all"; executeBindings() masks with 0x3, which covers it, so a full rebind
   * refreshes the name.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default: 
        return false;
    }
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ApkDetails.IntentFilter intentFilter = mIntentFilter;
        // intentFilter != null
        boolean intentFilterJavaLangObjectNull = false;
        // intentFilter.name
        java.lang.String intentFilterName = null;

        // The null check runs on every pass. The name is read only when a bit in 0x3 is set and
        // the filter exists; otherwise intentFilterName stays null.
        intentFilterJavaLangObjectNull = (intentFilter) != (null);
        if ((dirtyFlags & 0x3L) != 0 && intentFilterJavaLangObjectNull) {
            intentFilterName = intentFilter.getName();
        }
    // The write shares the 0x3 mask, so a null filter clears the text instead of leaving the name
    // of an earlier filter.
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, intentFilterName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  // setter impl
  @Override
  public void setIntentFilter(ApkDetails.IntentFilter intentFilter) {
    // There is no equality check, so setting the same filter again still schedules a rebind.
    this.mIntentFilter = intentFilter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): intentFilter
      flag 1 (0x2L): invalidate all
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the BR ids the setters below notify with.
    if (4 == variableId) {
      setIntentFilter((ApkDetails.IntentFilter) variable);
    } else {
      return false;
    }
    return true;
  }
}
