package com.jalvorix.ps.presentation.export;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

/**
 * Fetches the owner from the supplier on every call and returns that owner's store; the owner must
 * be a b0, or the cast throws.
 */
public final class ViewModelStoreProvider extends j_2 implements a<ViewModelStore> {
    public final a ownerProvider;

    public ViewModelStoreProvider(a ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object a() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.a()).getViewModelStore();
        i_2.b(store, "ownerProducer().viewModelStore");
        return store;
    }
}
