/*
 * Builds the RandomHolder operations on whatever java.util.Random getRandom returns, fetched anew
 * on every call.
 */
package random2;

import java.util.Random;

public abstract class AbstractRandom extends RandomHolder {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bits) {
        // Keeps the top bits of a 32-bit value, e.g. bits 3 shifts by 29 and gives 0 to 7. The
        // mask is all ones for positive bits and zero for 0, so nextBits(0) returns 0, even though
        // a shift by 32 leaves the value whole.
        return getRandom().nextInt() >>> (32 - bits) & -bits >> 31;
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }

    public AbstractRandom() {
        super(0);
    }
}
