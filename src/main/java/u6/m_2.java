package u6;

import kotlin.ResultKt;

/**
 * The result check the Kotlin state machines call first in invokeSuspend; Kotlin cannot call the
 * internal ResultKt.throwOnFailure itself.
 */
public final class m_2 {
    private m_2() {
    }

    /** Rethrows the exception of a failed result; a value passes. */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
