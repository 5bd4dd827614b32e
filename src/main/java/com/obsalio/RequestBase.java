package com.obsalio;

import com.google.gson.annotations.Expose;

/**
 * A request to the backend: its path, the reply type it is read as, its priority in the send queue
 * and whether it is kept for a later try when it cannot be sent. Priority defaults to 0, the
 * lowest, and requests are storable unless they say otherwise.
 */
public abstract class RequestBase extends StorableObject implements Comparable<RequestBase> {
    public int priority;
    private boolean storable;
    public String apiVersion = "";

    @Expose
    public Identifiers identifiers;

    public RequestBase(int priority, boolean storable) {
        this.priority = priority;
        this.storable = storable;
    }

    /**
     * Defaults form: bit 1 of mask takes the default priority, bit 2 the default storable flag.
     */
    public RequestBase(int priority, boolean storable, int mask, Object marker) {
        this((mask & 1) != 0 ? 0 : priority, (mask & 2) != 0 ? true : storable);
    }

    public abstract String path();

    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseBase.class;
    }

    public final boolean isStorable() {
        return this.storable;
    }

    public final void setStorable(boolean storable) {
        this.storable = storable;
    }

    /** The send queue takes higher priorities first. */
    @Override
    public int compareTo(RequestBase other) {
        return Integer.compare(other.priority, this.priority);
    }
}
