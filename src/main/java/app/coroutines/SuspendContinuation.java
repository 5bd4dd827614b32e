package app.coroutines;

import jl.d_2;
import jl.h_2;

import coroutine.impl.c_2;

import u6.m_2;

public final class SuspendContinuation extends c_2 {
    public SuspendContinuation(d_2 continuation, h_2 context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result goes to m_2.E first, then is returned as is.
        m_2.E(obj);
        return obj;
    }
}
