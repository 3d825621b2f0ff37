package com.jalvorix.ps.presentation.task;

import k.n.d.m_2;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Supplies the fragment as view model owner. Every call returns the same instance.
 */
public final class OwnerProvider extends j_2 implements a<m_2> {
	  public final m_2 fragment;

	  public OwnerProvider(m_2 fragment) {
	    super(0);
	    this.fragment = fragment;
	  }

	  @Override
	  public m_2 a() {
		  return this.fragment;
	  }
}
