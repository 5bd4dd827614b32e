package app.base

import kotlinx.coroutines.flow.StateFlow

/**
 * Collects this flow with a [CallbackFlowCollector] of the given [kind]; never returns normally.
 */
suspend fun <T : Any> StateFlow<T?>.ShortsLoadCoroutine(
    kind: Int,
    page: (T?) -> Unit
) {
    // StateFlow collection never completes, so this suspends until the coroutine is cancelled.
    collect(CallbackFlowCollector(kind, page))
}
