package i.a

import i.a.a.LockFreeLinkedListNode
import i.a.a.o_2

abstract class d1<out J : z0>(job: J) : u_2(), j0, u0 {
    @JvmField
    val h: J = job

    override fun a(): Boolean = true

    override fun c(): i1? = null

    override fun h() {
        val job = h as JobSupport
        while (true) {
            val state = job.s()
            if (state !is d1<*>) {
                // job still incomplete and holding a list: unlink this node from it
                if (state is u0 && state.c() != null) {
                    while (true) {
                        val next = g()
                        if (next is o_2) return
                        // Stop once the successor is a removal marker or this node itself.
                        if (next === this) return
                        next as LockFreeLinkedListNode
                        // Reuse the successor's cached marker, creating and caching one if it has
                        // none.
                        val removed = next._removedRef as o_2?
                            ?: o_2(next).also { LockFreeLinkedListNode.g_2.lazySet(next, it) }
                        // On CAS failure the successor changed, so reread and retry.
                        if (LockFreeLinkedListNode.e.compareAndSet(this, next, removed)) {
                            next.e(null)
                            break
                        }
                    }
                }
                return
            }
            // The job's state is a different node, so there is nothing to clear here.
            if (state !== this) {
                return
            }
            // A failed CAS means the state moved concurrently; loop and reread.
            if (JobSupport.e.compareAndSet(job, state, f1.g))
                return
        }
    }
}
