package com.jalvorix.ps.presentation.task;

import k.n.d.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment as view model owner. Every call returns the same instance.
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
