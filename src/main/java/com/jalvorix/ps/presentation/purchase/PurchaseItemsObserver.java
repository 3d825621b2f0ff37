/*
 * Forwards a posted list to one of two targets chosen by index. Index 0 expects a PurchaseFragment
 * and posts the list to its view model's purchaseItems. Index 1 expects a PurchaseAdapter and
 * submits the list. Any other index throws.
 */
package com.jalvorix.ps.presentation.purchase;

import androidx.lifecycle.Observer;

import app.purchase.PurchaseAdapter;

import java.util.List;

// Index 0 forwards items to the fragment's view model, index 1 to the adapter.
public final class PurchaseItemsObserver<T> implements Observer {
  public final int index;

  public final Object target;

  public PurchaseItemsObserver(int index, Object target) {
    this.index = index;
    this.target = target;
  }

   @Override
   public final void onChanged(Object t) {
      switch(this.index) {
      case 0:
         ((PurchaseFragment)this.target).getViewModel().purchaseItems.postValue((List)t);
         break;
      case 1:
         ((PurchaseAdapter)this.target).submitList((List)t);
         break;
      default:
         throw null;
      }

   }
}
