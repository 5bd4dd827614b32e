package j$.util;

import java.util.Map;

/**
 * Stand-in for the desugared Java library's Map default-method dispatch: hands on to the map.
 */
public final class Map$_EL {
    private Map$_EL() {
    }

    public static <K, V> V getOrDefault(Map<K, V> map, Object key, V defaultValue) {
        return map.getOrDefault(key, defaultValue);
    }
}
