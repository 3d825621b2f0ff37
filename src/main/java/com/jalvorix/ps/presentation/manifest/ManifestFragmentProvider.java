package com.jalvorix.ps.presentation.manifest;

import androidx.fragment.app.Fragment;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Returns the fragment it was built with, the same instance on every call to a().
 */
public final class ManifestFragmentProvider extends j_2 implements a<Fragment> {
    public final Fragment fragment;

    public ManifestFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment a() {
        return this.fragment;
    }
}
