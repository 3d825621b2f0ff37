// Obfuscated name of kotlin.jvm.internal.Lambda: keeps its arity. It does not extend the real
// Lambda<R>, since the decompiled subclasses extend it raw while implementing a typed Function0/1/2,
// which Java refuses (kotlin.Function inherited raw and typed at once).
package p.q.c;

import java.io.Serializable;

public abstract class j_2 implements Serializable {

    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }

    /** Lambda.getArity */
    public int getArity() {
        return arity;
    }
}
