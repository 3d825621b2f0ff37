// Obfuscated name of kotlin.coroutines.jvm.internal.SuspendLambda: h is invokeSuspend, a is create.
package p.o.j.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import p.o.d;

public abstract class h extends SuspendLambda implements d<Object> {

    public h(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** invokeSuspend */
    public abstract Object h(Object result);

    /** create(value, completion) */
    public abstract d<?> a(Object value, d<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) a(value, d.of(completion));
    }
}
