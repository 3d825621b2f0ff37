package com.jalvorix.ps.presentation;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import p.q.b.a;
import p.q.c.i_2;
import p.q.c.j_2;

public final class DefaultFactoryProvider extends j_2 implements a<ViewModelProvider.Factory> {
    public final int index;
    public final Object owner;

    @Override
    public final Object a() {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ViewModelProvider.Factory factory = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
            i_2.b(factory, "defaultViewModelProviderFactory");
            return factory;
        }
        ViewModelProvider.Factory factory = ((ComponentActivity) this.owner).getDefaultViewModelProviderFactory();
        i_2.b(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public DefaultFactoryProvider(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }
}
