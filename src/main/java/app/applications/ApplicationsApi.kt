package app.applications

import retrofit2.Response
import retrofit2.http.GET
import selsano.view.features.applications.data.dto.response.ApplicationsResponse

/**
 * The Applications tab's page (mini-apps and slider) from the graph filter endpoint, relative to
 * the service locator's base URL.
 */
interface ApplicationsApi {
    @GET("filter?url=/applications")
    suspend fun getApplications(): Response<ApplicationsResponse>
}
