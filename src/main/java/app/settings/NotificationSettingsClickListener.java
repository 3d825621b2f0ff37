/*
 * Opens the system notification settings page for this app when the preference is clicked. If the
 * launch throws, a long toast is shown instead.
 */
package app.settings;

import android.content.Intent;
import android.widget.Toast;

import androidx.preference.Preference;

import com.jalvorix.ps.R;
import com.jalvorix.ps.presentation.setting.SettingsFragment;

import androidx.fragment.app.FragmentActivity;

public final class NotificationSettingsClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment fragment;

    public NotificationSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        // These strings are the platform's ACTION_APP_NOTIFICATION_SETTINGS action and
        // EXTRA_APP_PACKAGE key. The package extra selects which app's page opens.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
        try {
            fragment.requireContext().startActivity(intent);
        } catch (Exception e) {
            FragmentActivity activity = fragment.requireActivity();
            Toast.makeText(activity, R.string.error_activity_not_found, Toast.LENGTH_LONG).show();
        }
        // Returns true to mark the click as handled whether or not the launch succeeded.
        return true;
    }
}
