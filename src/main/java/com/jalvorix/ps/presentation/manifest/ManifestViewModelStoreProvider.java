package com.jalvorix.ps.presentation.manifest;

import k.r.a0;
import k.r.b0;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

public final class ManifestViewModelStoreProvider extends j_2 implements a<a0> {
    public final a fragmentProvider;

    public ManifestViewModelStoreProvider(a fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public a0 a() {
        // Returns the view model store of the owner supplied by the wrapped provider. That owner
        // must be a b0, or the cast throws ClassCastException.
        a0 k = ((b0) this.fragmentProvider.a()).k();
        i_2.b(k, "ownerProducer().viewModelStore");
        return k;
    }
}
