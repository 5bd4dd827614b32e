package home.api

import selsano.view.features.dshortexplore.data.dto.response.GalvaNixExploreResponse
import selsano.view.features.home.data.dto.DynamicFilterResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
/**
 * Both methods take a url string; the suspend return fixes each result type.
 */
interface HomeApi {
    @GET
    suspend fun getGalvaNixExplore(@Url url: String): Response<GalvaNixExploreResponse>

    @GET
    suspend fun getDynamicFilter(@Url url: String): Response<DynamicFilterResponse>
}
