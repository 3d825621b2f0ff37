/*
 * Routes one-shot view model events to PackageDetailFragment's static action handlers, with a
 * single class serving eight event streams picked by an integer id. The fragment registers one
 * instance per SingleLiveEvent and passes itself as target; onChanged casts the payload to
 * Resource and the target back to the fragment before calling the handler.
 */
package com.jalvorix.ps.presentation.detail;

import androidx.lifecycle.Observer;

import app.ui.base.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends each view model click event to the matching static handler in PackageDetailFragment.
 * eventId has to match the ids assigned in PackageDetailFragment.onCreateView.
 */
public final class ClickEventObserver<T> implements Observer {
    /**
     * Ids 0 to 7 map to notification settings, other versions, run, app info, store page,
     * uninstall, manifest and export, in that order.
     */
    public final int eventId;
    /**
     * Held as Object and cast on each event, so a target other than PackageDetailFragment compiles
     * but throws ClassCastException on the first event.
     */
    public final Object target;

    @Override
    public final void onChanged(Object t) {
        switch (this.eventId) {
            case 0: {
                Resource it = (Resource) t;
                PackageDetailFragment packageDetailFragment = (PackageDetailFragment) this.target;
                // Throws with the expression name "it" if the event is null, before the handler
                // reads event.data.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PackageDetailFragment.openNotificationSettings(packageDetailFragment, it);
                return;
            }
            case 1: {
                Resource it = (Resource) t;
                PackageDetailFragment packageDetailFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PackageDetailFragment.openOtherVersions(packageDetailFragment, it);
                return;
            }
            case 2: {
                Resource it = (Resource) t;
                // This case passes text, not the Resource: String.valueOf turns a null payload
                // into the string "null", which runApp then looks up as a package name.
                PackageDetailFragment.runApp((PackageDetailFragment) this.target, String.valueOf(it.data));
                return;
            }
            case 3: {
                Resource it = (Resource) t;
                PackageDetailFragment packageDetailFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PackageDetailFragment.openAppInfo(packageDetailFragment, it);
                return;
            }
            case 4: {
                Resource it = (Resource) t;
                PackageDetailFragment packageDetailFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PackageDetailFragment.openPlayStore(packageDetailFragment, it);
                return;
            }
            case 5: {
                Resource it = (Resource) t;
                PackageDetailFragment packageDetailFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PackageDetailFragment.uninstallApp(packageDetailFragment, it);
                return;
            }
            case 6: {
                Resource it = (Resource) t;
                PackageDetailFragment packageDetailFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PackageDetailFragment.openManifest(packageDetailFragment, it);
                return;
            }
            case 7: {
                Resource it = (Resource) t;
                PackageDetailFragment packageDetailFragment = (PackageDetailFragment) this.target;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                PackageDetailFragment.exportApk(packageDetailFragment, it);
                return;
            }
            default:
                // An id outside 0 to 7 ends here; throw null raises a NullPointerException on the
                // first event, not when the observer is built.
                throw null;
        }
    }

    public ClickEventObserver(int eventId, Object target) {
        this.eventId = eventId;
        this.target = target;
    }
}
