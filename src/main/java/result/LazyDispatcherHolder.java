package result;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value computed once, on first read, by the initializer it is built with; reads from several
 * threads see the same value. The adapters hold their LayoutInflater this way.
 */
public final class LazyDispatcherHolder implements Lazy {
    private Function0 initializer;
    private Object value;
    private boolean initialized;

    public LazyDispatcherHolder(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            // The initializer is dropped once it has run, so whatever it captured can be freed.
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
