/*
 * Holds the suspended state of MultiTypeHolder.getGeoLocation: the value delivered on resume, the
 * state label, and the holder to call back into. On resume it stores the value and re-enters
 * getGeoLocation, passing itself so that call can read label and result to continue where it
 * stopped.
 */
package geolocation;

import kotlin.coroutines.Continuation;
import coroutine.impl.ContinuationBase;
import app.core2.MultiTypeHolder;

public final class GeoLocationContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MultiTypeHolder holder;

    public GeoLocationContinuation(MultiTypeHolder multiTypeHolder, Continuation continuation) {
        super(continuation);
        this.holder = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.holder.getGeoLocation(null, false, this);
    }
}
