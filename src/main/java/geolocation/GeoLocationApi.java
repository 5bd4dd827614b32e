package geolocation;

import kotlin.coroutines.Continuation;
import selsano.view.core.geolocation.data.dto.response.GeoLocResponse;

import sm.t0_2;

import um.f_2;
import um.y_2;

public interface GeoLocationApi {
    /**
     * Suspending call whose response is delivered through the continuation parameter.
     */
    @f_2
    Object fetchGeoLocation(@y_2 String url, Continuation<? super t0_2<GeoLocResponse>> continuation);
}
