package com.google.ads.interactivemedia.v3.internal;

/** A value out of the range its reader allows. */
public final class zzvw extends RuntimeException {
    public zzvw(String message) {
        super(message);
    }
}
