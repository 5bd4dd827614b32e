/*
 * Schedules one transport event for upload in a fixed order: look up the backend named by the
 * event's context, let that backend decorate the event, then persist and schedule it inside one
 * critical section of the guard. The dispatcher holds only the four collaborators its constructor
 * receives.
 */
package app.dispatch;

import android.util.Log;

import app.events.EventPayload;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * The transport's event scheduler (the data-transport DefaultScheduler's role): dispatch hands an
 * event to its context's backend, stores it and schedules its upload, then tells the callback
 * (null on success, the failure otherwise). BackgroundTask's default kind runs it on the executor.
 */
public final class EventDispatcher {
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public EventDispatcher(BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard guard) {
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    public static void dispatch(EventDispatcher dispatcher, TransportContext context, EventPayload callback, EventInternal event) {
        try {
            TransportBackend backend = dispatcher.backendRegistry.get(context.getBackendName());
            // An unregistered backend name ends the dispatch here: nothing is decorated, stored or
            // scheduled, and the callback gets an IllegalArgumentException naming the backend.
            if (backend == null) {
                String message = String.format("Transport backend '%s' is not registered", context.getBackendName());
                Log.w("DefaultScheduler", message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            // The event the backend returns, not the one passed in, is the one that gets
            // persisted.
            EventInternal decorated = backend.decorate(event);
            // Persist and schedule run as one critical section of the guard; an exception from
            // either leaves the section and reaches the catch below.
            dispatcher.guard.runCriticalSection(() -> {
                dispatcher.eventStore.persist(context, decorated);
                dispatcher.workScheduler.schedule(context, 1);
                return null;
            });
            // Success is reported only after the critical section returns; if this callback call
            // itself throws, the catch below calls the callback again with that exception.
            callback.onSchedule(null);
        } catch (Exception e) {
            Log.w("DefaultScheduler", "Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
