package coroutine.impl;

import kotlin.coroutines.Continuation;

/** A coroutine step whose context comes from its completion (ContinuationBase), under the name SuspendWrapper extends. */
public abstract class g_2 extends ContinuationBase {
    public g_2(Continuation continuation) {
        super(continuation);
    }
}
