/*
 * Shows one permission row: the permission's name plus a granted icon and a denied icon, and after
 * each bind exactly one of the two icons is VISIBLE. setPermission stores the permission, sets bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the dirty mask, reads the name
 * and granted flag once, derives both visibilities from that flag and writes the three views.
 * Nothing is observed, so a change inside the permission object appears only after the setter or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvorix.ps.model.ApkDetails;

public class PermissionItemBindingImpl extends PermissionItemBinding  {

  public final ImageView deniedIcon;
  public final ImageView grantedIcon;
  public final TextView nameText;

  public PermissionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No id map: the root, both icons and the name text come from layout tags, which gives a
    // four-slot array.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, null, null));
  }
  private PermissionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observables, so onFieldChange ignores every slot.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.deniedIcon = (android.widget.ImageView) bindings[2];
    this.deniedIcon.setTag(null);
    this.grantedIcon = (android.widget.ImageView) bindings[1];
    this.grantedIcon.setTag(null);
    this.root.setTag(null);
    this.nameText = (android.widget.TextView) bindings[3];
    this.nameText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is within the 0x3 mask, so a full invalidate rewrites both icons and the name.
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
        ApkDetails.Permission permission = mPermission;
        // permission.granted ? View.VISIBLE : View.GONE
        int permissionGrantedViewVISIBLEViewGONE = 0;
        // permission.granted
        boolean permissionGranted = false;
        // permission.name
        java.lang.String permissionName = null;
        // permission != null
        boolean permissionJavaLangObjectNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // permission != null
                permissionJavaLangObjectNull = (permission) != (null);
                // A null permission leaves granted false and the name null. The row then shows the
                // denied icon and empty text.
                if (permissionJavaLangObjectNull) {


                    permissionGranted = permission.isGranted();
                    permissionName = permission.getName();
                }
            // These branch bits, 0x8 or 0x4 and then 0x20 or 0x10, go only into the local
            // dirtyFlags copy. mDirtyFlags is unchanged.
            if((dirtyFlags & 0x3L) != 0) {
                if(permissionGranted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(permissionGranted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // permission.granted ? View.VISIBLE : View.GONE
                permissionGrantedViewVISIBLEViewGONE = (permissionGranted) ? View.VISIBLE : View.GONE;
    }

    int permissionGrantedViewGONEViewVISIBLE = 0;

    // Example: granted true gives deniedIcon GONE and grantedIcon VISIBLE, and false gives the
    // reverse, so both icons always move together.
    if ((dirtyFlags & 0x3L) != 0) {

            // permission.granted ? View.GONE : View.VISIBLE
            permissionGrantedViewGONEViewVISIBLE = (permissionGranted) ? View.GONE : View.VISIBLE;

        this.deniedIcon.setVisibility(permissionGrantedViewGONEViewVISIBLE);

        this.grantedIcon.setVisibility(permissionGrantedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, permissionName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  // setter impl
  @Override
  public void setPermission(ApkDetails.Permission permission) {
    // There is no equality check, so setting the same permission again still schedules a rebind.
    this.mPermission = permission;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): permission
      flag 1 (0x2L): invalidate all
      flag 2 (0x4L): permission.granted ? View.VISIBLE : View.GONE
      flag 3 (0x8L): permission.granted ? View.VISIBLE : View.GONE
      flag 4 (0x10L): permission.granted ? View.GONE : View.VISIBLE
      flag 5 (0x20L): permission.granted ? View.GONE : View.VISIBLE
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the BR ids the setters below notify with.
    if (6 == variableId) {
      setPermission((ApkDetails.Permission) variable);
    } else {
      return false;
    }
    return true;
  }
}
