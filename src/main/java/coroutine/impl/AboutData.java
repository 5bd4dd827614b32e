package coroutine.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Marks a continuation whose intercepted wrapper has been released; it must never be resumed. */
public final class AboutData implements Continuation<Object> {
    public static final AboutData instance = new AboutData();

    private AboutData() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
