/*
 * Carries one analytics event from AnalyticsManager.postEvent to Firebase Analytics as a coroutine
 * body. The constructor and create store the context, event name and parameter map. invokeSuspend,
 * which the coroutine machinery runs after create, copies the map into a Bundle and passes it with
 * the name to FirebaseAnalytics.logEvent. invoke repeats the same send itself. Neither path
 * suspends, so each finishes in one step and returns Unit.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.jalvorix.ps.components.analytics.AnalyticsManager$postEvent$1",
    f = "AnalyticsManager.kt", l = {}, m = "invokeSuspend")
public final class PostEventCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Builds the work from a scope and a completion. Like invokeSuspend, it sends the event at once rather
    // than returning a new instance.
    @Override
  public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completionObject) {
    Continuation completion = (Continuation) completionObject;
    Intrinsics.checkNotNullParameter(completion, "completion");
    Context context = this.context;
    String event = this.event;
    Map param = this.param;
      completion.getContext();
    ResultKt.throwOnFailure(Unit.INSTANCE);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
    Bundle bundle = new Bundle();
    // Only Boolean and String values are copied into the event bundle
    for (Map.Entry entry : (Set<Map.Entry>) param.entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      // A Boolean is stored with putBoolean and the loop moves on, so it is never also tested as a
      // String; a value of any other type, such as an Integer, never reaches the bundle.
      if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
        continue;
      }
      if (value instanceof String) {
        bundle.putString(key, (String) value);
      }
    }
    // This call also sends the event, the same as invokeSuspend does; the two paths must be kept in step.
    analytics.logEvent(event, bundle);
    return Unit.INSTANCE;
  }

    @Override
public final Object invokeSuspend(Object result) {
  // Rethrows the exception if the coroutine was resumed with a failed result; on the first run
  // there is no failure and the send goes ahead.
  ResultKt.throwOnFailure(result);
    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(PostEventCoroutine.this.context);
    String event = PostEventCoroutine.this.event;
    Map param = PostEventCoroutine.this.param;
    Bundle bundle = new Bundle();
    // Keys are cast to String; for example {screen=list, premium=true, count=3} yields a bundle
    // holding only screen and premium.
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
    // Sent once per run, even with an empty bundle when the map is empty or holds no Boolean or
    // String values.
    analytics.logEvent(event, bundle);
    return Unit.INSTANCE;
}

// Set once in the constructor and passed unchanged by create to each new instance.
public final Context context;
   public final String event;
   public final Map param;

public PostEventCoroutine(Context context, String event, Map param, Continuation completion) {
        // Arity 2 matches the two arguments of Function2, the scope and the completion.
        super(2, completion);
        this.context = context;
        this.event = event;
        this.param = param;
    }

  @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
      // Makes a fresh instance with the same event data, tied to the given completion; the value
      // argument, the scope, is not stored.
      return (Continuation<Unit>) (Continuation) (new PostEventCoroutine(this.context, this.event, this.param, completion));
    }
}
