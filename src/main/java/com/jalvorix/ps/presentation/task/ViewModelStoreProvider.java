package com.jalvorix.ps.presentation.task;

import k.r.a0;
import k.r.b0;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

/**
 * Reads the view model store from the owner given by ownerProducer.
 */
public final class ViewModelStoreProvider extends j_2 implements a<a0> {
	  public final a ownerProducer;

	  public ViewModelStoreProvider(a ownerProducer) {
	    super(0);
	    this.ownerProducer = ownerProducer;
	  }

	  @Override public a0 a() {
		  // The owner must be a b0, or the cast throws ClassCastException.
		  a0 viewModelStore = ((b0) this.ownerProducer.a()).k();
		  i_2.b(viewModelStore, "ownerProducer().viewModelStore");
		  return viewModelStore;
	  }
	}
