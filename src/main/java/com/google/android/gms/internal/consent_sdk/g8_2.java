/*
 * Writes protobuf wire-format data into the buffer zza inherited from f8_2 and flushes it to the
 * wrapped OutputStream. zzb is the buffer's capacity, zzc the write position and zzd a running
 * byte count; w sends zza[0, zzc) to the stream and resets zzc. Each writer first calls x with a
 * worst-case size so that the u, s, t or v writes after it have room.
 */
package com.google.android.gms.internal.consent_sdk;

import java.io.IOException;
import java.io.OutputStream;

import errors.ErrorReporter;

public final class g8_2 extends f8_2 {
    private final OutputStream zzg;

    public g8_2(OutputStream outputStream, int bufferSize) {
        super(bufferSize);
        if (outputStream == null) {
            ErrorReporter.throwNullPointer("out");
            throw null;
        }
        this.zzg = outputStream;
    }

    public final void w() throws IOException {
        this.zzg.write(this.zza, 0, this.zzc);
        this.zzc = 0;
    }

    public final void x(int requiredSpace) throws IOException {
        if (this.zzb - this.zzc < requiredSpace) {
            this.w();
        }
    }

    /**
     * Splits the copy across a flush when the bytes don't fit. With zzb 8, zzc 6 and length 5, two
     * bytes fill the buffer, it is flushed, and three land at the start with zzc 3; with length 20
     * the remaining 18 exceed zzb and go straight to the stream.
     */
    public final void y(int length, byte[] bytes) throws IOException {
        int remaining;
        int available = this.zzb;
        int limit = this.zzc;
        int freeSpace = available - limit;
        if (freeSpace < length) {
            System.arraycopy(bytes, 0, this.zza, limit, freeSpace);
            this.zzc = available;
            this.zzd += freeSpace;
            this.w();
            remaining = length - freeSpace;
            if (remaining <= available) {
                System.arraycopy(bytes, freeSpace, this.zza, 0, remaining);
                this.zzc = remaining;
            } else {
                this.zzg.write(bytes, freeSpace, remaining);
            }
            length = remaining;
        } else {
            System.arraycopy(bytes, 0, this.zza, limit, length);
            this.zzc += length;
        }
        this.zzd += length;
    }

    @Override
    public final void n(int fieldNumber, int wireType) throws IOException {
        // Packs field number and wire type into one tag, so field 2 with type 2 gives 18, which p
        // writes as a varint.
        p(fieldNumber << 3 | wireType);
    }

    @Override
    public final void k(int fieldNumber, int value) throws IOException {
        // A negative value is sign-extended to long and written through v instead of u; x(20)
        // reserves room for the tag plus that longer form.
        this.x(20);
        this.u(fieldNumber << 3);
        if (value >= 0) {
            this.u(value);
        } else {
            this.v((long) value);
        }
    }

    @Override
    public final void o(int fieldNumber, int value) throws IOException {
        this.x(20);
        this.u(fieldNumber << 3);
        this.u(value);
    }

    @Override
    public final void g(int fieldNumber, int value) throws IOException {
        this.x(14);
        // Wire type 5 marks a fixed 32-bit value in the protobuf format, which is why x(14) is
        // enough here.
        this.u(fieldNumber << 3 | 5);
        this.s(value);
    }

    @Override
    public final void q(int fieldNumber, long value) throws IOException {
        this.x(20);
        this.u(fieldNumber << 3);
        this.v(value);
    }

    @Override
    public final void i(int fieldNumber, long value) throws IOException {
        this.x(18);
        this.u(fieldNumber << 3 | 1);
        this.t(value);
    }

    @Override
    public final void f(c8_2 value) throws IOException {
        // Writes the length from c() before the bytes; the cast means only b8_2 values are
        // accepted.
        this.p(value.c());
        b8_2 byteString =
                (b8_2) value;
        this.y(byteString.c(), byteString.zza);
    }

    @Override
    public final void m(String value) throws IOException {
        try {
            // Assumes the worst case of three UTF-8 bytes per char, so a 4-char string gives
            // maxLength 12 and a prefix of h8_2.b(12) bytes.
            int maxLength = value.length() * 3;
            int lengthVarintSize = h8_2.b(maxLength);
            int varint = lengthVarintSize + maxLength;
            int size = this.zzb;
            // If even an empty buffer could not hold prefix plus worst case, the text is encoded
            // into a temporary array and passed to y, which can stream it out.
            if (varint > size) {
                byte[] encoded = new byte[maxLength];
                int actualLength = ja_2.a(value, encoded, 0, maxLength);
                this.p(actualLength);
                this.y(actualLength, encoded);
                return;
            }
            if (varint > size - this.zzc) {
                this.w();
            }
            int strLength = value.length();
            int strLengthVarintSize = h8_2.b(strLength);
            int startPosition = this.zzc;
            try {
                int encodedLength;
                // When h8_2.b gives the same size for the char count and for maxLength, the text
                // is encoded after a gap of that size and zzc is then moved back to write the
                // length into the gap; ja_2.a returns the end position, so the byte count is that
                // end minus startPosition and the gap.
                if (strLengthVarintSize == lengthVarintSize) {
                    this.zzc = startPosition + strLengthVarintSize;
                    strLength = ja_2.a(value, this.zza, this.zzc, size -
                            this.zzc);
                    this.zzc = startPosition;
                    encodedLength = strLength - startPosition - strLengthVarintSize;
                    this.u(encodedLength);
                    this.zzc = strLength;
                } else {
                    encodedLength = ja_2.b(value);
                    this.u(encodedLength);
                    this.zzc = ja_2.a(value, this.zza, this.zzc, encodedLength);
                }
                this.zzd += encodedLength;
            } catch (ia_2 e) {
                // Undo the partial write before the fallback encoding below
                this.zzd -= this.zzc - startPosition;
                this.zzc = startPosition;
                throw e;
            } catch (ArrayIndexOutOfBoundsException ex) {
                throw new androidx.datastore.preferences.protobuf.l_2(ex);
            }
        } catch (ia_2 e) {
            // An ia_2 from either path, after the inner rollback, is handed to d along with the
            // string.
            d(value, e);
        }
    }

    @Override
    public final void h(int value) throws IOException {
        this.x(4);
        this.s(value);
    }

    @Override
    public final void p(int value) throws IOException {
        this.x(5);
        this.u(value);
    }

    @Override
    public final void j(long value) throws IOException {
        this.x(8);
        this.t(value);
    }

    @Override
    public final void r(long value) throws IOException {
        this.x(10);
        this.v(value);
    }

    @Override
    public final void l(int value) throws IOException {
        // Non-negative ints take the 32-bit path through p; negative ones are sign-extended and
        // written through r, which reserves 10 bytes.
        if (value >= 0) {
            this.p(value);
        } else {
            this.r((long) value);
        }
    }
}
