package app.coroutines;

import kotlin.coroutines.Continuation;
import coroutine.impl.g_2;

import kotlin.ResultKt;

public final class SuspendWrapper extends g_2 {
    public SuspendWrapper(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result goes to ResultKt.throwOnFailure first, then is returned as is.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
