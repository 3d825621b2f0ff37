/*
 * RecyclerView list of data files with an optional checkbox on each row. ListAdapter diffs
 * submitted lists with DataFileDiffCallback, which matches rows by name. Every bind reads the
 * "VAR_IS_PREMIUM" default shared preference. Only when it is true can non-base files be toggled,
 * by tapping the row or the box. A toggle writes the choice into the DataFile and notifies
 * selectionListener.
 */
package app.detail.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DataFileItemBinding;

import com.jalvorix.ps.model.DataFile;

import kotlin.jvm.internal.Intrinsics;

public final class DataFileAdapter extends ListAdapter<DataFile, RecyclerView.ViewHolder> {

  /**
   * Fixed at construction. Here it only decides whether the checkbox is shown.
   */
  public final boolean selectionEnabled;

  /**
   * May be null, in which case toggles still update the DataFile. It is read at bind time, so rows
   * bound before it is set keep the earlier value.
   */
  public DataFileAdapter.OnSelectionChangedListener selectionListener;

  @Override
  public long getItemId(int position) {
    // Stable id from the name's hash, the same key areItemsTheSame uses.
    return getItem(position).getName().hashCode();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DataFile item = getItem(position);
    DataFileAdapter.DataFileViewHolder dataHolder = (DataFileAdapter.DataFileViewHolder) holder;
    boolean selectionEnabled = this.selectionEnabled;
    DataFileAdapter.OnSelectionChangedListener listener = this.selectionListener;
    DataFileItemBinding binding =
        dataHolder.binding;

    CheckBox checkBox = binding.checkBox;
    checkBox.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
    checkBox = binding.checkBox;
    // Cleared before setChecked. Otherwise a recycled holder would fire the previous row's
    // listener and write this row's state into another DataFile.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(item.getSelected());
    binding.setDataFile(item);

    View root = dataHolder.binding.getRoot();
    // Read on every bind, so a change to the preference only shows on rows bound after it.
    if (PreferenceManager.getDefaultSharedPreferences(root.getContext()).getBoolean("VAR_IS_PREMIUM", false)) {
      checkBox = binding.checkBox;
      // Base files stay disabled and get no click or check listeners.
      checkBox.setEnabled(!item.isBaseFile());
      if (!item.isBaseFile()) {
        binding.rootLayout.setOnClickListener(new DataFileCheckBoxClickListener(binding));
        checkBox = binding.checkBox;
        checkBox.setOnCheckedChangeListener(new DataFileCheckedChangeListener(dataHolder, selectionEnabled, item, listener));
      }
    } else {
      checkBox = binding.checkBox;
      checkBox.setEnabled(false);
    }

    // Applies the binding now rather than on the next frame, so the row is laid out with its new
    // content.
    binding.executePendingBindings();

  }

  @Override
  public RecyclerView.ViewHolder
  onCreateViewHolder(ViewGroup parent, int viewType) {
    DataFileItemBinding binding = DataFileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new DataFileAdapter.DataFileViewHolder(binding);
  }

  public interface OnSelectionChangedListener {

    void onChanged();
  }

  public static final class DataFileDiffCallback extends DiffUtil.ItemCallback<DataFile> {

    @Override
    public boolean areContentsTheSame(DataFile oldItem, DataFile newItem) {
      // Content changes are judged by DataFile.equals.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(DataFile oldItem, DataFile newItem) {
      return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
    }
  }

  public static final class DataFileViewHolder extends RecyclerView.ViewHolder {

    public final DataFileItemBinding binding;

    public DataFileViewHolder(DataFileItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  // bit 0 of mask selects the default: selection disabled
  public DataFileAdapter(boolean selectionEnabled, int mask) {
    // With mask 1 selection is off whatever is passed; with mask 0 the argument is kept.
    this((mask & 1) != 0 ? false : selectionEnabled);
  }

  public DataFileAdapter(boolean selectionEnabled) {
    super(new DataFileDiffCallback());
    this.selectionEnabled = selectionEnabled;
    // Turns on stable ids, backed by getItemId().
    this.setHasStableIds(true);
  }
}
