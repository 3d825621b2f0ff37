/*
 * Resolves a ViewModelStore from the owner that the wrapped producer returns, each time it is
 * invoked. TaskFragment pairs it with OwnerProvider, so its view model is kept in the fragment's
 * own store.
 */
package com.jalvorix.ps.presentation.task;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	  public final Function0 ownerProducer;

	  public ViewModelStoreProvider(Function0 ownerProducer) {
	    super(0);
	    this.ownerProducer = ownerProducer;
	  }

	  @Override public ViewModelStore invoke() {
		  // The owner must be a ViewModelStoreOwner, or the cast throws ClassCastException.
		  ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
		  // Passing this check guarantees the caller a non-null store.
		  Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
		  return viewModelStore;
	  }
	}
