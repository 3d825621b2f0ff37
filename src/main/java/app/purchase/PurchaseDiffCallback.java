package app.purchase;

import androidx.recyclerview.widget.DiffUtil;

import com.jalvorix.ps.model.PurchaseItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback for purchase rows: the same order id is the same row, and equal items need no redraw.
 */
public final class PurchaseDiffCallback extends DiffUtil.ItemCallback<PurchaseItem> {

    /**
     * Compares every field, so a changed field on the same order is redrawn.
     */
    @Override
    public boolean areContentsTheSame(PurchaseItem oldItem, PurchaseItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(PurchaseItem oldItem, PurchaseItem newItem) {
        return Intrinsics.areEqual(oldItem.getOrderId(), newItem.getOrderId());
    }
}
