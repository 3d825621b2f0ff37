package app.purchase;

import com.jalvorix.ps.model.PurchaseItem;

import k.w.d.q_2;

import p.q.c.i_2;

/**
 * Diff callback for purchase rows; both checks compare the order id.
 */
public final class PurchaseDiffCallback extends q_2.d<PurchaseItem> {

    /**
     * Both checks compare only the order id, so a changed field on the same order is not redrawn.
     */
    @Override
    public boolean a(PurchaseItem oldItem, PurchaseItem newItem) {
        return i_2.a(oldItem.getOrderId(), newItem.getOrderId());
    }

    @Override
    public boolean b(PurchaseItem oldItem, PurchaseItem newItem) {
        return i_2.a(oldItem.getOrderId(), newItem.getOrderId());
    }
}
