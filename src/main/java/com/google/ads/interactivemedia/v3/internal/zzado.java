package com.google.ads.interactivemedia.v3.internal;

import java.io.IOException;

/** A protocol message that could not be read. */
public final class zzado extends IOException {
    public zzado(String message) {
        super(message);
    }
}
