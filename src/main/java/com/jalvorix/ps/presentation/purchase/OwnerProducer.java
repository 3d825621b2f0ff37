package com.jalvorix.ps.presentation.purchase;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model store owner.
public final class OwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
  /**
   * The same fragment instance is returned on every call.
   */
  public final Fragment owner;
  @Override
  public Fragment invoke() {
    return owner;
  }

  public OwnerProducer(Fragment owner) {
    // Arity 0 matches Function0.
    super(0);
    this.owner = owner;
  }


}
