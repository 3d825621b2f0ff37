/*
 * RecyclerView list of permissions, each row bound through a PermissionItemBinding. Items are
 * diffed by PermissionDiffCallback. Stable ids come from the name's hash, so rows keep their
 * identity across submitted lists while names are unchanged.
 */
package app.detail.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PermissionItemBinding;

import com.jalvorix.ps.model.ApkDetails;

public final class PermissionAdapter extends ListAdapter<ApkDetails.Permission, RecyclerView.ViewHolder> {

  @Override
  public long getItemId(int position) {
    // Keyed on the name, matching areItemsTheSame.
    return getItem(position).getName().hashCode();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ApkDetails.Permission item = getItem(position);
    // The cast holds because onCreateViewHolder only creates PermissionViewHolder.
    PermissionAdapter.PermissionViewHolder viewHolder = (PermissionAdapter.PermissionViewHolder) holder;
    PermissionItemBinding binding = viewHolder.binding;

    binding.setPermission(item);
    // Applies the binding now rather than on the next frame, so layout uses the new permission.
    binding.executePendingBindings();

  }

  @Override
  public RecyclerView.ViewHolder
  onCreateViewHolder(ViewGroup parent, int viewType) {
    PermissionItemBinding binding = PermissionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new PermissionAdapter.PermissionViewHolder(binding);
  }

  public PermissionAdapter() {
    super(new PermissionDiffCallback());
    // Turns on stable ids, backed by getItemId().
    this.setHasStableIds(true);
  }

  public static final class PermissionViewHolder extends RecyclerView.ViewHolder {

    public final PermissionItemBinding binding;

    public PermissionViewHolder(PermissionItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
