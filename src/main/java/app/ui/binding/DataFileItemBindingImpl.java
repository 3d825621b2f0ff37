/*
 * Binds one DataFile to its row. Setters mark a dirty bit and ask for a rebind, and
 * executeBindings later copies the file's name, size and type into the name text, the size text
 * and a type-specific icon. Dirty bits are guarded by the instance lock, and the constructor calls
 * invalidateAll so the first pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalvorix.ps.R;
import com.jalvorix.ps.model.DataFile;

import kotlin.jvm.internal.Intrinsics;

public class DataFileItemBindingImpl extends DataFileItemBinding {

   /**
    * Puts the checkBox view in slot 4 of the five-slot array that mapBindings fills; slots 0 to 3
    * hold the root layout, icon, name and size views.
    */
   public static final SparseIntArray VIEW_IDS;

   public final ImageView iconView;
   /**
    * Bit 1 means dataFile changed and bit 2 means a full invalidation; executeBindings acts when
    * either bit is set (mask 0x3).
    */
   public long dirtyFlags;
   public final TextView nameView;
   public final TextView sizeView;

   static {
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.checkBox, 4);
   }

   public DataFileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
   }

   private DataFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (MaterialCheckBox) bindings[4],
         (LinearLayout) bindings[0]);
      dirtyFlags = -1;
      rootLayout.setTag(null);
      iconView = (ImageView) bindings[1];
      iconView.setTag(null);
      nameView = (TextView) bindings[2];
      nameView.setTag(null);
      sizeView = (TextView) bindings[3];
      sizeView.setTag(null);
      // Registers this binding on the root view so the data-binding library can find it from that
      // view.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Copies and clears the flags in one locked step, so a setter that runs in the meantime
      // leaves its bit for the next pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      DataFile data = dataFile;
      String name = null;
      long size = 0;
      String type = null;
      if ((dirtyFlags & 0x3L) != 0) {
         // With a null file the row gets a null name, size 0 and the placeholder icon, because a
         // null type matches neither constant.
         if (data != null) {
            size = data.getSize();
            name = data.getName();
            type = data.getType();
         }
      }
      if ((dirtyFlags & 0x3L) != 0) {
         ImageView imageView = iconView;
         Intrinsics.checkNotNullParameter(imageView, "imageView");
         DataFile.Companion companion = DataFile.Companion;
         // An APK type gets the file icon, an OBB type the attach icon, and any other type the
         // placeholder; Intrinsics.areEqual accepts null on either side.
         imageView.setImageResource(Intrinsics.areEqual(type, companion.getTYPE_APK()) ? R.drawable.ic_baseline_insert_drive_file_24 : Intrinsics.areEqual(type, companion.getTYPE_OBB()) ? R.drawable.ic_baseline_attach_file_24 : R.drawable.placeholder_app_icon);
         TextViewBindingAdapter.setText(nameView, name);
         BindingAdapters.bindFileSize(sizeView, size);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      // No observable fields are registered (local field count 0), so there is nothing to react
      // to.
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 2;
      }
      requestRebind();
   }

   @Override
   public void setDataFile(final DataFile dataFile) {
      this.dataFile = dataFile;
      synchronized (this) {
         dirtyFlags |= 1;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Variable ids are the BR ids the setters below notify with.
      if (2 == variableId) {
         setDataFile((DataFile) variable);
      } else {
         return false;
      }
      return true;
   }
}
