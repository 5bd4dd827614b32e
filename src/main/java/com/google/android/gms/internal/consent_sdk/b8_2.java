/*
 * c8_2 backed by a byte array, where c() is the array length. d() checks whether this instance's
 * bytes match the start of another b8_2.
 */
package com.google.android.gms.internal.consent_sdk;

import checks.Checks;
import com.google.android.gms.internal.ads.dr3;
import text.HashHelper;
import java.util.Objects;

public class b8_2 extends c8_2 {
    protected final byte[] zza;

    public b8_2(byte[] bytes) {
        // The constructor rejects null; the array is stored as given.
        Objects.requireNonNull(bytes);
        this.zza = bytes;
    }

    @Override
    public byte a(int index) {
        return zza[index];
    }

    @Override
    public final boolean d(c8_2 other) {
        if (!(other instanceof b8_2)) {
            // For other c8_2 kinds, the comparison is handed to the other object with this as its
            // argument.
            return other.d(this);
        }
        int size = this.c();
        // A longer this cannot match, so that case goes to dr3.q and returns false.
        if (size <= other.c()) {
            if (size <= other.c()) {
                b8_2 literal = (b8_2) other;
                byte[] local = this.zza;
                byte[] remote = literal.zza;
                int i = 0;
                int j = 0;
                // Compares only the first size bytes, so {1,2} against {1,2,3} returns true, and
                // one differing byte returns false.
                while (i < size) {
                    if (local[i] != remote[j]) {
                        return false;
                    }
                    i++;
                    j++;
                }
                return true;
            } else {
                Checks.fail(HashHelper.formatRange(size, other.c(), "Ran off end of other: 0, ", ", "));
                return false;
            }
        } else {
            dr3.q(size, this.c());
            return false;
        }
    }

    @Override
    public byte b(int index) {
        return zza[index];
    }

    @Override
    public int c() {
        return zza.length;
    }
}
