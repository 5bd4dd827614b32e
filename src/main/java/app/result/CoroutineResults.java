package app.result;

import kotlin.ResultKt;

/** The result check the state machines call first in invokeSuspend. */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** Rethrows the exception of a failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
