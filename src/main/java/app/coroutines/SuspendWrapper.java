package app.coroutines;

import kotlin.coroutines.Continuation;
import coroutine.impl.g_2;

import u6.m_2;

public final class SuspendWrapper extends g_2 {
    public SuspendWrapper(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result goes to m_2.E first, then is returned as is.
        m_2.E(obj);
        return obj;
    }
}
