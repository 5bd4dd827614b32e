package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutine.impl.ContinuationBase;
import kotlin.ResultKt;

public final class SuspendContinuation extends ContinuationBase {
    public SuspendContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result goes to ResultKt.throwOnFailure first, then is returned as is.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
