package com.dailymotion.player.android.sdk.tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A job responsible for posting a payload to the collector
 */
class EventSendJob(private val batch: PlayerTracker, private val builder: PayloadBuilder) {

    /**
     * Notifies registered listeners, sends the payload and reports the result to them
     */
    suspend fun run() {
        // Listeners hear of the event before the send starts, so each gets a dispatch call even
        // when the send then fails.
        for (listener in batch.trackingListeners) {
            dispatchEvent(builder, batch, listener)
        }
        // Holds the error send() returns, or one wrapping an exception thrown while building the
        // payload or opening the connection; null means the collector accepted it.
        val error: TrackingError? = try {
            val request = RequestState()
            val payload: JSONObject = builder.buildPayload()
            val source = builder.source
            withContext(Dispatchers.IO) {
                PostRequest(request, payload, source).send()
            }
        } catch (e: Exception) {
           TrackingError(e.localizedMessage)
        }
        // Report the result to listeners
        for (listener in batch.trackingListeners) {
            dispatchResult(error, batch, builder, listener)
        }
    }

    companion object {

        /**
         * Reports the result of a send to a registered listener
         */
        private fun dispatchResult(
            result: TrackingError?,
            batch: PlayerTracker,
            builder: PayloadBuilder,
            l: TrackingListener
        ) {
            if (result == null) {
                // The payload is built again for each listener rather than reusing the one that
                // was sent.
                l.onTrackerEventsSent(batch.name, builder, builder.buildPayload())
            } else {
                l.onTrackerEventsSentError(
                    batch.name,
                    builder,
                    builder.buildPayload(),
                    result
                )
            }
        }

        /**
         * Dispatches event data to registered listeners
         */
        fun dispatchEvent(
            builder: PayloadBuilder, batch: PlayerTracker, l: TrackingListener
        ) {
            l.onTrackerEventDispatched(
                batch.name, builder
            )
        }
    }
}
