package androidx.concurrent.futures;

/**
 * The future a completer resolves (CallbackToFutureAdapter's SafeFuture): c fails it, set completes
 * it. Cancelling it resolves the completer's cancellation future.
 */
public final class l_2 extends AbstractResolvableFuture<Object> {
    final j_2 completer;

    public l_2(j_2 completer) {
        this.completer = completer;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    public boolean c(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected void afterDone() {
        if (isCancelled() && completer != null && completer.c != null) {
            completer.c.set(null);
        }
    }
}
