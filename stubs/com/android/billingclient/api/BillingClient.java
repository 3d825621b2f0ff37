// Stand-in for Play Billing's BillingClient (the store can't be had here): it connects at once and answers
// unpaid. Only a test's own call to recordPurchase puts a purchase in the history.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static final List<PurchaseHistoryRecord> history = new ArrayList<>();
    private static BillingClient current;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            current = new BillingClient(listener);
            return current;
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        new Handler(Looper.getMainLooper()).post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** The flow opens and the user leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    SkuDetailsResult querySkuDetails(SkuDetailsParams params) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            list.add(new SkuDetails(sku, sku, ""));
        }
        return new SkuDetailsResult(new BillingResult(BillingResponseCode.OK), list);
    }

    PurchaseHistoryResult queryPurchaseHistory(String skuType) {
        synchronized (history) {
            return new PurchaseHistoryResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>(history));
        }
    }

    ConsumeResult consumePurchase(ConsumeParams params) {
        return new ConsumeResult(new BillingResult(BillingResponseCode.OK), params.purchaseToken);
    }

    /** For tests only: a purchase of sku completes and reaches the client's listener. */
    public static void recordPurchase(String sku, long purchaseTime) {
        synchronized (history) {
            history.add(new PurchaseHistoryRecord(sku, purchaseTime));
        }
        if (current != null && current.listener != null) {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase("token-" + sku + "-" + purchaseTime, Purchase.PurchaseState.PURCHASED));
            current.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
        }
    }
}
