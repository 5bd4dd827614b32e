package app.home.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowedContentContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final HomeRemoteDataSource service;

    public FollowedContentContinuation(HomeRemoteDataSource service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the suspend function reuses this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters getAppMenu with the flag third and the continuation last. The placeholder
        // arguments are ignored in favour of the stored state.
        return this.service.getAppMenu(null, null, false, this);
    }
}
