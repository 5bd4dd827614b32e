/*
 * Keeps the suspended state of a getLatestTrailer call on MultiSourceRepository. Resuming stores
 * the result and calls getLatestTrailer again with this continuation, so the call picks up from
 * its saved label.
 */
package coroutines2;

import app.repository.MultiSourceRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public final MultiSourceRepository repository;
    public Object result;
    public int label;

    public FetchPageContinuation(MultiSourceRepository multiSourceRepository, Continuation continuation) {
        super(continuation);
        this.repository = multiSourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so the re-entered call can tell a resume from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getLatestTrailer(null, null, null, false, this);
    }
}
