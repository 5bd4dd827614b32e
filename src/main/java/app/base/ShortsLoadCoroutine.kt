package app.base

import kotlinx.coroutines.flow.StateFlow

/**
 * Collects this flow, handing each value to [page]; never returns normally. [kind] is the
 * caller's tag (0 for a fragment's view-lifecycle collection).
 */
suspend fun <T : Any> StateFlow<T?>.ShortsLoadCoroutine(
    kind: Int,
    page: (T?) -> Unit
) {
    // StateFlow collection never completes, so this suspends until the coroutine is cancelled.
    collect { page(it) }
}
