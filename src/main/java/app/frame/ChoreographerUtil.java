/*
 * Suspends a coroutine until the next display frame by posting a FrameDispatcher callback to a
 * Choreographer cached in a volatile field. awaitNextFrame posts straight to the cached instance
 * when one exists. Otherwise it posts through postFrame on the main thread, or first dispatches
 * the continuation to the main-thread dispatcher from any other thread. postFrame fetches and
 * caches Choreographer.getInstance(). createHandler builds an asynchronous main-looper Handler,
 * which the static initializer wraps in a HandlerOwner.
 */
package app.frame;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.coroutines.CoroutineState;

import coroutine.impl.ContinuationBase;

import app.coroutines.scheduler.CoroutineDispatcher;

import app.events.FontCompatBase;

import app.predict.DelayedRunnable;

import app.result.FailureResult;

import app.util.threadlocal.DispatcherHolder;

import coroutines.CancellableContinuationHolder;
import coroutines.Dispatchers;

import java.lang.reflect.Constructor;

public abstract class ChoreographerUtil {
    /**
     * Written only by postFrame; volatile so that callers on other threads see the instance once
     * it is cached.
     */
    private static volatile Choreographer choreographer;

    static {
        Object failureResult;
        // A failure while creating the handler is captured as a FailureResult instead of breaking
        // class initialisation.
        try {
            failureResult = new HandlerOwner(createHandler(Looper.getMainLooper()), false);
        } catch (Throwable throwable) {
            failureResult = new FailureResult(throwable);
        }
        HandlerOwner handlerOwner = null;
        if (!(failureResult instanceof FailureResult)) {
            handlerOwner = (HandlerOwner) failureResult;
        }
    }

    // Creates an asynchronous Handler for the looper, falling back to a plain one when that is unavailable.
    public static final Handler createHandler(Looper looper) {
        try {
            // On API 28 and up the public createAsync factory is reached through reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                return (Handler) handler;
            }
            Constructor<Handler> constructor;
            try {
                // Below API 28 the three-argument constructor is looked up and invoked with async
                // set to true; when it is absent, a plain synchronous Handler is returned.
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (Throwable throwable) {
            // Any reflective failure is rethrown unchanged and unchecked, so no throws clause is
            // needed.
            throw sneakyThrow(throwable);
        }
    }

    // Suspends until the next frame is drawn, posting from the main thread if needed.
    public static final Object awaitNextFrame(ContinuationBase continuationBase) {
        // The volatile field is read once, so the null check and the post use the same instance.
        Choreographer current = choreographer;
        if (current != null) {
            // The intercepted continuation is wrapped so that a kind-0 FrameDispatcher can resume
            // it through dispatchFrame with the frame time.
            CancellableContinuationHolder continuation = new CancellableContinuationHolder(1, FontCompatBase.intercepted(continuationBase));
            continuation.initialize();
            current.postFrameCallback(new FrameDispatcher(continuation, 0));
            Object result = continuation.getResult();
            CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
            return result;
        }
        CancellableContinuationHolder continuation = new CancellableContinuationHolder(1, FontCompatBase.intercepted(continuationBase));
        continuation.initialize();
        // Choreographer.getInstance is bound to the calling thread's looper, so postFrame is
        // called directly only on the main thread; other threads hand the continuation to
        // DispatcherHolder.chore.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postFrame(continuation);
        } else {
            CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
            DispatcherHolder.chore.dispatch(continuation.context, new DelayedRunnable(continuation, 11));
        }
        Object result = continuation.getResult();
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        return result;
    }

    public static final void postFrame(CancellableContinuationHolder cancellableContinuationHolder) {
        // The lazy cache must be filled on the main thread, so that the cached Choreographer
        // belongs to the main looper.
        Choreographer current = choreographer;
        if (current == null) {
            current = Choreographer.getInstance();
            choreographer = current;
        }
        current.postFrameCallback(new FrameDispatcher(cancellableContinuationHolder, 0));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
