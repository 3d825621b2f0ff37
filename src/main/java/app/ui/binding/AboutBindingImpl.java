/*
 * Shows the view model's version string in a single TextView and keeps it current by observing the
 * version LiveData. setViewModel and LiveData callbacks set bits in a dirty mask and request a
 * rebind. executeBindings snapshots and clears that mask, re-registers the observer, and writes
 * the text. The constructor ends with invalidateAll, so the first pass always runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.about.AboutViewModel;

public class AboutBindingImpl extends AboutBinding  {

  /**
   * Only the toolbar is found by id, at slot 2. Slots 0 and 1 come from the layout's binding tags,
   * which the constructor then clears with setTag(null).
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  public final ScrollView mboundView0;
  public final TextView messageText;

  public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field: slot 0 is the viewModel.version LiveData, which matches the case
    // in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.messageText = (android.widget.TextView) bindings[1];
    this.messageText.setTag(null);
    // Stores this binding on the root view, so a lookup of the binding from that root returns this
    // instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. The 0x4 bit lies inside the 0x7 mask in executeBindings,
        // so dropping the other bits loses nothing.
        mDirtyFlags = 0x4L;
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
        case 0 :
            return onChangeViewModelVersion((LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the LiveData value itself changed. Setting 0x1 and returning true makes the
   * base class schedule a rebind that re-reads the version.
   */
  private boolean onChangeViewModelVersion(LiveData ViewModelVersion, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        AboutViewModel viewModel = mViewModel;
        // viewModel.version
        LiveData viewModelVersion = null;
        // viewModel.version value
        java.lang.String viewModelVersionGet = null;

    // 0x7 covers a version change (0x1), a new view model (0x2) and invalidate-all (0x4). Any one
    // of them re-reads the value.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelVersion = viewModel.version;
            }

            // Points observer slot 0 at the current LiveData. With a null view model it passes
            // null, and nothing is observed.
            updateLiveDataRegistration(0, viewModelVersion);

            if (viewModelVersion != null) {
                viewModelVersionGet = (java.lang.String) viewModelVersion.getValue();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // A missing view model or an unset value leaves viewModelVersionGet null, which clears
            // the text.
            TextViewBindingAdapter.setText(this.messageText, viewModelVersionGet);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  // setter impl
  @Override
  public void setViewModel(AboutViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // 8 is the id that setVariable matches for the view model.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.version
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the BR ids the setters below notify with.
    if (8 == variableId) {
      setViewModel((AboutViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
