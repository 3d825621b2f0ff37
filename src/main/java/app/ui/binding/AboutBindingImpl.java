package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.about.AboutViewModel;

public class AboutBindingImpl extends AboutBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  public final ScrollView mboundView0;
  public final TextView messageText;

  /**
   * Slot 2 holds the toolbar, which has an id, while slots 0 and 1 are the scroll view and the
   * message text.
   */
  public AboutBindingImpl(k.l.e bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding
        .l(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private AboutBindingImpl(k.l.e bindingComponent, View root, Object[] bindings) {
    // One local observable field: slot 0 watches viewModel.version.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.messageText = (android.widget.TextView) bindings[1];
    this.messageText.setTag(null);
    root.setTag(k.l.k.a.dataBinding, this);
    i();
  }

  @Override
  public void i() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    p();
  }

  @Override
  public boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean m(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelVersion((k.r.q_2) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 (the whole value) marks version dirty; any other id is ignored and false is
   * returned.
   */
  private boolean onChangeViewModelVersion(k.r.q_2 ViewModelVersion, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void d() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        AboutViewModel viewModel = mViewModel;
        // viewModel.version
        LiveData viewModelVersion = null;
        // viewModel.version value
        java.lang.String viewModelVersionGet = null;

    // 0x7 means the version, the view model or everything changed; all three reread the version.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelVersion = viewModel.version;
            }

            // Registers viewModel.version in slot 0 even when it is null, so a replaced or removed
            // LiveData stops being observed.
            r(0, viewModelVersion);

            if (viewModelVersion != null) {
                viewModelVersionGet = (java.lang.String) viewModelVersion.d();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            j.a.b.b.a.t0(this.messageText, viewModelVersionGet);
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
    b(8);
    super.p();
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.version
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
