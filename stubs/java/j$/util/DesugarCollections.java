package j$.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the desugared Java library's Collections helpers: hands on to
 * java.util.Collections.
 */
public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <T> Collection<T> unmodifiableCollection(Collection<? extends T> collection) {
        return Collections.unmodifiableCollection(collection);
    }

    public static <T> List<T> unmodifiableList(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }

    public static <K, V> Map<K, V> unmodifiableMap(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map) {
        return Collections.synchronizedMap(map);
    }
}
