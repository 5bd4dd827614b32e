package androidx.concurrent.futures;

/**
 * CallbackToFutureAdapter's Completer: a the tag (what the lookup is), b the future it resolves,
 * c the future that is set when b is cancelled.
 */
public final class j_2 {
    public Object a;
    public l_2 b;
    public ResolvableFuture<Object> c;

    public boolean set(Object value) {
        l_2 future = b;
        return future != null && future.set(value);
    }

    public boolean setException(Throwable throwable) {
        l_2 future = b;
        return future != null && future.c(throwable);
    }
}
