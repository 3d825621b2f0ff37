/*
 * Row click handler that flips the row's checkbox. A tap anywhere on the row then acts like a tap
 * on the box and fires the box's checked-change listener.
 */
package app.detail.list;

import android.view.View;
import android.widget.CheckBox;

import app.ui.binding.DataFileItemBinding;

public final class DataFileCheckBoxClickListener implements View.OnClickListener {
    public DataFileCheckBoxClickListener(DataFileItemBinding binding) {
        this.binding = binding;
    }
    public final DataFileItemBinding binding;

    @Override
    public final void onClick(View view) {
        CheckBox target = this.binding.checkBox;
        CheckBox current = this.binding.checkBox;
        target.setChecked(!current.isChecked());
    }
}
