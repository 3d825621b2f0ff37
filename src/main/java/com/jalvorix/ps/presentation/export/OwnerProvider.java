package com.jalvorix.ps.presentation.export;

import k.n.d.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment it was built with; ExportFragment passes itself.
 */
public final class OwnerProvider extends Lambda<m_2> implements Function0<m_2> {
    public final m_2 fragment;

    public OwnerProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public m_2 invoke() {
        return this.fragment;
    }
}
