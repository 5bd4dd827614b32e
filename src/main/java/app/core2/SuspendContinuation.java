/*
 * Continuation object that resumes DataLayerHelper.sendScreenView for a component, keeping the
 * value it was resumed with and a state word.
 */
package app.core2;

import analytics.datalayer.DataLayerHelper;

import coroutine.impl.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final BaseComponent component;
    public String name;

    public SuspendContinuation(BaseComponent component, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state while keeping the lower bits, then calls back into
        // sendScreenView, passing itself as the continuation.
        this.state |= Integer.MIN_VALUE;
        return DataLayerHelper.sendScreenView(this.component, null, false, null, null, this);
    }
}
