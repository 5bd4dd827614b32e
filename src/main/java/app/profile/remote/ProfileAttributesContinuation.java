/*
 * Resumption object for the suspending MultiSourceRepository.updateUserMetadata call, despite the
 * attributes in its name. It stores the resumed value, sets the flag bit on label, then re-enters
 * updateUserMetadata with itself as the continuation.
 */
package app.profile.remote;


import coroutine.impl.ContinuationBase;
import app.repository.MultiSourceRepository;

public final class ProfileAttributesContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MultiSourceRepository repository;

    public ProfileAttributesContinuation(MultiSourceRepository multiSourceRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = multiSourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The result, possibly the suspension marker, is returned unchanged.
        return this.repository.updateUserMetadata(null, null, false, this);
    }
}
