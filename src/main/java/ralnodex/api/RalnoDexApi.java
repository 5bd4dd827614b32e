/*
 * Retrofit suspending GET to a full URL given on each call, returning the whole Response wrapping
 * a RalnoDexResponse.
 */
package ralnodex.api;

import kotlin.coroutines.Continuation;
import selsano.view.core.ralnodex.data.dto.response.RalnoDexResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
public interface RalnoDexApi {
    @GET
    Object fetchRalnoDex(@Url String url, Continuation<? super Response<RalnoDexResponse>> continuation);
}
