/*
 * Keeps the result and label for a suspended call to o on an m_2 owner. When resumed, it calls o
 * again, passing itself as the continuation.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.internal.m_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes the suspending call to {@code o}.
 */
public final class RevokeAccessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final m_2 owner;

    public RevokeAccessContinuation(m_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows Kotlin's coroutine convention for telling a
        // resumed call from a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.o(null, null, false, this);
    }
}
