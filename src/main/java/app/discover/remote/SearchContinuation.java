/*
 * Resumption object for the suspending DataRepository.fetchSearch call. It keeps the resumed value
 * in result, sets the flag bit on label, then calls fetchSearch again with itself as the
 * continuation.
 */
package app.discover.remote;

import app.data.DataRepository;


import coroutine.impl.ContinuationBase;
public final class SearchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DataRepository repository;

    public SearchContinuation(DataRepository dataRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The call's return value, possibly the suspension marker, goes straight back to the
        // coroutine machinery.
        return this.repository.fetchSearch(null, null, false, this);
    }
}
