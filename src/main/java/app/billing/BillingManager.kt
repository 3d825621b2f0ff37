/*
 * Wraps one Play Billing client and publishes its state through LiveData fields that screens can
 * observe. init must run first, because it builds the lateinit client and starts the connection.
 * When setup succeeds, a background coroutine loads product details into skuItemList, then
 * purchase history into purchases, and only then sets initialized. launchBillingFlow reads the
 * loaded product map to start a purchase, and the outcome arrives at PurchaseUpdateHandler.
 * Queries run on Dispatchers.IO, and failures are only logged.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import app.analytics.AnalyticsManager
import com.jalvorix.ps.model.PurchaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object BillingManager {
    /**
     * Turns true only after both startup queries finish, and stays false if setup fails.
     */
    @JvmField val initialized = MutableLiveData(false)
    /**
     * True when the last history query found at least one purchase.
     */
    @JvmField val purchasesAvailable = MutableLiveData(false)
    /**
     * Keyed by product id and starts empty, so reading value never waits, but ids appear only
     * after a successful product query.
     */
    @JvmField val skuItemList = MutableLiveData<MutableMap<String?, SkuDetails>>(mutableMapOf())
    @JvmField val purchases = MutableLiveData<List<PurchaseItem>>()

    /**
     * Assigned only in init, so any other method called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    fun init(context: Context) {
        Timber.i("initBilling")

        billingClient = BillingClient.newBuilder(context)
            .setListener(PurchaseUpdateHandler)
            .build()

        val listener: BillingClientStateListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is the library's OK code; on any other code nothing is loaded and initialized
                // stays false.
                if (billingResult.responseCode == 0) {
                    Timber.i("onBillingSetupFinished")
                    // The queries run one after the other, so purchases is posted only after the
                    // product map is filled.
                    GlobalScope.launch {
                        querySkuDetails()

                        purchases.postValue(queryPurchaseHistory())

                        initialized.postValue(true)
                    }
                } else {
                    Timber.e("onBillingSetupFinished failed ${billingResult.responseCode}")
                }
            }

            // Only logged; no reconnection is started here.
            override fun onBillingServiceDisconnected() {
                Timber.e("onBillingServiceDisconnected")
            }
        }

        billingClient.startConnection(listener)
    }

    private suspend fun querySkuDetails() {
        // Only these three ids are requested, so launchBillingFlow ignores any other id.
        val skuList: ArrayList<String> = arrayListOf(
            "purchase.pro.25pct",
            "purchase.pro.50pct",
            "purchase.pro.100pct"
        )

        val skuDetailsParams: SkuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()

        val result = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(skuDetailsParams)
        }

        // On a failed response or a null detail list, the map keeps its earlier content and is not
        // reposted.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            result.skuDetailsList?.let { skuList ->
                for (skuDetails in skuList) {
                    val sku = skuDetails.sku
                    val price = skuDetails.price
                    Timber.d(skuDetails.toString())
                    skuItemList.value!![sku] = skuDetails
                }
                // The map is filled in place: tell a purchase screen already showing it.
                skuItemList.postValue(skuItemList.value)
            }
        }
    }

    /**
     * Builds one PurchaseItem per history record, with an empty first argument and the record's
     * purchase time as the third. A null record list gives an empty result and posts false to
     * purchasesAvailable. The returned list is a new copy sorted oldest first.
     */
    suspend fun queryPurchaseHistory(): List<PurchaseItem> {
        Timber.i("queryPurchaseHistory")

        val result = withContext(Dispatchers.IO) {
            billingClient.queryPurchaseHistory(BillingClient.SkuType.INAPP)
        }

        Timber.i(result.toString())

        val purchases: MutableList<PurchaseItem> = arrayListOf()

        result.purchaseHistoryRecordList?.let { purchaseList ->

            for (purchaseItem in purchaseList) {

                val sku = purchaseItem.sku
                val price = purchaseItem.purchaseTime

                val item = PurchaseItem("", sku, price)
                purchases.add(item)
            }

            if (purchases.size > 1) {
                purchases.sortWith(CreatedDateComparator<PurchaseItem>(CreatedDateComparator.DESC))
            }
        }

        Timber.i(purchases.toString())

        purchasesAvailable.postValue(!purchases.isEmpty())

        return purchases.sortedWith(CreatedDateComparator<PurchaseItem>(CreatedDateComparator.ASC))
    }

    fun launchBillingFlow(activity: Activity, sku: String) {
        Timber.i("requestBilling %s", sku)

        // Does nothing when the id is not in the loaded map, for example when it is called before
        // product details arrive.
        if(skuItemList.value!!.containsKey(sku)) {
            val skuDetails = skuItemList.value!![sku]
            launchBillingFlow(activity, skuDetails!!)
        }
    }

    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val skuDetailsParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails).build()

        val result = billingClient.launchBillingFlow(activity, skuDetailsParams)

        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.i("requestBilling success")
        } else {
            Timber.e("requestBilling failed ${result.responseCode}")
        }

        // Logged whether or not the flow started.
        AnalyticsManager.instance.logEvent(activity, "EVENT_ETC_REQUEST_BILLING")
    }

    /**
     * Suspends until the library answers; a failure is logged, not thrown, so callers cannot tell
     * success from failure.
     */
    suspend fun consumePurchase(purchase: Purchase) {
        Timber.i("consumePurchase $purchase")
        val purchaseToken = purchase.purchaseToken

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

        val result = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }

        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.i("consumePurchase success")
        } else {
            Timber.e("consumePurchase failed ${result.billingResult.responseCode}")
        }
    }

}
