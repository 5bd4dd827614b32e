package dm;

import java.util.Collection;

import coroutines.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** The coroutine builders and suspending calls the state machines make, handing on to kotlinx. */
public final class z_2 {
    private z_2() {
    }

    /** withContext: runs block in context and resumes the caller with its result. */
    public static Object A(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** launch, in the Java form with the defaults mask. */
    public static Job q(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    /** async, in the Java form with the defaults mask. */
    public static Deferred<Object> d(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return CoroutineLauncher.async(scope, context, block, mask);
    }

    /** delay. */
    public static Object g(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** awaitAll. */
    public static Object e(Collection<? extends Deferred<?>> deferreds, Continuation continuation) {
        return AwaitKt.awaitAll(deferreds, continuation);
    }

    /** Throws CancellationException when the context's job is no longer active. */
    public static void h(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** A scope over context (with a job added when it has none). */
    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
