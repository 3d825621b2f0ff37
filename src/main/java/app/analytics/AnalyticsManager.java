package app.analytics;

import android.content.Context;

import c.f.e.n.d0.j2;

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
    j2.j0(s0.e, null, null, new PostEventCoroutine(context, event, param, null), 3, null);
  }

  static {
    instance = new AnalyticsManager();
  }
}
