package com.jalvorix.ps.presentation.task;

import androidx.fragment.app.Fragment;

import p.q.b.a;
import p.q.c.j_2;

/**
 * Supplies the fragment as view model owner. Every call returns the same instance.
 */
public final class OwnerProvider extends j_2 implements a<Fragment> {
	  public final Fragment fragment;

	  public OwnerProvider(Fragment fragment) {
	    super(0);
	    this.fragment = fragment;
	  }

	  @Override
	  public Fragment a() {
		  return this.fragment;
	  }
}
