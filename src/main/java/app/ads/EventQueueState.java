/*
 * Plain mutable holder for an event queue and its flags.
 */
package app.ads;

import java.util.ArrayDeque;

public final class EventQueueState {
    public ArrayDeque queue;
    public boolean active;
    public boolean completed;
    public String lastEventId;
}
