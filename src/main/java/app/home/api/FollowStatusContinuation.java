/*
 * Stores the suspended state of a getHomePageContent call. On resume the runtime's value goes into
 * result, and getHomePageContent is called again with this object as its seventh argument.
 */
package app.home.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowStatusContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    /**
     * Fixed at construction, and the target of every resume.
     */
    public final HomeRemoteDataSource service;

    public FollowStatusContinuation(HomeRemoteDataSource service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the suspend function reuses this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.service.getHomePageContent(null, null, null, null, false, null, this);
    }
}
