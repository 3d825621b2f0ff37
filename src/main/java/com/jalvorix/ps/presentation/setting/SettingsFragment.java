package com.jalvorix.ps.presentation.setting;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.NotificationModeChangeListener;
import app.settings.NotificationSettingsClickListener;

import com.jalvorix.ps.R;

public final class SettingsFragment extends PreferenceFragmentCompat {

  /**
   * Loads the settings screen: the theme choice applies at once through its change listener, and
   * the notifications entry opens the system page for this app.
   */
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.preferences, rootKey);
    Preference theme = findPreference("KEY_THEME");
    if (theme != null) {
      theme.setOnPreferenceChangeListener(NotificationModeChangeListener.instance);
    }
    Preference notification = findPreference("KEY_NOTIFICATION");
    if (notification != null) {
      notification.setOnPreferenceClickListener(new NotificationSettingsClickListener(this));
    }
  }

  /**
   * Adds no behaviour; it only calls the superclass.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
