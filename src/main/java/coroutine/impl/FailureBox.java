package coroutine.impl;

import kotlin.ResultKt;

/** The raw failed-result form (what ResultKt.throwOnFailure rethrows), which Kotlin code cannot build. */
final class FailureBox {
    private FailureBox() {
    }

    static Object of(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
