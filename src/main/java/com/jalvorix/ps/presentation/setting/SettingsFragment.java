package com.jalvorix.ps.presentation.setting;

public final class SettingsFragment extends k.v.f {

  /**
   * Adds no behaviour; it only calls the superclass.
   */
  @Override
  public void X() {
    super.X();
  }

}
