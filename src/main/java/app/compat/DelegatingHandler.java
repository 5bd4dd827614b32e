package app.compat;

import com.google.android.gms.safetynet.SafetyNetClient;
import consent.ConsentInformationProvider;
import forms.ViewCallbackLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands the work of one role on to the object it wraps; kind tells which role the holder plays
 * (the factories pass 1, 2, 6, 7, 8, 10, 15). Callers read the wrapped object back as delegate.
 */
public final class DelegatingHandler implements ConsentInformationProvider {
    public final Object delegate;
    public final int kind;

    public DelegatingHandler(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    public DelegatingHandler(Object delegate) {
        this(delegate, 0);
    }

    @Override
    public Object getDelegate() {
        return delegate;
    }

    /**
     * The login forms' reCAPTCHA check (LoginViewModel's holder): the answer goes to ViewCallbackLambda kind 0, which
     * hands its token to onToken (a blank one to onError); a failed check calls onError.
     */
    public void execute(Function0 onError, Function1 onToken) {
        new SafetyNetClient().verifyWithRecaptcha(null)
                .addOnSuccessListener(new ViewCallbackLambda(0, onToken, onError)::invoke)
                .addOnFailureListener(error -> onError.invoke());
    }
}
