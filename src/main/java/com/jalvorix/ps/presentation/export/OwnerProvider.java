package com.jalvorix.ps.presentation.export;

import k.n.d.m_2;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Returns the fragment it was built with; ExportFragment passes itself.
 */
public final class OwnerProvider extends j_2 implements a<m_2> {
    public final m_2 fragment;

    public OwnerProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return this.fragment;
    }
}
