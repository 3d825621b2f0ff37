package i.a

abstract class m0 : y() {
    // unconfined uses are counted in the upper 32 bits, see y0
    @JvmField
    var f = 0L

    // ring buffer of queued unconfined tasks
    @JvmField
    var h: i.a.a.b<h0<*>>? = null

    // set once a non-unconfined use was registered
    @JvmField
    var g = false

    // runs the first queued unconfined task, if there is one
    fun C0(): Boolean {
        val queue = h ?: return false
        var task: Any? = null
        val head = queue.b
        if (head != queue.c) {
            val elements = queue.a
            task = elements[head]
            // Clear the slot so the dequeued task is not retained.
            elements[head] = null
            // Masking wraps only while the length is a power of two, which doubling keeps; with
            // length 16, head 15 becomes 0.
            queue.b = (head + 1) and (elements.size - 1)
            if (task == null) {
                throw NullPointerException("null cannot be cast to non-null type T")
            }
        }
        val next = task as h0<*>? ?: return false
        next.run()
        return true
    }

    fun z0(task: h0<*>) {
        val queue = h ?: i.a.a.b<h0<*>>().also {
            h = it
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        val newTail = (elements.size - 1) and (tail + 1)
        queue.c = newTail
        val head = queue.b
        // Empty is head == tail, so tail reaching head means full.
        if (newTail == head) {
            // buffer full: double it and lay the elements out from index 0
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            // Length 8, head 3: slots 3..7 go to 0..4, then 0..2 go to 5..7, and tail becomes 8.
            elements.copyInto(destination = grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(destination = grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * True once the upper half counts at least one unconfined use.
     */
    fun B0(): Boolean = f >= y0(true)

    fun A0(unconfined: Boolean) {
        f += y0(unconfined)
        if (!unconfined) g = true
    }

    fun x0(unconfined: Boolean) {
        f -= y0(unconfined)
        // Any remaining use keeps the loop running.
        if (f > 0L) return
        if (g) {
            // use count reached zero: shut the loop down
            val loop = this as n0
            p1.a.set(null)
            loop._isCompleted = 1
            // close the task queue
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    // Retry if the queue changed before the swap.
                    if (!n0.i_3.compareAndSet(loop, null, p0.b)) continue
                } else if (queue is i.a.a.l_2<*>) {
                    queue.b()
                } else if (queue !== p0.b) {
                    val newQueue = i.a.a.l_2<Runnable>(8, true)
                    newQueue.a(queue as Runnable)
                    if (!n0.i_3.compareAndSet(loop, queue, newQueue)) continue
                }
                break
            }
            // drain the remaining events
            while (loop.H0() <= 0L) {
            }
            // hand the remaining delayed tasks over
            val now = System.nanoTime()
            while (true) {
                val delayed = loop._delayed as n0.c_2? ?: return
                // Removal happens under the heap's lock so size and index 0 agree.
                val task = synchronized(delayed) {
                    if (delayed._size > 0) delayed.c(0) else null
                }
                val delayedTask = task as n0.b? ?: break
                // All remaining tasks share one captured time.
                d0.l.I0(now, delayedTask)
            }
        }
    }

    /**
     * Two unconfined and three plain uses give f = 2 * 2^32 + 3.
     */
    fun y0(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L
}
