package gl;

import java.util.List;

import kotlin.collections.ArraysKt;

/** listOfNotNull over an array. */
public final class i_2 {
    private i_2() {
    }

    public static <T> List<T> B(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
