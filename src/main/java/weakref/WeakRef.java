package weakref;

import java.lang.ref.WeakReference;

/**
 * Simple {@link WeakReference} subclass that holds a (typed) value via a weak reference.
 * @param <T> type of the value in the weak reference
 */
public final class WeakRef<T> extends WeakReference<T> {

    /**
     * The referent can be collected at any time; get() then returns null.
     */
    public WeakRef(T value) {
        super(value);
    }
}
