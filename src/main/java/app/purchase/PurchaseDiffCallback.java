package app.purchase;

import com.jalvorix.ps.model.PurchaseItem;

import k.w.d.q_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback for purchase rows: the same order id is the same row, and equal items need no redraw.
 */
public final class PurchaseDiffCallback extends q_2.d<PurchaseItem> {

    /**
     * Compares every field, so a changed field on the same order is redrawn.
     */
    @Override
    public boolean a(PurchaseItem oldItem, PurchaseItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean b(PurchaseItem oldItem, PurchaseItem newItem) {
        return Intrinsics.areEqual(oldItem.getOrderId(), newItem.getOrderId());
    }
}
