package result;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value built on first read from the given initializer, then kept (kotlin.lazy semantics).
 */
public final class LazyDispatcherHolder implements Lazy {
    public final Lazy delegate;

    public LazyDispatcherHolder(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return delegate.isInitialized();
    }
}
