/*
 * Checkbox listener that stores the new checked state in the bound DataFile, then notifies the
 * adapter's selection listener if there is one.
 */
package app.detail.list;

import android.widget.CompoundButton;

import com.jalvorix.ps.model.DataFile;

public final class DataFileCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DataFile file;
    public final DataFileAdapter.OnSelectionChangedListener listener;

    public DataFileCheckedChangeListener(DataFileAdapter.DataFileViewHolder dataHolder, boolean selectionEnabled, DataFile file, DataFileAdapter.OnSelectionChangedListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Changes the list item in place, so the adapter's current list shows the selection
        // without a new submitList.
        this.file.setSelected(isChecked);
        DataFileAdapter.OnSelectionChangedListener listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }

    }
}
