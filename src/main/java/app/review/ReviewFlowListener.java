/*
 * Acts as the completion callback for a ReviewInfo request. On success it starts
 * PlayCoreDialogWrapperActivity from the stored activity, passing the review's confirmation
 * intent, the window's current system UI visibility flags and a result receiver as extras. On
 * failure it only logs an error.
 */
package app.review;

import android.app.Activity;
import android.content.Intent;

import c.f.b.d.a.f.b;
import c.f.b.d.a.f.c_2;
import c.f.b.d.a.h.n_2;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ReviewFlowListener<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final c_2 manager;

    public ReviewFlowListener(c_2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task<ReviewInfo> request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A failed request is only logged; the activity is left untouched and nothing is retried.
        if (request.isSuccessful()) {
            Timber.d("requestReviewFlow ready");
            c_2 reviewManager = this.manager;
            Activity activity = this.activity;
            ReviewInfo reviewInfo = request.getResult();
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", ((c.f.b.d.a.f.a) reviewInfo).e);
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            // A fresh n_2 is made for each launch and is handed, with the manager's b field, to
            // the b receiver put in the intent.
            n_2 completion = new n_2();
            intent.putExtra("result_receiver", new b(reviewManager.b, completion));
            activity.startActivity(intent);
            Intrinsics.checkNotNullExpressionValue(completion.a, "manager.launchReviewFlow(activity, request.result)");
            return;
        }
        Timber.e("requestReviewFlow failed");
    }
}
