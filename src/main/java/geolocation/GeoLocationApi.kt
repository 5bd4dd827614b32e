/*
 * Retrofit API that fetches the geolocation response with a GET to a full URL supplied per call.
 */
package geolocation

import selsano.view.core.geolocation.data.dto.response.GeoLocResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
interface GeoLocationApi {
    /**
     * Suspending call that returns the response.
     */
    @GET
    suspend fun fetchGeoLocation(@Url url: String): Response<GeoLocResponse>
}
