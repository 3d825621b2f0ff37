package com.jalvorix.ps.presentation.detail;

import k.n.d.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the owner for the view model lookup.
 */
public final class OwnerProvider extends Lambda<m_2> implements Function0<m_2> {
    public final m_2 fragment;

    @Override
    public m_2 invoke() {
        return this.fragment;
    }

    public OwnerProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
