package com.google.android.gms.internal.consent_sdk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in: the consent SDK's message writer (protobuf's output stream role), with the writes g8_2
 * gives: n tag, k int32, o uint32, g fixed32, q uint64, i fixed64 (field number first), f bytes,
 * m string, h fixed32, p uint32, j fixed64, r uint64, l int32 (value only).
 */
public abstract class h8_2 {
    private static final Logger zza = Logger.getLogger(h8_2.class.getName());

    /** The bytes an unsigned varint of the value takes. */
    public static int b(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    /** Writes a string that is not valid UTF-16 by the platform's conversion (lone surrogates replaced). */
    public final void d(String value, ia_2 cause) throws IOException {
        zza.logp(Level.WARNING, "h8_2", "d", "Converting ill-formed UTF-16. The message will not round trip correctly!", cause);
        f(new b8_2(value.getBytes(StandardCharsets.UTF_8)));
    }

    public abstract void n(int fieldNumber, int wireType) throws IOException;

    public abstract void k(int fieldNumber, int value) throws IOException;

    public abstract void o(int fieldNumber, int value) throws IOException;

    public abstract void g(int fieldNumber, int value) throws IOException;

    public abstract void q(int fieldNumber, long value) throws IOException;

    public abstract void i(int fieldNumber, long value) throws IOException;

    public abstract void f(c8_2 value) throws IOException;

    public abstract void m(String value) throws IOException;

    public abstract void h(int value) throws IOException;

    public abstract void p(int value) throws IOException;

    public abstract void j(long value) throws IOException;

    public abstract void r(long value) throws IOException;

    public abstract void l(int value) throws IOException;
}
