package com.jalvorix.ps.presentation.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

/**
 * Gets the ViewModelStore from whatever owner the producer returns, so view models share that
 * owner's lifetime.
 */
public final class ViewModelStoreProvider extends j_2 implements a<ViewModelStore> {
    public final a ownerProducer;

    @Override
    public Object a() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.a()).getViewModelStore();
        i_2.b(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
