package com.jalvorix.ps.presentation.export;

import k.r.a0;
import k.r.b0;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

/**
 * Fetches the owner from the supplier on every call and returns that owner's store; the owner must
 * be a b0, or the cast throws.
 */
public final class ViewModelStoreProvider extends j_2 implements a<a0> {
    public final a ownerProvider;

    public ViewModelStoreProvider(a ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object a() {
        a0 store = ((b0) this.ownerProvider.a()).k();
        i_2.b(store, "ownerProducer().viewModelStore");
        return store;
    }
}
