// Stand-in for Play Billing's Kotlin extensions (billing-ktx): the result holders and the suspend calls.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = querySkuDetails(params)

suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult = queryPurchaseHistory(skuType)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = consumePurchase(params)
