/*
 * Holds one volatile listener plus a copy-on-write set whose iterators never throw on concurrent
 * changes.
 */
package app.listeners;

import app.core2.AppComponentImpl;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public volatile AppComponentImpl listener;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
