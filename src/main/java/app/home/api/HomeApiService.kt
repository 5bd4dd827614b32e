/*
 * Declares the home and user-list HTTP calls for Retrofit. Every method takes its target through
 * @Url, so the caller builds each address and Retrofit resolves it against the client's base URL.
 * POSTs carry a request DTO as @Body, serialized by the client's converter, and GETs carry at most
 * a few encoded query values. Because each method returns Response, an HTTP error status arrives
 * as a Response whose isSuccessful is false instead of as an exception, while transport failures
 * still throw from the suspend call.
 */
package app.home.api

import selsano.view.features.home.data.dto.AppMenuResponseDto
import selsano.view.features.home.data.dto.DynamicFilterResponse
import selsano.view.features.home.data.dto.HomePageResponseDto
import selsano.view.features.home.data.dto.SetPushNotificationsEnabledRequestDto
import selsano.view.features.home.data.dto.SetPushNotificationsEnabledResponseDto
import selsano.view.features.home.data.dto.UpdateFollowStatusRequestDto
import selsano.view.features.home.data.dto.UpdateFollowStatusResponseDto
import selsano.view.features.home.data.dto.UserContentResponseDto
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import selsano.view.features.home.data.dto.UserRemainingContentResponseDto
import selsano.view.features.home.data.dto.UserUpdateContentRequestDto
import selsano.view.features.home.data.dto.UserUpdateContentResponseDto
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusRequestDto
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusResponseDto
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusResponseDto
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusRequestDto
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusResponseDto

import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.Url

import retrofit2.Response
/**
 * Each method is a suspend function; Retrofit runs the call and returns its Response.
 */
interface HomeApiService {

    /**
     * updateUserContent, updateSavedContent, updateFollowedContent, updateContentStatus,
     * updateSavedShorts and the remove and remaining calls share one request type and one response
     * type, so only the endpoint the caller passes tells the lists apart.
     */
    @retrofit2.http.POST
    suspend fun updateUserContent(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    /**
     * A bare GET whose filter, if any, has to be part of the endpoint string already.
     */
    @retrofit2.http.GET
    suspend fun getDynamicFilters(@Url endpoint: String): Response<DynamicFilterResponse>

    @retrofit2.http.POST
    suspend fun updateSavedContent(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    @retrofit2.http.POST
    suspend fun updateFollowedContent(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    @retrofit2.http.POST
    suspend fun updateCoinConsumeStatus(@Url endpoint: String, @Body updateCoinConsumeStatusRequestDto: UpdateCoinConsumeStatusRequestDto): Response<UpdateCoinConsumeStatusResponseDto>

    /**
     * Follow notifications have their own request and response DTOs; HomeRemoteDataSource reads
     * only success and message from the response.
     */
    @retrofit2.http.POST
    suspend fun updateFollowStatus(@Url endpoint: String, @Body updateFollowStatusRequestDto: UpdateFollowStatusRequestDto): Response<UpdateFollowStatusResponseDto>

    @retrofit2.http.POST
    suspend fun updateContentStatus(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    /**
     * With encoded = true, Retrofit adds the username exactly as given without percent-encoding
     * it, so reserved characters must already be escaped by the caller.
     */
    @retrofit2.http.GET
    suspend fun getRemainingContent(@Url endpoint: String, @Query(encoded = true, value = "username") username: String?): Response<UserRemainingContentResponseDto>

    /**
     * Sends the galvanix request DTO but answers with the shared update response type, unlike
     * postGalvanixAction, which sends the same DTO.
     */
    @retrofit2.http.POST
    suspend fun updateGalvanixContent(@Url endpoint: String, @Body userGalvaNixRequestDto: UserGalvaNixRequestDto): Response<UserUpdateContentResponseDto>

    /**
     * The response body here is typed as kotlin.Unit rather than a dedicated response DTO, unlike the
     * other update calls.
     */
    @retrofit2.http.POST
    suspend fun postGalvanixAction(@Url endpoint: String, @Body userGalvaNixRequestDto: UserGalvaNixRequestDto): Response<Unit>

    /**
     * The enabled flag is not a parameter here; the caller puts it into the endpoint's query
     * string, and the body carries only the request DTO.
     */
    @retrofit2.http.POST
    suspend fun setPushNotificationsEnabled(@Url endpoint: String, @Body setPushNotificationsEnabledRequestDto: SetPushNotificationsEnabledRequestDto): Response<SetPushNotificationsEnabledResponseDto>

    /**
     * username is sent without encoding and, being nullable, is left out of the URL when null.
     */
    @retrofit2.http.GET
    suspend fun getUserContent(@Url endpoint: String, @Query(encoded = true, value = "username") username: String?): Response<UserContentResponseDto>

    @retrofit2.http.POST
    suspend fun updateSavedShorts(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    @retrofit2.http.POST
    suspend fun removeUserContent(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    @retrofit2.http.POST
    suspend fun removeSavedContent(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    @retrofit2.http.POST
    suspend fun removeRemainingContent(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    @retrofit2.http.POST
    suspend fun updateRemainingContent(@Url endpoint: String, @Body userUpdateContentRequestDto: UserUpdateContentRequestDto): Response<UserUpdateContentResponseDto>

    /**
     * All four query values are sent pre-encoded. Retrofit drops a query parameter whose value is
     * null, so any of them can be left out.
     */
    @retrofit2.http.GET
    suspend fun getHomePage(@Url endpoint: String, @Query(encoded = true, value = "query") query: String?, @Query(encoded = true, value = "url") url: String?, @Query(encoded = true, value = "metaKey") metaKey: String?, @Query(encoded = true, value = "providerId") providerId: String?): Response<HomePageResponseDto>

    @retrofit2.http.GET
    suspend fun getAppMenu(@Url accessToken: String, @Query(encoded = true, value = "query") query: String?, @Query(encoded = true, value = "url") url: String?): Response<AppMenuResponseDto>

    /**
     * Sends no query and no body; the whole request is the endpoint string.
     */
    @retrofit2.http.GET
    suspend fun getUserCoinsStatus(@Url endpoint: String): Response<UpdateUserCoinsStatusResponseDto>

    /**
     * Shares UserContentResponseDto with getUserContent, so one mapper reads both answers, as
     * HomeRemoteDataSource.getUserContent does.
     */
    @retrofit2.http.GET
    suspend fun getUserSavedContent(@Url endpoint: String, @Query(encoded = true, value = "username") username: String?): Response<UserContentResponseDto>

    /**
     * Like the coin calls, the ad-reward call has its own request and response DTOs from the ads
     * reward package.
     */
    @retrofit2.http.POST
    suspend fun updateAdsRewardStatus(@Url endpoint: String, @Body updateAdsRewardStatusRequestDto: UpdateAdsRewardStatusRequestDto): Response<UpdateAdsRewardStatusResponseDto>
}
