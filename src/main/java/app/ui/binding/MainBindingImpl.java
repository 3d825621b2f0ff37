package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvorix.ps.R;

public class MainBindingImpl extends MainBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers index the array built by mapBindings(); slot 0 is the root, so these views start
    // at 1.
    sViewsWithIds.put(R.id.adHolder, 1);
    sViewsWithIds.put(R.id.bottomNavigation, 2);
  }

  /**
   * The 3 passed to mapBindings() sizes the bindings array: root plus the two views with ids.
   */
  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, so onFieldChange() never has a field to react to.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // The tags are cleared once the views are looked up; the root view is then tagged with this
    // binding so it can be found from the view.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Flag 0x1 is the only flag this layout has, meaning "rebind everything".
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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


  /**
   * No expressions are bound, so executing just clears the dirty flags.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }
}
