package gl;

import java.util.Collection;

/** The size of an iterable when it is a collection, else the given default (for list capacities). */
public final class k_2 {
    private k_2() {
    }

    public static int C(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
