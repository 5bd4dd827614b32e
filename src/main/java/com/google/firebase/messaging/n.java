package com.google.firebase.messaging;

/** Stand-in: the failed state check of the consent SDK's iterator (x0_2 asked again after a failure). */
public final class n {
    private n() {
    }

    public static void d() {
        throw new IllegalStateException();
    }
}
