/*
 * Base fragment that holds an RxJava CompositeDisposable cleared in onDestroy and offers an
 * onStopCleanup hook that runs from onDestroyView. It also counts view creations in default shared
 * preferences to decide when to ask Play for an in-app review. Each onViewCreated raises
 * VAR_SCREEN_CHANGE_COUNT by one before the check. A review request starts once the launch count
 * is at least 5 and the new count is a multiple of 8.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import app.analytics.AnalyticsManager;
import app.review.ReviewFlowListener;

import c.f.b.d.a.h.n_2;
import c.f.b.d.a.h.r_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.tasks.TaskExecutors;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * Fragment base that clears its subscriptions in the lifecycle callback that runs
 * disposables.clear().
 */
public class BaseFragment extends Fragment {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription but leaves the container usable for later
        // additions, unlike dispose.
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onStopCleanup();
    }

    /**
     * Empty by default. Subclasses override it to release view-bound state, since it runs right
     * after the view is destroyed.
     */
    public void onStopCleanup() { }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // request in app review after some user interaction
        // update in-app review count var in shared var
        Context context = requireContext();
        int screenChangedCount = PreferenceManager.getDefaultSharedPreferences(context).getInt("VAR_SCREEN_CHANGE_COUNT", 0);
        // commit writes synchronously, so the check below reads the raised value; for example, a
        // stored 7 becomes 8 here and passes the modulo test.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("VAR_SCREEN_CHANGE_COUNT", screenChangedCount + 1).commit();

        FragmentActivity activity = requireActivity();

        // Example: with VAR_LAUNCH_COUNT at 5 or more, a review is asked on the 8th, 16th and 24th
        // view creation. With fewer than 5 launches, no request is made however many screens were
        // shown.
        if (
                PreferenceManager.getDefaultSharedPreferences(activity).getInt("VAR_LAUNCH_COUNT", 0) >= 5 &&
                PreferenceManager.getDefaultSharedPreferences(activity).getInt("VAR_SCREEN_CHANGE_COUNT", 0) % 8 == 0
        ) {
            Timber.i("requestReview");
            PlayCoreDialogWrapperActivity.a(activity);

            // ask Play for the review flow and hand the result to the listener
            Context applicationContext = activity.getApplicationContext();
            c.f.b.d.a.f.c_2 reviewManager = new c.f.b.d.a.f.c_2(
                    new c.f.b.d.a.f.h(applicationContext != null ? applicationContext : activity)
            );
            c.f.b.d.a.f.h reviewService = reviewManager.a;
            c.f.b.d.a.f.h.c_5.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
            r_2 request;
            // When reviewService.a is null, the request is built around an error object instead of
            // a call on that field. The listener below is attached in either case.
            if (reviewService.a == null) {
                c.f.b.d.a.f.h.c_5.b(Log.ERROR, "Play Store app is either not installed or not the official version",
                        new Object[0]);
                c.f.b.d.a.f.e error = new c.f.b.d.a.f.e();
                request = new r_2();
                request.b(error);
            } else {
                n_2 completionSource = new n_2<>();
                reviewService.a.a(new c.f.b.d.a.f.f(reviewService, completionSource, completionSource));
                request = completionSource.a;
            }
            ReviewFlowListener listener = new ReviewFlowListener<>(reviewManager, activity);
            Executor executor = TaskExecutors.MAIN_THREAD;
            // The listener is registered with the main-thread executor, so its callback runs on
            // the UI thread.
            request.b.a(new c.f.b.d.a.h.g<>(executor, listener));
            request.c();

            // The analytics event is logged on every pass through this branch, whatever the
            // outcome of the review flow.
            AnalyticsManager.instance.logEvent(activity, "EVENT_ETC_IN_APP_REVIEW");
        }
    }
}
