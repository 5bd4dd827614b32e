package app.applications

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import selsano.view.features.applications.data.dto.response.ApplicationsResponse

/**
 * The Applications tab's page (mini-apps and slider) from the graph filter endpoint, called with
 * its full URL as the app menu is.
 */
interface ApplicationsApi {
    @GET
    suspend fun getApplications(@Url endpoint: String, @Query(encoded = true, value = "query") query: String?, @Query(encoded = true, value = "url") url: String?): Response<ApplicationsResponse>
}
