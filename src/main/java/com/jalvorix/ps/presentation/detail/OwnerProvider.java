package com.jalvorix.ps.presentation.detail;

import k.n.d.m_2;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Supplies the fragment itself as the owner for the view model lookup.
 */
public final class OwnerProvider extends j_2 implements a<m_2> {
    public final m_2 fragment;

    @Override
    public Object a() {
        return this.fragment;
    }

    public OwnerProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
