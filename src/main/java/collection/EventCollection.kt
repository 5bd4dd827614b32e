package collection

import app.events.EventBatch
import app.events.EventKey

/** The in-memory app events of this session, one batch per app/token pair. */
class EventCollection {
    private val batches = HashMap<EventKey, EventBatch>()

    @Synchronized
    fun keys(): Set<EventKey> = HashSet(batches.keys)

    @Synchronized
    fun get(key: EventKey): EventBatch? = batches[key]
}
