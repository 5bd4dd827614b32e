/*
 * Keeps the suspension point of ContentDetailFragment.refreshButtonStates so that call can resume.
 * invokeSuspend stores the delivered result and re-enters refreshButtonStates with this object.
 */
package app.detail;

import coroutine.impl.ContinuationBase;

public final class LoadContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ContentDetailFragment fragment;

    public LoadContinuation(ContentDetailFragment contentDetailFragment, ContinuationBase continuationBase) {
        super(continuationBase);
        this.fragment = contentDetailFragment;
    }

    @Override // coroutine.impl.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which marks the next entry as a resumption rather than a
        // fresh call. The remaining bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.refreshButtonStates(this);
    }
}
