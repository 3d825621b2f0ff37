package com.jalvorix.ps.presentation.task;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

/**
 * Reads the view model store from the owner given by ownerProducer.
 */
public final class ViewModelStoreProvider extends j_2 implements a<ViewModelStore> {
	  public final a ownerProducer;

	  public ViewModelStoreProvider(a ownerProducer) {
	    super(0);
	    this.ownerProducer = ownerProducer;
	  }

	  @Override public ViewModelStore a() {
		  // The owner must be a b0, or the cast throws ClassCastException.
		  ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.a()).getViewModelStore();
		  i_2.b(viewModelStore, "ownerProducer().viewModelStore");
		  return viewModelStore;
	  }
	}
