/*
 * Shows one purchase in a card: the order id, title and creation date of a PurchaseItem.
 * setPurchaseItem stores the item and sets dirty bit 1, and invalidateAll sets bit 4.
 * executeBindings checks both bits through the mask 5, copies the item's fields and writes them to
 * the text views, hiding the order id when it is empty.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import com.jalvorix.ps.R;
import com.jalvorix.ps.model.PurchaseItem;

public class PurchaseItemBindingImpl extends PurchaseItemBinding {

    public final CardView cardView;
    public final TextView orderIdText;
    public final TextView titleText;
    public final TextView dateText;
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags;

    public PurchaseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the card root goes in 0, the three text views go in 1 to 3 by layout tag,
        // and the view with id layout goes in 4, which is handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    private PurchaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4]);
        this.dirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.layout, 4);
    }

    @Override
    public void setPurchaseItem(PurchaseItem purchaseItem) {
        // mPurchaseItem belongs to the superclass and is read again in executeBindings.
        this.mPurchaseItem = purchaseItem;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // A null item leaves orderId and title null and createdDate 0, and those values are still
        // written to the views.
        PurchaseItem purchaseItem = this.mPurchaseItem;
        int visibility = 0;

        String orderId = null;
        boolean isEmpty = false;

        String title = null;
        long createdDate = 0L;

        // Mask 5 covers bit 1 (new item) and bit 4 (full rebind); when neither is set, nothing is
        // read or written.
        if ((dirtyFlags & 5) != 0L) {
            if (purchaseItem != null) {
                orderId = purchaseItem.getOrderId();
                title = purchaseItem.getTitle();
                createdDate = purchaseItem.getCreated();
            }

            isEmpty = TextUtils.isEmpty(orderId);
            if ((dirtyFlags & 5) != 0L) {
                if (isEmpty) dirtyFlags |= 16L;
                else dirtyFlags |= 8L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE: a null or empty order id hides its text view,
            // and any other value shows it.
            visibility = isEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 5) != 0L) {
            TextViewBindingAdapter.setText(orderIdText, orderId);
            this.orderIdText.setVisibility(visibility);
            TextViewBindingAdapter.setText(titleText, title);
            // The creation time goes to the shared date adapter as a long.
            BindingAdapters.bindDate(dateText, createdDate);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 4 is set; it falls inside mask 5, so the next executeBindings rewrites
            // every view from the current item.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the BR ids the setters below notify with.
        if (5 == variableId) {
            setPurchaseItem((PurchaseItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
