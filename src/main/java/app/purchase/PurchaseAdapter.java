package app.purchase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PurchaseItemBinding;

import com.jalvorix.ps.model.PurchaseItem;
import com.jalvorix.ps.presentation.purchase.PurchaseViewModel;

/**
 * Adapter listing {@link PurchaseItem}s, with stable ids taken from the order id.
 */
public final class PurchaseAdapter extends ListAdapter<PurchaseItem, RecyclerView.ViewHolder> {

    /**
     * Holds the binding so onBindViewHolder() can rebind without looking up views again.
     */
    public static final class PurchaseViewHolder extends RecyclerView.ViewHolder {

        public final PurchaseItemBinding binding;

        public PurchaseViewHolder(PurchaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final PurchaseViewModel viewModel;

    public PurchaseAdapter(PurchaseViewModel taskViewModel) {
        super(new PurchaseDiffCallback());
        this.viewModel = taskViewModel;
        // Turns on stable ids, so getItemId() must give each order a distinct, lasting id.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PurchaseItemBinding binding = PurchaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PurchaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseItem item = getItem(position);
        PurchaseItemBinding binding = ((PurchaseViewHolder) holder).binding;
        binding.setPurchaseItem(item);
        binding.executePendingBindings();
    }

    /**
     * The id is the order id's hashCode; two different order ids with equal hashes would share an
     * id and confuse item animations.
     */
    @Override
    public long getItemId(int position) {
        PurchaseItem product = getItem(position);
        return product.getOrderId().hashCode();
    }
}
