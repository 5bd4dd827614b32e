/*
 * Base for the random sources and home of the shared instances. The static block picks IMPL once:
 * SecureRandomImpl when SdkInfo.SDK_INT is null or at least API 34, otherwise
 * ThreadLocalRandomSource. nextInt(from, until) builds a uniform range draw from a subclass's
 * nextBits and nextInt.
 */
package random2;

import android.os.Build;

import platform.SdkInfo;

import errors.ErrorReporter;

import secure.SecureRandomImpl;

public abstract class RandomHolder {

    public static final AbstractRandom IMPL;
    /**
     * Initialized before the static block sets IMPL; the Random2 constructor does not touch IMPL,
     * which is read only when its methods run.
     */
    public static final Random2 RANDOM2 = new Random2();

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public abstract int nextInt(int i);

    static {
        Integer num = SdkInfo.SDK_INT;
        IMPL = (num == null || num.intValue() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? new SecureRandomImpl() : new ThreadLocalRandomSource();
    }

    public RandomHolder() {
    }

    public RandomHolder(int marker) {
    }

    public int nextInt(int from, int until) {
        int result;
        // An empty range is reported: report throws IllegalArgumentException.
        if (until <= from) {
            ErrorReporter.report("Random range is empty: [", from, ", ", until, ").");
            return 0;
        }
        int range = until - from;
        // True for a positive range, or for Integer.MIN_VALUE when the true span is exactly 2^31,
        // e.g. from -1073741824 to 1073741824.
        if (range > 0 || range == Integer.MIN_VALUE) {
            // Power of two: range 8 has 28 leading zeros, so nextBits(3) gives 0 to 7; MIN_VALUE
            // also passes this test and gets 31 bits.
            if (((-range) & range) == range) {
                result = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int bits;
                do {
                    // A draw from the top partial block of 31-bit values makes bits - result +
                    // range - 1 overflow and is redrawn, so every remainder is equally likely.
                    bits = nextInt() >>> 1;
                    result = bits % range;
                } while ((range - 1) + (bits - result) < 0);
            }
            return from + result;
        }
        // The span is wider than 2^31 and range overflowed negative, so whole ints are drawn until
        // one falls in [from, until), which more than half of them do.
        while (true) {
            int candidate = nextInt();
            if (from <= candidate && candidate < until) {
                return candidate;
            }
        }
    }
}
