package u6;

import kotlin.ResultKt;

/** The result check the state machines call first in invokeSuspend. */
public final class m_2 {
    private m_2() {
    }

    /** Rethrows the exception of a failed result; a value passes. */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The last element of the progression start..end stepping by step. */
    public static int q(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
