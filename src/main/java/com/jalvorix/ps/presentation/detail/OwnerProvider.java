package com.jalvorix.ps.presentation.detail;

import androidx.fragment.app.Fragment;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Supplies the fragment itself as the owner for the view model lookup.
 */
public final class OwnerProvider extends j_2 implements a<Fragment> {
    public final Fragment fragment;

    @Override
    public Object a() {
        return this.fragment;
    }

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
