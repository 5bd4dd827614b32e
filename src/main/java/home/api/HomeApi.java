package home.api;

import jl.d_2;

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
    Object getGalvaNixExplore(@y_2 String url, d_2<? super t0_2<GalvaNixExploreResponse>> continuation);

    @f_2
    Object getDynamicFilter(@y_2 String url, d_2<? super t0_2<DynamicFilterResponse>> continuation);
}
