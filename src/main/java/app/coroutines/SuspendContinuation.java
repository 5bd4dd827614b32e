package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutine.impl.ContinuationBase;
import u6.m_2;

public final class SuspendContinuation extends ContinuationBase {
    public SuspendContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result goes to m_2.E first, then is returned as is.
        m_2.E(obj);
        return obj;
    }
}
