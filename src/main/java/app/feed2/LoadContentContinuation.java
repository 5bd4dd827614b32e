package app.feed2;

import app.galvanix.feed.FeedAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending HomeFragment2.loadSectionRow; it keeps the resumed result and
 * calls back into that method.
 */
public final class LoadContentContinuation extends ContinuationImpl {
    public FeedAdapter block;
    public final HomeFragment2 owner;
    public Object result;
    public int resultState;

    public LoadContentContinuation(HomeFragment2 contentFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = contentFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        // The null arguments are not used on resumption; the method reads its state from this
        // continuation.
        return HomeFragment2.loadSectionRow(this.owner, null, null, this);
    }
}
