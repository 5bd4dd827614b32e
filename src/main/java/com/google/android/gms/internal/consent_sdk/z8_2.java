package com.google.android.gms.internal.consent_sdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in: the charset (a) the consent SDK's messages use. */
public final class z8_2 {
    static final Charset a = StandardCharsets.UTF_8;

    private z8_2() {
    }
}
