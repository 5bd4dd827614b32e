package androidx.concurrent.futures;

/**
 * A future set from outside (ResolvableFuture's shape): the completer's cancellation future (j_2.c).
 */
public final class m_2 extends AbstractResolvableFuture<Object> {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
