package app.detail.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemIntentFilterBinding;

import com.jalvorix.ps.model.ApkDetails;

import k.w.d.v;

/**
 * Lists a package's intent filters; rows are bound to the filter model.
 */
public final class IntentFilterAdapter extends v<ApkDetails.IntentFilter, RecyclerView.a0> {

  @Override
  public long b(int position) {
    // Stable id is the name's hash, matching the diff callback's name identity.
    return c_5.f.get(position).getName().hashCode();
  }

  @Override
  public void d(RecyclerView.a0 holder, int position) {
    ApkDetails.IntentFilter item = c_5.f.get(position);
    IntentFilterAdapter.IntentFilterViewHolder viewHolder =
        (IntentFilterAdapter.IntentFilterViewHolder) holder;
    ItemIntentFilterBinding binding = viewHolder.binding;

    binding.setIntentFilter(item);
    // Runs pending bindings now so the row is correct before it is drawn.
    binding.f();
  }

  @Override
  public RecyclerView.a0
  e(ViewGroup parent, int viewType) {
    ItemIntentFilterBinding binding = ItemIntentFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new IntentFilterAdapter.IntentFilterViewHolder(binding);
  }

  public IntentFilterAdapter() {
    super(new IntentFilterDiffCallback());
    // Turns on stable ids, backed by b().
    this.f(true);
  }

  public static final class IntentFilterViewHolder extends RecyclerView.a0 {

    public final ItemIntentFilterBinding binding;

    public IntentFilterViewHolder(ItemIntentFilterBinding binding) {
      super(binding.f_3);
      this.binding = binding;
    }
  }
}
