package com.jalvorix.ps.presentation;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelStore;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

public final class ViewModelStoreProvider extends j_2 implements a<ViewModelStore> {
    public final int index;
    public final Object owner;

    @Override
    public final Object a() {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ViewModelStore store = ((ComponentActivity) this.owner).getViewModelStore();
            i_2.b(store, "viewModelStore");
            return store;
        }
        ViewModelStore store = ((ComponentActivity) this.owner).getViewModelStore();
        i_2.b(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
