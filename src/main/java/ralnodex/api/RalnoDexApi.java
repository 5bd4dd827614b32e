package ralnodex.api;

import kotlin.coroutines.Continuation;
import selsano.view.core.ralnodex.data.dto.response.RalnoDexResponse;

import sm.t0_2;

import um.f_2;
import um.y_2;

public interface RalnoDexApi {
    @f_2
    Object fetchRalnoDex(@y_2 String url, Continuation<? super t0_2<RalnoDexResponse>> continuation);
}
