package com.google.firebase.messaging;

/** Stand-in: the failed state check of the consent SDK's iterator (x0_2 asked again after a failure). */
public final class n {
    private n() {
    }

    public static void d() {
        throw new IllegalStateException();
    }

    /** A decoder thread interrupted while it waits. */
    public static void i(Throwable e) {
        throw new IllegalStateException(e);
    }
}
