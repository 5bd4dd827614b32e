package app.applications

import retrofit2.Response
import retrofit2.http.GET
import selsano.view.features.applications.data.dto.response.ApplicationsResponse

/**
 * The applications page (MultiSourceRepository kind 4, through ApplicationsRequestCall), asked of
 * the graph endpoint under App/Applications; the caller passes no address, so the path is relative
 * to the API base.
 */
interface ApplicationsApi {
    @GET("filter?query=App/Applications")
    suspend fun getApplications(): Response<ApplicationsResponse>
}
