/*
 * Coroutine lambda that takes a Boolean with a Continuation and returns that Boolean negated when
 * mode is 0, or unchanged otherwise. invoke does not run on the receiver: it calls create, which
 * builds a fresh instance holding the Boolean in flag, and then runs invokeSuspend on that copy
 * with Unit. Any non-zero mode yields a copy with mode 1, which takes the same pass-through path.
 */
package app.splash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.impl.ArityLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Mode 0 yields the negated flag, any other mode passes the flag through.
public final class SplashFlagCollector extends ArityLambda implements Function2<Object, Object, Object> {

    /**
     * Written by create before invokeSuspend reads it; the instance that invoke is called on
     * leaves its own flag untouched.
     */
    public boolean flag;

    public final int mode;

    public SplashFlagCollector(int parameterArity, Continuation completion, int mode) {
        super(parameterArity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                // For example, invoking a mode 0 instance with true returns Boolean false; a
                // ClassCastException results if p1 is not a Boolean.
                return ((SplashFlagCollector) create(Boolean.valueOf(((Boolean) p1).booleanValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((SplashFlagCollector) create(Boolean.valueOf(((Boolean) p1).booleanValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                boolean data = flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception when result carries a failure; invoke always passes Unit,
                // so that path does not throw here.
                ResultKt.throwOnFailure(result);
                return Boolean.valueOf(!data);
            }
            default: {
                boolean isFirstLaunch = flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Boolean.valueOf(isFirstLaunch);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SplashFlagCollector coroutineImpl;

        switch (mode) {
            case 0: {
                coroutineImpl = new SplashFlagCollector(2, completion, 0);
                coroutineImpl.flag = ((Boolean) value).booleanValue();
                return coroutineImpl;
            }
            default: {
                coroutineImpl = new SplashFlagCollector(2, completion, 1);
                coroutineImpl.flag = ((Boolean) value).booleanValue();
                return coroutineImpl;
            }
        }
    }
}
