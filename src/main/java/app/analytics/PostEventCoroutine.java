package app.analytics;

import android.content.Context;
import android.os.Bundle;

import kotlin.ResultKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import i.a.a0;

import java.util.Map;
import java.util.Set;

import p.l_2;
import p.o.d;
import p.o.j.a.e;
import p.o.j.a.h;
import p.q.b.p_2;
import p.q.c.i_2;

@e(c = "com.jalvorix.ps.components.analytics.AnalyticsManager$postEvent$1",
    f = "AnalyticsManager.kt", l = {}, m = "invokeSuspend")
public final class PostEventCoroutine extends h implements p_2<a0, d<? super l_2>, Object> {

    // Builds the work from a scope and a completion. Like h, it sends the event at once rather
    // than returning a new instance.
    @Override
  public final Object e(Object scope, Object completionObject) {
    d completion = (d) completionObject;
    i_2.e(completion, "completion");
    Context context = this.context;
    String event = this.event;
    Map param = this.param;
      completion.getContext();
    // Throws if the value passed in is a failure result, so nothing is sent.
    ResultKt.throwOnFailure(l_2.a);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
    Bundle bundle = new Bundle();
    // Only Boolean and String values are copied into the event bundle
    for (Map.Entry entry : (Set<Map.Entry>) param.entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
        continue;
      }
      if (value instanceof String) {
        bundle.putString(key, (String) value);
      }
    }
    // This call also sends the event, the same as h does; the two paths must be kept in step.
    analytics.logEvent(event, bundle);
    return l_2.a;
  }

    // Resume body of the coroutine. It rethrows a failed result passed in, then builds the bundle
    // and sends the event.
    @Override
public final Object h(Object result) {
  ResultKt.throwOnFailure(result);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(PostEventCoroutine.this.context);
    String event = PostEventCoroutine.this.event;
    Map param = PostEventCoroutine.this.param;
    Bundle bundle = new Bundle();
    for (Map.Entry entry : (Set<Map.Entry>) param.entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
        continue;
      }
      if (value instanceof String) {
        bundle.putString(key, (String) value);
      }
    }
    analytics.logEvent(event, bundle);
    return l_2.a;
}

public final Context context;
   public final String event;
   public final Map param;

public PostEventCoroutine(Context $context, String $event, Map $param, d $completion) {
        super(2, $completion);
        this.context = $context;
        this.event = $event;
        this.param = $param;
    }

  // Returns a fresh copy bound to the given completion, with the captured context, event and map
  // reused and not copied.
  @Override
    public final d<l_2> a(Object value, d<?> completion) {
        i_2.e(completion, "completion");
      return (d<l_2>) (d) (new PostEventCoroutine(this.context, this.event, this.param, completion));
    }
}
