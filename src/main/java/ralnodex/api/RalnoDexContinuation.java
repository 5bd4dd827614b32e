/*
 * Continuation for DataRepository.fetchRalnoDex that holds the state-machine label and the last
 * result; when resumed, it stores the result, flags the label and calls fetchRalnoDex again with
 * itself as the continuation.
 */
package ralnodex.api;

import app.data.DataRepository;

import kotlin.coroutines.Continuation;
import coroutine.impl.ContinuationBase;
public final class RalnoDexContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final DataRepository owner;
    public RalnoDexContinuation(DataRepository dataRepository, Continuation continuation) {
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
