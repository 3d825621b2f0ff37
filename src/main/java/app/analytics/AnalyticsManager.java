/*
 * Sends analytics events without blocking the caller: logEvent forwards to postEvent with no
 * parameters, and postEvent writes a verbose Timber line and then launches a PostEventCoroutine
 * that does the actual send.
 */
package app.analytics;

import android.content.Context;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import timber.log.Timber;

public final class AnalyticsManager {

  /**
   * The single shared manager, created once by the static block when the class is first
   * initialized.
   */
  public static final AnalyticsManager instance;

  /**
   * Sends the event with the shared empty map MapsKt.emptyMap() as its parameters.
   */
  public final void logEvent(Context context, String event) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(event, "event");
    this.postEvent(context, event, MapsKt.emptyMap());
  }

  public final void postEvent(Context context, String event, Map<String, ? extends Object> param) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(event, "event");
    Intrinsics.checkNotNullParameter(param, "param");
    String message = "postEvent " + event + ", " + param;
    // The launch below uses GlobalScope with no dispatcher, so the send runs on the default
    // dispatcher, postEvent returns before the event is sent, and no lifecycle cancels the send.
    Timber.v(message);
    // Starts PostEventCoroutine, which sends the event to Firebase Analytics
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostEventCoroutine(context, event, param, null));
  }

  static {
    instance = new AnalyticsManager();
  }
}
