package app.result;

import kotlin.ResultKt;

/**
 * The result check the state machines call first in invokeSuspend; also the base of the shorts
 * player's filter API states (InitialState, NetworkErrorState, app.model2.Success).
 */
public abstract class CoroutineResults {
    protected CoroutineResults() {
    }

    /** Rethrows the exception of a failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
