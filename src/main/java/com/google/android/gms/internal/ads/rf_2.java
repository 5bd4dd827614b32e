package com.google.android.gms.internal.ads;

import java.io.IOException;

/** A read past the end of the bytes. */
public final class rf_2 extends IOException {
    public rf_2() {
    }

    public rf_2(Throwable cause) {
        super(cause);
    }
}
