package ralnodex.api;

import app.data.DataRepository;

import jl.d_2;

import coroutine.impl.c_2;

public final class RalnoDexContinuation extends c_2 {
    public int label;
    public Object result;
    public final DataRepository owner;
    public RalnoDexContinuation(DataRepository dataRepository, d_2 continuation) {
        super(continuation);
        this.owner = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRalnoDex(null, null, this, false);
    }
}
