package ranges;

import java.util.Iterator;

/**
 * Kotlin's IntRange as the decompiled regex code reads it: public first/last/step fields and the
 * three-argument constructor (the real kotlin.ranges.IntRange keeps them behind getters). Iterates
 * and prints as the real range does.
 */
public final class IntRange implements Iterable<Integer> {
    public static final Object Companion = kotlin.ranges.IntRange.Companion;

    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /** The range from start up to, not including, end (empty when end <= start). */
    public static IntRange until(int start, int end) {
        kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(start, end);
        return new IntRange(range.getFirst(), range.getLast(), 1);
    }

    /** The same range as the real Kotlin type. */
    public kotlin.ranges.IntRange toKotlin() {
        return new kotlin.ranges.IntRange(this.first, this.last);
    }

    @Override
    public Iterator<Integer> iterator() {
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(this.first, this.last, this.step).iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntRange && ((IntRange) other).first == this.first && ((IntRange) other).last == this.last
                && ((IntRange) other).step == this.step;
    }

    @Override
    public int hashCode() {
        return (this.first * 31 + this.last) * 31 + this.step;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
