package com.google.android.datatransport.runtime.scheduling.persistence;

/** A step applied to what the event store read (a cursor), giving its result. */
public interface k_2 {
    Object apply(Object value);
}
