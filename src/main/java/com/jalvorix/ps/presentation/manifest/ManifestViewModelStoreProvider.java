package com.jalvorix.ps.presentation.manifest;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

public final class ManifestViewModelStoreProvider extends j_2 implements a<ViewModelStore> {
    public final a fragmentProvider;

    public ManifestViewModelStoreProvider(a fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ViewModelStore a() {
        // Returns the view model store of the owner supplied by the wrapped provider. That owner
        // must be a b0, or the cast throws ClassCastException.
        ViewModelStore k = ((ViewModelStoreOwner) this.fragmentProvider.a()).getViewModelStore();
        i_2.b(k, "ownerProducer().viewModelStore");
        return k;
    }
}
