/*
 * RecyclerView list of intent filters, each row bound through an IntentFilterItemBinding. Items
 * are diffed by IntentFilterDiffCallback. Stable ids come from the name's hash, so a row keeps its
 * identity across submitted lists while its name stays the same.
 */
package app.detail.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IntentFilterItemBinding;

import com.jalvorix.ps.model.ApkDetails;

public final class IntentFilterAdapter extends ListAdapter<ApkDetails.IntentFilter, RecyclerView.ViewHolder> {

  @Override
  public long getItemId(int position) {
    // Same key as areItemsTheSame: the name.
    return getItem(position).getName().hashCode();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ApkDetails.IntentFilter item = getItem(position);
    // The cast holds because onCreateViewHolder only builds IntentFilterViewHolder.
    IntentFilterAdapter.IntentFilterViewHolder viewHolder =
        (IntentFilterAdapter.IntentFilterViewHolder) holder;
    IntentFilterItemBinding binding = viewHolder.binding;

    binding.setIntentFilter(item);
    // Binds immediately, so the row has its content before layout instead of on the next frame.
    binding.executePendingBindings();
  }

  @Override
  public RecyclerView.ViewHolder
  onCreateViewHolder(ViewGroup parent, int viewType) {
    IntentFilterItemBinding binding = IntentFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new IntentFilterAdapter.IntentFilterViewHolder(binding);
  }

  public IntentFilterAdapter() {
    super(new IntentFilterDiffCallback());
    // Turns on stable ids, backed by getItemId().
    this.setHasStableIds(true);
  }

  public static final class IntentFilterViewHolder extends RecyclerView.ViewHolder {

    public final IntentFilterItemBinding binding;

    public IntentFilterViewHolder(IntentFilterItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
