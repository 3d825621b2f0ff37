/*
 * Orders PurchaseItem objects by their created value in the direction given by order. Both
 * arguments are cast to PurchaseItem, so T must be PurchaseItem.
 */
package app.billing

import com.jalvorix.ps.model.PurchaseItem
import java.util.Comparator

// Sorts by creation time: ASC oldest first, DESC newest first
class CreatedDateComparator<T>(private val order: Int) : Comparator<T> {
    override fun compare(one: T, other: T): Int {
        return when (order) {
            ASC -> compareValues((one as PurchaseItem).created, (other as PurchaseItem).created)
            DESC -> compareValues((other as PurchaseItem).created, (one as PurchaseItem).created)
            else -> throw NullPointerException()
        }
    }

    companion object {
        const val ASC = 1
        const val DESC = 0
    }
}
