/*
 * Maps an event index to a product id and starts its billing flow. Indexes 0, 1 and 2 pick the 25,
 * 50 and 100 percent products. The target must be a PurchaseFragment, whose hosting activity is
 * handed to BillingManager.
 */
package com.jalvorix.ps.presentation.purchase;

import androidx.lifecycle.Observer;

import app.billing.BillingManager;

// Starts the billing flow for the product selected by index.
public final class PurchaseEventObserver<T> implements Observer {
   public final int index;
   public final Object target;

   public PurchaseEventObserver(int index, Object target) {
      this.index = index;
      this.target = target;
   }

   @Override
  public final void onChanged(Object t) {
      switch(this.index) {
      case 0:
         BillingManager.INSTANCE.launchBillingFlow(((PurchaseFragment)this.target).requireActivity(), "purchase.pro.25pct");
         break;
      case 1:
         BillingManager.INSTANCE.launchBillingFlow(((PurchaseFragment)this.target).requireActivity(), "purchase.pro.50pct");
         break;
      case 2:
         BillingManager.INSTANCE.launchBillingFlow(((PurchaseFragment)this.target).requireActivity(), "purchase.pro.100pct");
         break;
      default:
         throw null;
      }

   }
}
