/*
 * Resumption object that stores the value it is resumed with and sets the sign bit of state to
 * mark the re-entry. It then calls fetchDetail again with null arguments, passing itself so the
 * call can continue.
 */
package ui;


import coroutine.impl.ContinuationBase;

import app.data.DataRepository;

public final class DailymotionAdContinuation extends ContinuationBase {
    public final DataRepository repository;
    public int state;
    public Object result;

    public DailymotionAdContinuation(DataRepository dataRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchDetail(null, null, null, this, false);
    }
}
