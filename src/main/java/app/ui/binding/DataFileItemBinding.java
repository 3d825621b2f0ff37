/*
 * Base data-binding class for one data-file row. It holds the checkbox and root layout views and
 * the DataFile shown in the row, and its static inflate builds the row from the item_data_file
 * layout. A subclass supplies setDataFile and the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalvorix.ps.R;
import com.jalvorix.ps.model.DataFile;

public abstract class DataFileItemBinding extends ViewDataBinding {

   public final MaterialCheckBox checkBox;
   /**
    * Set through setDataFile; the subclass reads it when bindings run.
    */
   public DataFile dataFile;
   public final LinearLayout rootLayout;

   public static DataFileItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_data_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public DataFileItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialCheckBox checkBox, final LinearLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.checkBox = checkBox;
      this.rootLayout = rootLayout;
   }

   public abstract void setDataFile(final DataFile dataFile);
}
