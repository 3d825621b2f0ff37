/*
 * Builds the MIUI warning as a Single source that logs an analytics event and then shows a dialog
 * each time it is subscribed. Both buttons emit their result first and only then try to open
 * another screen, so the value reaches the subscriber before that launch is attempted.
 */
package app.ui.base

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.jalvorix.ps.R
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Displays a warning dialog for MIUI devices.
 *
 * Emits false when one of the dialog's buttons is pressed and true when the dialog is cancelled.
 */
class MiuiWarningOnSubscribe(
    private val toastHelper: ToastHelper,
    private val activity: FragmentActivity
) : SingleOnSubscribe<Boolean> {
    /**
     * Single.create calls this once for each subscriber, so subscribing twice logs twice and opens
     * two dialogs.
     */
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        AnalyticsManager.instance.logEvent(activity, "EVENT_ETC_XIAOMI_WARNING")

        MaterialDialog(activity).show {
            icon(R.drawable.xiaomi)

            title(R.string.help_dialog_miui_warning_title)
            message(R.string.help_dialog_miui_warning_content)

            cornerRadius(res = R.dimen.dialog_corner_radius)

            positiveButton(R.string.help_dialog_miui_warning_open_developer_settings) {
                // A Single emitter keeps only its first value, so any later emit from this dialog
                // has no effect.
                emitter.onSuccess(false)

                try {
                    // Not every device has an activity for the developer settings action, so the
                    // exception is caught and a toast is shown instead.
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                    )
                } catch (t: Exception) {
                    ToastHelper.showToast(
                        toastHelper, activity,
                        R.string.error_activity_not_found, false, 4
                    )
                }
            }

            negativeButton(R.string.help_dialog_miui_warning_open_video) {
                emitter.onSuccess(false)

                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,

                        // Help video for the MIUI warning
                        Uri.parse("https://www.youtube.com/watch?v=9EcnJZHI0eg")
                    )
                )
            }

            onCancel {
                emitter.onSuccess(true)
            }
        }
    }
}
