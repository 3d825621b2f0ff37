/*
 * Immutable record of one purchase: order id, title and a Long creation time.
 */
package com.jalvorix.ps.model

data class PurchaseItem(
    val orderId: String,
    val title: String,
    val created: Long
)
