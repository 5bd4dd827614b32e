/*
 * Resumption object for the suspending DataRepository.fetchDiscover call. It stores the value it
 * is resumed with, marks itself resumed, then calls fetchDiscover again with itself as the
 * continuation.
 */
package app.discover.remote;

import app.data.DataRepository;


import coroutine.impl.ContinuationBase;
public final class DiscoverContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DataRepository repository;

    public DiscoverContinuation(DataRepository dataRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Only the final argument carries state here. The result is whatever fetchDiscover
        // returns, including the coroutine suspension marker if it suspends again.
        return this.repository.fetchDiscover(null, false, null, null, null, null, null, 0, 0, null, this);
    }
}
