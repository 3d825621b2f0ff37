/*
 * Performs one More-screen action each time the observed value changes, chosen by the index fixed
 * at construction. The fragment field must hold a MoreFragment, because every branch casts it.
 * Indices 0, 1 and 5 navigate with the fragment's NavController. Index 3 logs an event and opens a
 * view intent for a store page, 4 starts the open source licenses activity, and 2 logs an event
 * and launches an email chooser.
 */
package com.jalvorix.ps.presentation.more;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsManager;
import app.ui.base.Resource;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.jalvorix.ps.R;

import java.util.ArrayList;

import k.i.e.n_2;

import kotlin.jvm.internal.Intrinsics;

public final class MoreObserver<T> implements Observer {
    public final int index;
    public final Object fragment;

    public MoreObserver(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        // Only the email branch reads this flag. It stays true only when there are several streams
        // and the action is not yet SEND_MULTIPLE.
        boolean sendMultiple = true;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Resource resource = (Resource) obj;
                        AnalyticsManager analyticsManager = AnalyticsManager.instance;
                        MoreFragment moreFragment = (MoreFragment) this.fragment;
                        Context context = moreFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        analyticsManager.logEvent(context, "EVENT_ACTION_RATE_ME");
                        MoreFragment sameFragment = (MoreFragment) this.fragment;
                        Context packageContext = sameFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(packageContext, "requireContext()");
                        // The store page is addressed by this app's own package name, read from
                        // the fragment's context.
                        String packageName = packageContext.getPackageName();
                        try {
                            // Any exception from startActivity is printed and the tap does
                            // nothing, for example ActivityNotFoundException when no app handles
                            // the view intent.
                            moreFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (i == 4) {
                        Resource resource = (Resource) obj;
                        MoreFragment moreFragment = (MoreFragment) this.fragment;
                        // requireContext() throws IllegalStateException if the fragment is no
                        // longer attached when the event arrives.
                        moreFragment.startActivity(new Intent(moreFragment.requireContext(), OssLicensesMenuActivity.class));
                        OssLicensesMenuActivity.A = ((MoreFragment) this.fragment).getString(R.string.more_item_open_source_licenses);
                    } else if (i == 5) {
                        Resource resource = (Resource) obj;
                        // navigate throws IllegalArgumentException if the action cannot be reached
                        // from the current destination.
                        NavHostFragment.findNavController((MoreFragment) this.fragment).navigate(R.id.action_moreFragment_to_aboutFragment, null, null);
                    } else {
                        throw null;
                    }
                } else {
                    Resource resource = (Resource) obj;
                    AnalyticsManager analyticsManager = AnalyticsManager.instance;
                    MoreFragment moreFragment = (MoreFragment) this.fragment;
                    Context context = moreFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    analyticsManager.logEvent(context, "EVENT_ACTION_EMAIL_ME");
                    MoreFragment emailFragment = (MoreFragment) this.fragment;
                    Activity activity = emailFragment.requireActivity();
                    ComponentName componentName = activity.getComponentName();
                    n_2 intentBuilder = new n_2(activity, componentName);
                    // The message/rfc822 type narrows the chooser toward mail clients.
                    intentBuilder.b.setType("message/rfc822");
                    // The recipient list is created on first use, before the single address is
                    // added.
                    if (intentBuilder.d == null) {
                        intentBuilder.d = new ArrayList<>();
                    }
                    intentBuilder.d.add("support@mail.example");
                    String subject = emailFragment.getString(R.string.more_item_email_me_title);
                    intentBuilder.b.putExtra("android.intent.extra.SUBJECT", subject);
                    // The chooser title comes from a string resource, read through the builder's
                    // context.
                    intentBuilder.c = intentBuilder.a.getText(R.string.more_item_email_me);
                    Context chooserContext = intentBuilder.a;
                    ArrayList<String> toList = intentBuilder.d;
                    // Each non-null address list is passed along with its extra key and then set
                    // to null.
                    if (toList != null) {
                        intentBuilder.a("android.intent.extra.EMAIL", toList);
                        intentBuilder.d = null;
                    }
                    ArrayList<String> ccList = intentBuilder.e;
                    if (ccList != null) {
                        intentBuilder.a("android.intent.extra.CC", ccList);
                        intentBuilder.e = null;
                    }
                    ArrayList<String> bccList = intentBuilder.f;
                    if (bccList != null) {
                        intentBuilder.a("android.intent.extra.BCC", bccList);
                        intentBuilder.f = null;
                    }
                    ArrayList<Uri> streams = intentBuilder.g;
                    // Trace with no streams: the stream list is null, so hasMultipleStreams is
                    // false. If the action is SEND_MULTIPLE it becomes SEND and STREAM is removed;
                    // otherwise nothing changes. With two URIs and a different action,
                    // hasMultipleStreams is true and sendMultiple stays true, so the action
                    // becomes SEND_MULTIPLE with the whole list as STREAM.
                    boolean hasMultipleStreams = streams != null && streams.size() > 1;
                    boolean alreadySendMultiple = "android.intent.action.SEND_MULTIPLE".equals(intentBuilder.b.getAction());
                    if (!hasMultipleStreams && alreadySendMultiple) {
                        intentBuilder.b.setAction("android.intent.action.SEND");
                        ArrayList<Uri> singleStreams = intentBuilder.g;
                        if (singleStreams != null && !singleStreams.isEmpty()) {
                            intentBuilder.b.putExtra("android.intent.extra.STREAM", intentBuilder.g.get(0));
                        } else {
                            intentBuilder.b.removeExtra("android.intent.extra.STREAM");
                        }
                        intentBuilder.g = null;
                    }
                    if (!hasMultipleStreams || alreadySendMultiple) {
                        sendMultiple = false;
                    }
                    if (sendMultiple) {
                        intentBuilder.b.setAction("android.intent.action.SEND_MULTIPLE");
                        ArrayList<Uri> multipleStreams = intentBuilder.g;
                        if (multipleStreams == null || multipleStreams.isEmpty()) {
                            intentBuilder.b.removeExtra("android.intent.extra.STREAM");
                        } else {
                            intentBuilder.b.putParcelableArrayListExtra("android.intent.extra.STREAM", intentBuilder.g);
                        }
                    }
                    // createChooser always shows the app picker with the title set above, and the
                    // chooser is started from the builder's context.
                    chooserContext.startActivity(Intent.createChooser(intentBuilder.b, intentBuilder.c));
                }
            } else {
                Resource resource = (Resource) obj;
                // Opens the purchase screen through the fragment's navigation graph.
                NavHostFragment.findNavController((MoreFragment) this.fragment).navigate(R.id.action_moreFragment_to_purchaseFragment, null, null);
            }
        } else {
            Resource resource = (Resource) obj;
            // Opens the settings screen through the fragment's navigation graph.
            NavHostFragment.findNavController((MoreFragment) this.fragment).navigate(R.id.action_moreFragment_to_settingsFragment, null, null);
        }
    }
}
