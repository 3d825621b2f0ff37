package com.jalvorix.ps.presentation.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsManager;
import app.ui.base.Resource;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.jalvorix.ps.R;

import k.r.r_2;

import p.q.c.i_2;

/**
 * One observer class serves all six menu events. The index picks the action and the fragment is
 * cast to MoreFragment at each use. The event payload is cast to Resource but its value is never
 * read.
 */
public final class MoreObserver<T> implements r_2 {
    public final int index;
    public final Object fragment;

    public MoreObserver(int i, Object obj) {
        this.index = i;
        this.fragment = obj;
    }

    @Override
    public final void d(Object obj) {
        // Any index outside 0 to 5 reaches the final else and throws a NullPointerException.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Resource resource = (Resource) obj;
                        AnalyticsManager analyticsManager = AnalyticsManager.instance;
                        MoreFragment moreFragment = (MoreFragment) this.fragment;
                        Context context = moreFragment.x0();
                        i_2.d(context, "requireContext()");
                        analyticsManager.logEvent(context, "EVENT_ACTION_RATE_ME");
                        MoreFragment sameFragment = (MoreFragment) this.fragment;
                        Context packageContext = sameFragment.x0();
                        i_2.d(packageContext, "requireContext()");
                        String packageName = packageContext.getPackageName();
                        // The VIEW intent is built from this app's own package name. Any exception
                        // from the launch is caught and printed, so the tap does nothing instead
                        // of crashing.
                        try {
                            moreFragment.I0(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (i == 4) {
                        Resource resource = (Resource) obj;
                        MoreFragment moreFragment = (MoreFragment) this.fragment;
                        moreFragment.I0(new Intent(moreFragment.x0(), OssLicensesMenuActivity.class));
                        OssLicensesMenuActivity.A = ((MoreFragment) this.fragment).D(R.string.more_item_open_source_licenses);
                    } else if (i == 5) {
                        Resource resource = (Resource) obj;
                        NavHostFragment.findNavController((MoreFragment) this.fragment).navigate(R.id.action_moreFragment_to_aboutFragment, null, null);
                    } else {
                        throw null;
                    }
                } else {
                    Resource resource = (Resource) obj;
                    AnalyticsManager analyticsManager = AnalyticsManager.instance;
                    MoreFragment moreFragment = (MoreFragment) this.fragment;
                    Context context = moreFragment.x0();
                    i_2.d(context, "requireContext()");
                    analyticsManager.logEvent(context, "EVENT_ACTION_EMAIL_ME");
                    MoreFragment emailFragment = (MoreFragment) this.fragment;
                    Activity activity = emailFragment.w0();
                    // Builds an rfc822 share intent to the support address, with the email-me text
                    // as the chooser title, and starts the chooser from the activity.
                    ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(activity);
                    intentBuilder.setType("message/rfc822");
                    intentBuilder.addEmailTo("support@mail.example");
                    String subject = emailFragment.D(R.string.more_item_email_me_title);
                    intentBuilder.setSubject(subject);
                    intentBuilder.setChooserTitle(R.string.more_item_email_me);
                    activity.startActivity(intentBuilder.createChooserIntent());
                }
            } else {
                Resource resource = (Resource) obj;
                NavHostFragment.findNavController((MoreFragment) this.fragment).navigate(R.id.action_moreFragment_to_purchaseFragment, null, null);
            }
        } else {
            Resource resource = (Resource) obj;
            NavHostFragment.findNavController((MoreFragment) this.fragment).navigate(R.id.action_moreFragment_to_settingsFragment, null, null);
        }
    }
}
