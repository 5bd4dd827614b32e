package app.datasource;

import app.core2.MultiTypeHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getDataSourceContent that keeps the suspended call's resume point in label and
 * its resumed value in result.
 */
public final class SuspendState extends ContinuationImpl {
    public Object result;

    public final MultiTypeHolder owner;
    public int label;

    public SuspendState(MultiTypeHolder multiTypeHolder, Continuation continuation) {
        super(continuation);
        this.owner = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value for the re-entered call to read.
        this.result = obj;
        // Sets the sign bit so the resumed call knows it continues from this state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDataSourceContent(null, null, this);
    }
}
