/*
 * Consumes the updated purchase, then reloads purchase history and publishes it through
 * BillingManager.purchases.
 */
package app.billing

import com.android.billingclient.api.Purchase as l_2

internal suspend fun purchasesUpdated(purchases: l_2) {
    BillingManager.consumePurchase(purchases)
    val history = BillingManager.queryPurchaseHistory()
    BillingManager.purchases.postValue(history)
}
