package app.events

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.Serializable

/*
 * The app-event store types FontCompatBase's persistEvents / readAndClearStore use (the Facebook
 * SDK keeps its own internal): events are kept per app/token pair, and a session's batch is
 * written out through the events it still has to persist.
 */
typealias EventKey = AccessTokenAppIdPair

/** One app/token pair's events of this session. */
class EventBatch {
    private val events = ArrayList<AppEvent>()

    /** The events of the batch that still have to be written out. */
    @Synchronized
    fun eventsToPersist(): List<AppEvent> = ArrayList(events)
}

/** The events written to disk, per app/token pair. */
class StoredEvents : Serializable {
    private val events = HashMap<EventKey, MutableList<AppEvent>>()

    fun addEvents(key: EventKey, list: List<AppEvent>) {
        events.getOrPut(key) { ArrayList() }.addAll(list)
    }

    companion object {
        private const val serialVersionUID = 20160629001L
    }
}

/** Reads the stored events file. */
class CompatObjectInputStream(input: InputStream) : ObjectInputStream(input)
