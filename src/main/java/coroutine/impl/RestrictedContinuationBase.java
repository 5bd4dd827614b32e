/*
 * Base for continuations with restricted suspension. The constructor rejects any parent whose
 * context is not EmptyCoroutineContext. getContext always returns EmptyCoroutineContext, whatever
 * the parent.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import checks.Checks;

public abstract class RestrictedContinuationBase extends ContinuationRoot {
    public RestrictedContinuationBase(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            Checks.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            // If fail returns instead of throwing, throw null still ends construction, with a
            // NullPointerException.
            throw null;
        }
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
