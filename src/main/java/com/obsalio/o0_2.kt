package com.obsalio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block that sends a show's page-view event to the push SDK (series detail, shorts
 * page). url, name and eventCode are the event's own fields, kept for the log line.
 */
class o0_2(
    private val url: String,
    private val name: String?,
    private val eventCode: String,
    private val event: ObsalioEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        android.util.Log.d("Obsalio", "page view $eventCode: $name $url")
        Obsalio.sendEvent(event)
    }
}
