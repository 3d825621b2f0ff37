package app.task2

import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.ui.base.MiuiWarningOnSubscribe
import app.ui.base.ToastHelper
import app.util.isUnaffectedMiuiBuild
import app.util.parseVersion
import app.util.AndroidUtils
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * This will show a 'miui warning' dialog if on miui and 'miui_optimizations' aren't turned off.
 * Otherwise this produces a value of true.
 */
internal class FragmentMapper(private val fragment: Fragment) : Function<String, Single<Boolean>> {

    /**
     * The input string is not used, and the result depends only on the device.
     */
    override fun apply(t: String): Single<Boolean> {
        val shouldDisplayWarning = run {
            /**
             * An empty MIUI version name means the device isn't running MIUI
             */
            if (TextUtils.isEmpty(AndroidUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                false
            } else when {
                // Builds at or above 20.2.20, or builds marked unaffected, never show the warning.
                compareVersion(Build.VERSION.INCREMENTAL, "20.2.20") >= 0 || isUnaffectedMiuiBuild() -> false
                else -> !("0" == AndroidUtils.getSystemProperty("persist.sys.miui_optimization") ||
                        try {
                            Class.forName("android.miui.AppOpsUtils")
                                .getDeclaredMethod("isXOptMode")
                                .invoke(null) as Boolean
                        } catch (e: Exception) {
                            // If the reflective lookup fails, only the system property decides.
                            false
                        })
            }
        }

        return when {
            // Single.create delays the dialog until something subscribes.
            shouldDisplayWarning -> Single.create(
                MiuiWarningOnSubscribe(
                    ToastHelper.instance,
                    fragment.requireActivity()
                )
            )
            else -> Single.just(true)
        }
    }
}

/**
 * Compares [version] with [targetVer]: 0 if both are equal, -1 if [version] has fewer parts or
 * a lower part, 1 otherwise.
 */
private fun compareVersion(version: String, targetVer: String): Int {
    if (version == targetVer) return 0
    val parts = version.parseVersion()
    val targetParts = targetVer.parseVersion()
    // Parts [20, 3, 1] against [20, 2, 20] give 1 at the second part, and [20, 2] gives -1 for
    // running out of parts.
    for (index in targetParts.indices) {
        if (index >= parts.size || parts[index] < targetParts[index]) return -1
        if (parts[index] > targetParts[index]) return 1
    }
    return 1
}
