package j$.util;

import java.util.Arrays;
import java.util.stream.Stream;

/**
 * Stand-in for the desugared Java library's Arrays helpers (the library is produced at dex time,
 * not served): hands on to java.util.Arrays.
 */
public final class DesugarArrays {
    private DesugarArrays() {
    }

    public static <T> Stream<T> stream(T[] array) {
        return Arrays.stream(array);
    }
}
