package dm

/**
 * Runs when a cancellable continuation is cancelled; the cause is null for a plain cancel.
 */
interface i_2 {
    fun a(cause: Throwable?)
}
