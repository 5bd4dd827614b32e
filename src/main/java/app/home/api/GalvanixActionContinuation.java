/*
 * Tracks a suspended setPushNotificationsEnabled call on HomeRemoteDataSource. invokeSuspend saves
 * the resumed value in result and calls setPushNotificationsEnabled again, with this continuation
 * last.
 */
package app.home.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalvanixActionContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final HomeRemoteDataSource service;

    /**
     * The caller's continuation goes to ContinuationImpl as the completion to resume afterwards.
     */
    public GalvanixActionContinuation(HomeRemoteDataSource service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so the suspend function reuses this continuation
        this.stateFlags |= Integer.MIN_VALUE;
        return this.service.setPushNotificationsEnabled(null, null, false, this);
    }
}
