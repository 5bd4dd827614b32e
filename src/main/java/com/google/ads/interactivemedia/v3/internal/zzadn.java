package com.google.ads.interactivemedia.v3.internal;

import java.io.IOException;

/** A protocol message that could not be read. */
public final class zzadn extends IOException {
    public zzadn(String message) {
        super(message);
    }
}
