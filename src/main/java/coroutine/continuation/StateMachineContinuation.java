/*
 * Holds the suspended state of a MultiSourceRepository.getApplications call. When resumed, it
 * stores the delivered result, marks its label and re-enters getApplications with itself as the
 * continuation.
 */
package coroutine.continuation;

import app.repository.MultiSourceRepository;

import kotlin.coroutines.Continuation;
import coroutine.impl.ContinuationBase;
public final class StateMachineContinuation extends ContinuationBase {
    /**
     * The step at which getApplications resumes, with the sign bit set by invokeSuspend.
     */
    public int label;
    public Object result;
    public final MultiSourceRepository owner;

    public StateMachineContinuation(MultiSourceRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so that getApplications can read it from this
        // object.
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The other arguments are passed as null and false; only this continuation's label and
        // result carry the resumed state into the call.
        return this.owner.getApplications(null, null, false, this);
    }
}
