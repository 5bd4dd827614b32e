package j$.util.concurrent;

/**
 * Stand-in for the desugared Java library's ConcurrentHashMap: the java.util.concurrent one.
 */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
    public ConcurrentHashMap() {
        super();
    }
}
