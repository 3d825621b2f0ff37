/*
 * Runs member injection once per activity when its context becomes available. It sets the
 * activity's injected flag first, then fetches the activity's generated component and injects it
 * as a MainActivity.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalvorix.ps.presentation.MainActivity;

public class ActivityInjector implements OnContextAvailableListener {

    public final BaseActivity activity;

    public ActivityInjector(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag stops a second injection if the context-available event fires again.
        if (!activity.injected) {
            activity.injected = true;
            ActivityComponent activityComponent = (ActivityComponent) activity.generatedComponent();
            // The activity must be a MainActivity; any other BaseActivity subclass throws
            // ClassCastException here.
            activityComponent.inject((MainActivity) activity);
        }
    }

}
