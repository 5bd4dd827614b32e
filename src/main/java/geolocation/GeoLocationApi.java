package geolocation;

import kotlin.coroutines.Continuation;
import selsano.view.core.geolocation.data.dto.response.GeoLocResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
public interface GeoLocationApi {
    /**
     * Suspending call whose response is delivered through the continuation parameter.
     */
    @GET
    Object fetchGeoLocation(@Url String url, Continuation<? super Response<GeoLocResponse>> continuation);
}
