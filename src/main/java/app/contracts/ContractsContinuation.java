/*
 * Continuation that resumes MultiSourceRepository.getContract, keeping the repository and the last
 * result.
 */
package app.contracts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.repository.MultiSourceRepository;

import kotlin.coroutines.Continuation;

public final class ContractsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MultiSourceRepository repository;

    public ContractsContinuation(MultiSourceRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = label;
        // Setting the high bit of label marks this as a resume, which the Kotlin suspend
        // convention uses to make getContract continue from its saved state rather than start
        // again.
        label = i | Integer.MIN_VALUE;
        this.result = obj;
        return this.repository.getContract(null, null, false, this);
    }
}
