/*
 * Continuation that keeps the resumed value and the state label of a suspended
 * owner.refreshSession call, and re-enters that call when it resumes.
 */
package app.core2;

import app.analytics.TypedHolder;
import coroutine.impl.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final TypedHolder owner;

    public FetchContinuation(TypedHolder typedHolder, ContinuationBase continuation) {
        super(continuation);
        this.owner = typedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshSession(this);
    }
}
