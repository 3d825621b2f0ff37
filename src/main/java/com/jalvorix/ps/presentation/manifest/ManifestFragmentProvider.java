package com.jalvorix.ps.presentation.manifest;

import k.n.d.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment it was built with, the same instance on every call to invoke().
 */
public final class ManifestFragmentProvider extends Lambda<m_2> implements Function0<m_2> {
    public final m_2 fragment;

    public ManifestFragmentProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public m_2 invoke() {
        return this.fragment;
    }
}
