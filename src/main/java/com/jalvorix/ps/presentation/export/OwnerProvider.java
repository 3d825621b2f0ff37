package com.jalvorix.ps.presentation.export;

import androidx.fragment.app.Fragment;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Returns the fragment it was built with; ExportFragment passes itself.
 */
public final class OwnerProvider extends j_2 implements a<Fragment> {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return this.fragment;
    }
}
