package photogallery;

import app.data.DataRepository;

import jl.d_2;

import coroutine.impl.c_2;

public final class PhotoGalleryContinuation extends c_2 {
    public final DataRepository service;
    public Object result;
    public int state;

    public PhotoGalleryContinuation(DataRepository service, d_2 completion) {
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
