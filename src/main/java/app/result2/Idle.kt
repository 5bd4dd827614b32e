package app.result2

/**
 * Page request not made yet.
 */
object Idle : PageApiState()
