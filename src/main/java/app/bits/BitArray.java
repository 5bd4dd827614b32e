package app.bits;

import java.util.Arrays;

import checks.Checks;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {

    /**
     * size counts appended bits. Bit i lives in words[i / 32] at position i % 32, so bit 0 is the
     * low bit of words[0].
     */
    public int  size;
    public int[] words;

    public BitArray() {
        this.size = 0;
        this.words = new int[1];
    }

    /** Creates an instance without allocated storage; the caller assigns {@link #words}. */
    public BitArray(int ignored) {}

    /** appendBit
     * @param bit {@code true} for 1, {@code false} for 0
     */
    public final void appendBit(boolean bit) {
        // Storage must grow before the write so that w[i] is in range when size is a multiple of
        // 32.
        ensureCapacity(this.size + 1);

        if (bit) {
            int[] w = this.words;
            int e = this.size;

            int i = e / 32;

            // For non-negative e, e & 0x1F equals e % 32. With size 37 this sets bit 5 of
            // words[1]. A false bit writes nothing, since unused bits are already zero.
            w[i] |= 1 << (e & 0x1F);
        }

        this.size++;
    }

    /**
     * Appends the least-significant bits, from most-significant to
     * least-significant order, in {@code value}.
     *
     * @param value {@code int} containing bits to append
     * @param numBits bits from {@code value} to append
     */
    public final void appendBits(int value, int numBits) {
        // If Checks.fail returns, nothing is appended.
        if (numBits < 0 || numBits > 32) {
            Checks.fail("Num bits must be between 0 and 32");
            return;
        }
        // Growing once up front means the appendBit calls below never reallocate.
        ensureCapacity(this.size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Bits are appended from most to least significant, so appendBits(0b101, 3) appends 1,
            // 0, 1.
            boolean bit = (((value >> (numBitsLeft - 1)) & 0x01) == 1) ? true : false;

            appendBit(bit);
        }
    }

    /**
     * @param capacity 要求的最小容量
     */
    public final void ensureCapacity(int capacity) {
        // words.length << 5 is the capacity in bits. Growth is exact, so capacity 33 gives 2
        // words.
        if (capacity > (this.words.length << 5)) {
            int[] newBits = new int[(capacity + 31) / 32];

            System.arraycopy(this.words, 0, newBits, 0, this.words.length);
            this.words = newBits;
        }
    }

    @Override
    public final Object clone() {
        // The array is copied, so changes to the clone do not affect this instance.
        int[] clonedBits = this.words.clone();
        int clonedSize = this.size;
        BitArray clone = new BitArray(0);
        clone.words = clonedBits;
        clone.size = clonedSize;
        return clone;
    }

    /**
     * @param i bit to get
     * @return true iff bit i is set
     */
    public final boolean get(int i) {
        // There is no check against size. An index past size that is still within words returns
        // false, because only appended bits are ever set.
        return (this.words[i / 32] & 1 << (i & 0x1F)) != 0;
    }

    public final int byteSize() {
        // Rounds up, so 9 bits give 2 bytes.
        return (this.size + Byte.SIZE - 1) / Byte.SIZE;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }

        BitArray b = (BitArray) o;
        // The whole words arrays are compared, including their lengths.
        return this.size == b.size && Arrays.equals(this.words, b.words);
    }

    @Override
    public final int hashCode() {
        return 31 * this.size + Arrays.hashCode(this.words);
    }

    @Override
    public final String toString() {
        // One char per bit plus a space before every 8th, plus one spare. With 16 bits that is 2 +
        // 16 + 1 = 19.
        int capacity = this.size / Byte.SIZE + this.size + 1;
        StringBuilder s = new StringBuilder(capacity);

        for (int i = 0; i < this.size; i++) {
            // A space goes before bits 0, 8, 16 and so on, so non-empty output starts with a
            // space.
            if ((i & 0x07) == 0) {
                s.append(' ');
            }
            s.append(get(i) ? 'X' : '.');
        }

        return s.toString();
    }
}
