/*
 * Base for continuations that run in a coroutine context. The context comes from the parent
 * continuation unless one is given. intercepted() asks the context's ContinuationInterceptor once
 * for a wrapped continuation and caches the result. releaseIntercepted hands that wrapper back to
 * the interceptor and replaces the cache with a fixed marker.
 */
package coroutine.impl;



import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;


public abstract class ContinuationBase extends ContinuationRoot {
    private transient Continuation<Object> intercepted;
    private final CoroutineContext _context;
    public ContinuationBase(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }
    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        // Throws when the context is null, as happens with the one-argument constructor and a null
        // parent.
        coroutineContext.getClass();
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            // With no interceptor in the context, the continuation is cached as itself.
            continuation = interceptor != null ? interceptor.interceptContinuation(this) : this;
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override // coroutine.impl.ContinuationRoot
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is handed back when intercepted() was never called or no interceptor wrapped
        // this continuation.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            element.getClass();
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        AboutData aboutData = AboutData.instance;
        this.intercepted = aboutData;
    }

    public ContinuationBase(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }
}
