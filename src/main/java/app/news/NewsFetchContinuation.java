/*
 * Keeps the result and label of a suspended getNews call on a MultiTypeHolder. When resumed, it
 * calls getNews again, passing itself as the continuation.
 */
package app.news;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.core2.MultiTypeHolder;

/**
 * Continuation that resumes the suspending call to {@code getNews}.
 */
public final class NewsFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiTypeHolder owner;

    public NewsFetchContinuation(MultiTypeHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin's coroutine convention, setting the sign bit of label marks this call as a
        // resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return owner.getNews(null, null, false, this);
    }
}
