package i.a

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CompletableDeferredImpl(parent: z0?) : JobSupport(true), p_2 {
    init {
        v(parent)
    }

    override fun F(o: Any?): Boolean {
        var state: Any?
        do {
            state = K(s(), o)
            // An f1.a result means this value cannot complete the job.
            if (state === f1.a) return false
        } while (state !== f1.b && state === f1.c)
        return true
    }

    suspend fun M(): Any? {
        // fast-path -- check state (avoid extra object creation)
        while (true) { // lock-free loop on state
            val state = s()
            // A state that is not u0 is final, so no suspension is needed.
            if (state !is u0) {
                // already complete -- just return result
                if (state is s_2) throw state.a
                return f1.a(state)
            }
            // Retry only when H returns a negative value.
            if (H(state) >= 0) break // break unless needs to retry
        }
        // slow-path: suspend until completion
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont: h<Any?> = JobSupport.a(uCont.intercepted(), this)
            val handle = R(false, true, m1(this, cont))
            cont.g(k0(handle))
            // The lambda returns either the result or the suspension marker.
            cont.q()
        }
    }

    override fun p(): Boolean = true
}
