/*
 * Continuation for a suspending fetchNotifications call on MultiTypeHolder. On resume it stores
 * the result, sets the sign bit of stateBits, and calls fetchNotifications again with itself so
 * the call can carry on.
 */
package app.notifications.api;

import app.core2.MultiTypeHolder;
import kotlin.coroutines.Continuation;

import coroutine.impl.ContinuationBase;

public final class NotificationsApiContinuation extends ContinuationBase {
    public Object result;
    public int stateBits;
    public final MultiTypeHolder owner;
    public NotificationsApiContinuation(MultiTypeHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // coroutine.impl.ContinuationRoot
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks the call as a resume rather than a fresh start.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.fetchNotifications(null, null, null, this, false);
    }
}
