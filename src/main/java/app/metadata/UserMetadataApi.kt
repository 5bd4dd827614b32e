package app.metadata

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import selsano.view.features.home.data.dto.UserMetadataResponse

/**
 * Adds or deletes one user metadata value; the url names the action.
 */
interface UserMetadataApi {
    @POST
    suspend fun submitUserMetadata(@Url url: String, @Body request: UserMetadataRequest): Response<UserMetadataResponse>
}
