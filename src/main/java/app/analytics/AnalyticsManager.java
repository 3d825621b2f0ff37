package app.analytics;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import i.a.s0;

import java.util.Map;

import p.m.f;
import p.q.c.i_2;
import timber.log.Timber;

public final class AnalyticsManager {

  public static final AnalyticsManager instance;

  /**
   * Sends the event with the shared empty map f.e_3 as its parameters.
   */
  public final void logEvent(Context context, String event) {
    i_2.e(context, "context");
    i_2.e(event, "event");
    this.postEvent(context, event, f.e_3);
  }

  public final void postEvent(Context context, String event, Map<String, ? extends Object> param) {
    i_2.e(context, "context");
    i_2.e(event, "event");
    i_2.e(param, "param");
    String message = "postEvent " + event + ", " + param;
    Object[] args = new Object[0];
    // Logs the event and its parameters before dispatch, so the log line appears even if the later
    // send fails.
    Timber.v(message, args);
    // Starts PostEventCoroutine, which sends the event to Firebase Analytics
    BuildersKt.launch(s0.e, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PostEventCoroutine(context, event, param, null));
  }

  static {
    instance = new AnalyticsManager();
  }
}
