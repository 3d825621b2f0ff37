package app.purchase;

import com.jalvorix.ps.presentation.purchase.PurchaseFragment;

/**
 * Implemented by the object generatedComponent() returns; inject() casts to this type.
 */
public interface PurchaseFragmentInjector {
    void injectPurchaseFragment(PurchaseFragment fragment);
}
