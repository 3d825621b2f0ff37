/*
 * Applies the chosen preference value as the app-wide AppCompat night mode and always accepts the
 * change.
 */
package app.settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

public final class NotificationModeChangeListener implements Preference.OnPreferenceChangeListener {

    public static final NotificationModeChangeListener instance = new NotificationModeChangeListener();

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        int type = -1;
        // Only "1" and "2" change the mode; "0" and any other value give -1. In AppCompatDelegate,
        // -1 follows the system, 1 is always light and 2 is always dark.
        switch (newValue.toString()) {
            case "0":
                type = -1;
                break;

            case "1":
                type = 1;
                break;

            case "2":
                type = 2;
                break;
        }
        AppCompatDelegate.setDefaultNightMode(type);
        // Returning true lets the preference store the new value.
        return true;
    }
}
