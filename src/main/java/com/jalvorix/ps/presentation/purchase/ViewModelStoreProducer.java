/*
 * Supplies a ViewModelStore on demand by calling the wrapped producer and reading the store of the
 * owner it returns. The producer's result must implement ViewModelStoreOwner, or the cast fails.
 * PurchaseFragment pairs it with OwnerProducer.
 */
package com.jalvorix.ps.presentation.purchase;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Resolves the view model store of the owner returned by the producer.
public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 producer;

  @Override
  public ViewModelStore invoke() {
    ViewModelStore store = ((ViewModelStoreOwner)this.producer.invoke()).getViewModelStore();
    return store;
  }

   public ViewModelStoreProducer(Function0 producer) {
      super(0);
      this.producer = producer;
   }
}
