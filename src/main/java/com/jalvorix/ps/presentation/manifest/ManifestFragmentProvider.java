package com.jalvorix.ps.presentation.manifest;

import k.n.d.m_2;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Returns the fragment it was built with, the same instance on every call to a().
 */
public final class ManifestFragmentProvider extends j_2 implements a<m_2> {
    public final m_2 fragment;

    public ManifestFragmentProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public m_2 a() {
        return this.fragment;
    }
}
