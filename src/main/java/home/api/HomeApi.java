package home.api;

import kotlin.coroutines.Continuation;
import selsano.view.features.dshortexplore.data.dto.response.GalvaNixExploreResponse;
import selsano.view.features.home.data.dto.DynamicFilterResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
/**
 * Both methods take a url string and a continuation parameter that fixes each result type.
 */
public interface HomeApi {
    @GET
    Object getGalvaNixExplore(@Url String url, Continuation<? super Response<GalvaNixExploreResponse>> continuation);

    @GET
    Object getDynamicFilter(@Url String url, Continuation<? super Response<DynamicFilterResponse>> continuation);
}
