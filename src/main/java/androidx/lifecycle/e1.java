package androidx.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** repeatOnLifecycle for the decompiled state machines, which pass their continuation by hand. */
public final class e1 {
    private e1() {
    }

    /** Runs block each time the owner reaches state, until it is destroyed. */
    public static Object i(LifecycleOwner owner, Lifecycle.State state, Function2 block, Continuation continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, continuation);
    }
}
