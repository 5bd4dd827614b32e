package home.api;

import kotlin.coroutines.Continuation;
import selsano.view.features.dshortexplore.data.dto.response.GalvaNixExploreResponse;
import selsano.view.features.home.data.dto.DynamicFilterResponse;

import sm.t0_2;

import um.f_2;
import um.y_2;

/**
 * Both methods take a url string and a continuation parameter that fixes each result type.
 */
public interface HomeApi {
    @f_2
    Object getGalvaNixExplore(@y_2 String url, Continuation<? super t0_2<GalvaNixExploreResponse>> continuation);

    @f_2
    Object getDynamicFilter(@y_2 String url, Continuation<? super t0_2<DynamicFilterResponse>> continuation);
}
