package app.compat;

import consent.ConsentInformationProvider;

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
}
