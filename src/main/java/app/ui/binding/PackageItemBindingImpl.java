/*
 * Renders one Apk as a list row. It shows an icon bound from the package name, the application
 * name, the file size, and two labels whose visibility follows the system-app and enabled flags.
 * setApk stores the Apk, marks bit 0x1 and requests a rebind. executeBindings snapshots and clears
 * the dirty mask, reads the Apk's fields once, derives the two visibility values and writes all
 * views together. No LiveData is observed, so changes inside an Apk appear only after setApk or
 * invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.jalvorix.ps.R;
import com.jalvorix.ps.model.Apk;

public class PackageItemBindingImpl extends PackageItemBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only iconLayout is found by id, at slot 6. Slots 0 to 5 come from layout tags, so
    // mapBindings is sized 7.
    sViewsWithIds.put(R.id.iconLayout, 6);
  }
  public final TextView systemLabel;
  public final TextView nameText;
  public final TextView sizeText;
  public final TextView disabledLabel;

  public PackageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observables, so onFieldChange returns false for every slot.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[0]
        );
    this.icon.setTag(null);
    this.root.setTag(null);
    this.systemLabel = (android.widget.TextView) bindings[2];
    this.systemLabel.setTag(null);
    this.nameText = (android.widget.TextView) bindings[3];
    this.nameText.setTag(null);
    this.sizeText = (android.widget.TextView) bindings[4];
    this.sizeText.setTag(null);
    this.disabledLabel = (android.widget.TextView) bindings[5];
    disabledLabel.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask, so invalidating re-reads the Apk and rewrites every view.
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
        // apk.systemApp
        boolean apkSystemApp = false;
        // apk.getPackageName()
        java.lang.String apkGetPackageName = null;
        Apk apk = mApk;
        // apk.applicationName
        java.lang.String apkApplicationName = null;
        // apk.enabled
        boolean apkEnabled = false;
        // apk.getApkSize()
        long apkGetApkSize = 0;
        int apkSystemAppViewVISIBLEViewGONE = 0;
        int apkEnabledViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null Apk the defaults stand: no package name or application name, size 0,
                // and both flags false. The row then shows the disabled label and hides the system
                // label.
                if (apk != null) {
                    apkSystemApp = apk.isSystemApp();
                    apkGetPackageName = apk.getPackageName();
                    apkApplicationName = apk.getApplicationName();
                    apkEnabled = apk.getEnabled();
                    apkGetApkSize = apk.getApkSize();
                }
            // Records the chosen branch as bit 0x20 or 0x10 in the local dirtyFlags copy only.
            // mDirtyFlags is not touched, and the visibility itself comes from the ternary below.
            if((dirtyFlags & 0x3L) != 0) {
                if(apkEnabled) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Same pattern for the system flag: bit 0x8 or 0x4 goes into the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(apkSystemApp) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
        // apk.enabled ? View.GONE : View.VISIBLE
        apkEnabledViewGONEViewVISIBLE = (apkEnabled) ? View.GONE : View.VISIBLE;
        // apk.systemApp ? View.VISIBLE : View.GONE
        apkSystemAppViewVISIBLEViewGONE = (apkSystemApp) ? View.VISIBLE : View.GONE;
    }

    // Example: an enabled system app gives systemLabel VISIBLE and disabledLabel GONE. All five
    // views are written together whenever any bit in 0x3 was set.
    if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindAppIcon(this.icon, apkGetPackageName);
            this.systemLabel.setVisibility(apkSystemAppViewVISIBLEViewGONE);

            TextViewBindingAdapter.setText(this.nameText, apkApplicationName);

            // bindFileSize receives the raw long from getApkSize(), or 0 when there is no Apk.
            BindingAdapters.bindFileSize(this.sizeText, apkGetApkSize);
        this.disabledLabel.setVisibility(apkEnabledViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  // setter impl
  @Override
  public void setApk(Apk apk) {
    // There is no equality check, so setting the same Apk again still rebinds the whole row.
    this.mApk = apk;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): apk
      flag 1 (0x2L): invalidate all
      flag 2 (0x4L): apk.systemApp ? View.VISIBLE : View.GONE
      flag 3 (0x8L): apk.systemApp ? View.VISIBLE : View.GONE
      flag 4 (0x10L): apk.enabled ? View.GONE : View.VISIBLE
      flag 5 (0x20L): apk.enabled ? View.GONE : View.VISIBLE
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the BR ids the setters below notify with.
    if (1 == variableId) {
      setApk((Apk) variable);
    } else {
      return false;
    }
    return true;
  }
}
