package com.jalvorix.ps.presentation.more;

import androidx.fragment.app.Fragment;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Returns the fragment given at construction, the same instance on every call to a().
 */
public final class MoreFragmentProvider extends j_2 implements a<Fragment> {
    public final Fragment fragment;

    public MoreFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment a() {
        return this.fragment;
    }
}
