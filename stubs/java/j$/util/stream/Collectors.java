package j$.util.stream;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collector;

/**
 * Stand-in for the desugared Java library's Collectors: hands on to java.util.stream.Collectors.
 */
public final class Collectors {
    private Collectors() {
    }

    public static <T, K, U> Collector<T, ?, Map<K, U>> toMap(Function<? super T, ? extends K> keyMapper,
            Function<? super T, ? extends U> valueMapper) {
        return java.util.stream.Collectors.toMap(keyMapper, valueMapper);
    }
}
