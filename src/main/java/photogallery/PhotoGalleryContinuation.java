/*
 * Coroutine continuation for a photo gallery fetch. When resumed, it stores the result, sets the
 * top bit of state, and calls DataRepository.fetchPhotoGallery again with itself, so the suspended
 * call carries on.
 */
package photogallery;

import app.data.DataRepository;

import kotlin.coroutines.Continuation;
import coroutine.impl.ContinuationBase;
public final class PhotoGalleryContinuation extends ContinuationBase {
    public final DataRepository service;
    public Object result;
    public int state;

    public PhotoGalleryContinuation(DataRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.service.fetchPhotoGallery(null, null, false, this);
    }
}
