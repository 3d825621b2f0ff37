package app.ui.base;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class ToastHelper {
    public static volatile ToastHelper instance = new ToastHelper();

    // the value 4 in defaultsMask means shouldShortDuration was not given and defaults to false
    public static void showToast(
            ToastHelper helper, FragmentActivity activity, int stringResId, boolean shouldShortDuration, int defaultsMask
    ) {
        // Any other bits in the mask are ignored. A mask of 0 keeps the passed duration.
        if ((defaultsMask & 4) != 0) {
            shouldShortDuration = false;
        }
        // Short duration when the flag is true, long when it is false.
        Toast.makeText(activity, stringResId, shouldShortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
