/*
 * Receives purchase results from the client that BillingManager.init registers it with, logs each
 * one, and hands every completed purchase to purchasesUpdated in its own coroutine.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object PurchaseUpdateHandler : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Timber.i("onPurchasesUpdated")

        // 0 is OK; an OK result with a null list falls to the error branch and is logged as failed
        // with code 0.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                Timber.d("$purchase")
                // Pending or unspecified purchases are skipped.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    GlobalScope.launch { purchasesUpdated(purchase) }
                } else {
                    purchase.purchaseState
                }
            }
        } else {
            if (billingResult.responseCode == 1) {
                Timber.i("onPurchasesUpdated - user canceled")
            } else {
                // Handle all other error codes.
                Timber.e("onPurchasesUpdated failed ${billingResult.responseCode}")
            }
        }
    }
}
