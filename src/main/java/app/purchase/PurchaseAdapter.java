package app.purchase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PurchaseItemBinding;

import com.jalvorix.ps.model.PurchaseItem;
import com.jalvorix.ps.presentation.purchase.PurchaseViewModel;

import k.w.d.v;

/**
 * Adapter listing {@link PurchaseItem}s, with stable ids taken from the order id.
 */
public final class PurchaseAdapter extends v<PurchaseItem, RecyclerView.ViewHolder> {

    /**
     * Holds the binding so d() can rebind without looking up views again.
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
        // Turns on stable ids, so b() must give each order a distinct, lasting id.
        f(true);
    }

    @Override
    public RecyclerView.ViewHolder e(ViewGroup parent, int viewType) {
        PurchaseItemBinding binding = PurchaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PurchaseViewHolder(binding);
    }

    @Override
    public void d(RecyclerView.ViewHolder holder, int position) {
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
    public long b(int position) {
        PurchaseItem product = getItem(position);
        return product.getOrderId().hashCode();
    }
}
