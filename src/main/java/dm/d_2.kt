package dm

/**
 * Disposes the handles of all given entries when cancellation is signalled.
 */
class d_2(@JvmField val a: Array<c_2>) : i_2 {
    override fun a(cause: Throwable?) {
        b()
    }

    /**
     * Runs in array order. An exception from one handle stops the rest.
     */
    fun b() {
        for (entry in a) {
            entry.f.d()
        }
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$a]"
}
