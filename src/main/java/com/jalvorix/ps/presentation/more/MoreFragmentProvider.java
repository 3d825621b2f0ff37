package com.jalvorix.ps.presentation.more;

import k.n.d.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment given at construction, the same instance on every call to invoke().
 */
public final class MoreFragmentProvider extends Lambda<m_2> implements Function0<m_2> {
    public final m_2 fragment;

    public MoreFragmentProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public m_2 invoke() {
        return this.fragment;
    }
}
