package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import u.a.a.d

object PurchaseUpdateHandler : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        d.f("onPurchasesUpdated")

        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                d.a("$purchase")
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    GlobalScope.launch { purchasesUpdated(purchase) }
                } else {
                    purchase.purchaseState
                }
            }
        } else {
            if (billingResult.responseCode == 1) {
                d.f("onPurchasesUpdated - user canceled")
            } else {
                // Handle all other error codes.
                d.b("onPurchasesUpdated failed ${billingResult.responseCode}")
            }
        }
    }
}
