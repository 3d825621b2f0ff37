/*
 * Checks that CreatedDateComparator orders purchase items by their third constructor value, rising
 * for ASC and falling for DESC.
 */
package com.jalvorix.ps;

import static org.junit.Assert.assertEquals;

import app.billing.CreatedDateComparator;
import com.jalvorix.ps.model.PurchaseItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The purchase history order: ASC is oldest first, DESC newest first. */
public class CreatedDateComparatorTest {

    @Test
    public void ascendingIsOldestFirstAndDescendingNewestFirst() {
        PurchaseItem old = new PurchaseItem("", "purchase.pro.25pct", 1_000L);
        PurchaseItem mid = new PurchaseItem("", "purchase.pro.50pct", 2_000L);
        PurchaseItem recent = new PurchaseItem("", "purchase.pro.100pct", 3_000L);
        // The list starts as mid, recent, old, which is neither order, so a sort that did nothing
        // would fail both checks.
        List<PurchaseItem> items = new ArrayList<>(Arrays.asList(mid, recent, old));

        items.sort(new CreatedDateComparator<>(CreatedDateComparator.ASC));
        assertEquals(Arrays.asList(old, mid, recent), items);

        // This sort starts from the ascending result, so it has to reverse the list rather than
        // leave it as it is.
        items.sort(new CreatedDateComparator<>(CreatedDateComparator.DESC));
        assertEquals(Arrays.asList(recent, mid, old), items);
    }
}
