/*
 * Returns the fragment it was built with as a zero-argument function. TaskFragment wraps it in a
 * ViewModelStoreProvider, so its view model comes from that fragment's own store.
 */
package com.jalvorix.ps.presentation.task;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
	  public final Fragment fragment;

	  public OwnerProvider(Fragment fragment) {
	    super(0);
	    this.fragment = fragment;
	  }

	  @Override
	  public Fragment invoke() {
		  return this.fragment;
	  }
}
