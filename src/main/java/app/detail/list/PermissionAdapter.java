package app.detail.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemPermissionBinding;

import com.jalvorix.ps.model.ApkDetails;

import k.w.d.v;

/**
 * Lists a package's permissions; rows are bound to the permission model.
 */
public final class PermissionAdapter extends v<ApkDetails.Permission, RecyclerView.a0> {

  @Override
  public long b(int position) {
    // Stable id is the name's hash, matching the diff callback's name identity.
    return c_5.f.get(position).getName().hashCode();
  }

  @Override
  public void d(RecyclerView.a0 holder, int position) {
    ApkDetails.Permission item = c_5.f.get(position);
    PermissionAdapter.PermissionViewHolder viewHolder = (PermissionAdapter.PermissionViewHolder) holder;
    ItemPermissionBinding binding = viewHolder.binding;

    binding.setPermission(item);
    // Runs pending bindings now so the row is correct before it is drawn.
    binding.f();

  }

  @Override
  public RecyclerView.a0
  e(ViewGroup parent, int viewType) {
    ItemPermissionBinding binding = ItemPermissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new PermissionAdapter.PermissionViewHolder(binding);
  }

  public PermissionAdapter() {
    super(new PermissionDiffCallback());
    // Turns on stable ids, backed by b().
    this.f(true);
  }

  public static final class PermissionViewHolder extends RecyclerView.a0 {

    public final ItemPermissionBinding binding;

    public PermissionViewHolder(ItemPermissionBinding binding) {
      super(binding.f_3);
      this.binding = binding;
    }
  }
}
