package app.home.api;

import app.model2.PlaybackParams2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContentContinuation extends ContinuationImpl {
    public PlaybackParams2 pendingRequest;
    public Object result;
    public int stateFlags;
    public final HomeRemoteDataSource service;

    public UpdateContentContinuation(HomeRemoteDataSource service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the suspend function reuses this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters updateUserContent with placeholder arguments. The resumed call relies on this
        // object's stored result, flag and pendingRequest rather than on them.
        return this.service.updateUserContent(null, null, false, this);
    }
}
