/*
 * Base for job completion nodes: subclasses supply k() and l(cause), and the node reaches its job
 * through d, which must be set before use. d() detaches the node in one of two ways. If the node
 * is itself the job's state word, it resets that word. Otherwise it marks the node removed in the
 * job's linked node list.
 */
package dm

/**
 * Completion node of the job [d], linked into that job's node list.
 */
abstract class d1_2 : im.k_2(), l0_2, x0_2 {
    @JvmField
    var d: h1_2? = null

    final override fun a(): Boolean = true

    final override fun c(): k1_2? = null

    /**
     * Detaches this node from its job: resets the job state when this node is the state itself,
     * otherwise unlinks the node from the job's node list.
     */
    final override fun d() {
        val job = j()
        while (true) {
            val stateUpdater = h1_2.a
            val state = stateUpdater.get(job)
            if (state !is d1_2) {
                // A state with a non-null c() is a node list holding this node, so the node must
                // be unlinked from it.
                if (state is x0_2 && state.c() != null) {
                    while (true) {
                        val nextUpdater = im.k_2.a
                        val next = nextUpdater.get(this)
                        // A next pointer that already holds an im.p_2 ends removal with nothing to
                        // do.
                        if (next is im.p_2) return
                        if (next === this) return
                        val nextNode = next as im.k_2
                        val removedUpdater = im.k_2.c
                        // The im.p_2 wrapping nextNode is kept in nextNode and reused when
                        // present, so concurrent removers install the same marker.
                        var removed = removedUpdater.get(nextNode) as im.p_2?
                        if (removed == null) {
                            removed = im.p_2(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        // The swap is retried only while next is unchanged; if another thread
                        // moved it, the inner loop reads next again.
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Some other single node owns the job state, so this node is not linked anywhere.
            if (state !== this) return
            val empty = z_2.j
            // Resets the job state from this node to z_2.j; if the state changed meanwhile, the
            // outer loop reads and classifies it again.
            do {
                if (stateUpdater.compareAndSet(job, state, empty)) return
            } while (stateUpdater.get(job) === state)
        }
    }

    open fun getParent(): a1_2 = j()

    /**
     * Throws until d is set, so getParent() and toString() fail the same way before that.
     */
    fun j(): h1_2 =
        d ?: throw UninitializedPropertyAccessException("lateinit property job has not been initialized")

    final override fun toString(): String =
        "${javaClass.simpleName}@${z_2.l(this)}[job@${z_2.l(j())}]"

    abstract fun k(): Boolean

    abstract fun l(cause: Throwable?)
}
