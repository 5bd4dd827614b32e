/*
 * For mode 0, the cause comes from q(job). When w() holds, that cause is first offered to the
 * dispatched continuation's field through updater im.g_2.h, and f(cause) runs only if the cause
 * was not stored there.
 */
package dm

/**
 * Job completion node for the continuation [f]: mode 0 cancels the continuation with the job's
 * cancellation cause, any other mode resumes it with [Unit].
 */
class m_2(@JvmField val f: k_2<in Unit>, @JvmField val e: Int) : d1_2() {
    override fun k(): Boolean = when (e) {
        0 -> true
        else -> false
    }

    override fun l(cause: Throwable?) {
        when (e) {
            0 -> {
                val job = j()
                val continuation = f
                val cancellationCause = continuation.q(job)
                if (continuation.w()) {
                    val dispatched = continuation.d as im.g_2
                    val updater = im.g_2.h
                    loop@ while (true) {
                        val current = updater.get(dispatched)
                        val marker = im.b_2.c
                        // Example: the field holds im.b_2.c, so it is swapped for the cause and
                        // the method returns without calling f; a failed swap rereads the field.
                        if (current == marker) {
                            do {
                                if (updater.compareAndSet(dispatched, marker, cancellationCause)) return
                            } while (updater.get(dispatched) === marker)
                            continue@loop
                        }
                        // A Throwable already stored there wins, and this cause is dropped.
                        if (current is Throwable) return
                        do {
                            // Any other value is cleared to null, and control falls through to
                            // f(cause).
                            if (updater.compareAndSet(dispatched, current, null)) break@loop
                        } while (updater.get(dispatched) === current)
                    }
                }
                continuation.f(cancellationCause)
                // o() runs only when w() is false after f has been called.
                if (!continuation.w()) {
                    continuation.o()
                }
            }
            else -> f.resumeWith(Result.success(Unit))
        }
    }
}
