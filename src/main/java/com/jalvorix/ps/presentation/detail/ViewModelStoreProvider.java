package com.jalvorix.ps.presentation.detail;

import k.r.a0;
import k.r.b0;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

/**
 * Gets the ViewModelStore from whatever owner the producer returns, so view models share that
 * owner's lifetime.
 */
public final class ViewModelStoreProvider extends j_2 implements a<a0> {
    public final a ownerProducer;

    @Override
    public Object a() {
        a0 viewModelStore = ((b0) this.ownerProducer.a()).k();
        i_2.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
