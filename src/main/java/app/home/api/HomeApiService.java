package app.home.api;

import selsano.view.features.home.data.dto.AppMenuResponseDto;
import selsano.view.features.home.data.dto.DynamicFilterResponse;
import selsano.view.features.home.data.dto.HomePageResponseDto;
import selsano.view.features.home.data.dto.SetPushNotificationsEnabledRequestDto;
import selsano.view.features.home.data.dto.SetPushNotificationsEnabledResponseDto;
import selsano.view.features.home.data.dto.UpdateFollowStatusRequestDto;
import selsano.view.features.home.data.dto.UpdateFollowStatusResponseDto;
import selsano.view.features.home.data.dto.UserContentResponseDto;
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto;
import selsano.view.features.home.data.dto.UserRemainingContentResponseDto;
import selsano.view.features.home.data.dto.UserUpdateContentRequestDto;
import selsano.view.features.home.data.dto.UserUpdateContentResponseDto;
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusRequestDto;
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusResponseDto;
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusResponseDto;
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusRequestDto;
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusResponseDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Query;
import retrofit2.http.Url;

import retrofit2.Response;
/**
 * Each method is a Kotlin suspend function seen from Java. The trailing Continuation receives the
 * result, and the Object return is either that result or the coroutine-suspended marker.
 */
public interface HomeApiService {

    @retrofit2.http.POST
    Object updateUserContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super Response<UserUpdateContentResponseDto>> continuation);

    @retrofit2.http.GET
    Object getDynamicFilters(@Url String endpoint, Continuation<? super Response<DynamicFilterResponse>> continuation);

    @retrofit2.http.POST
    Object updateSavedContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super Response<UserUpdateContentResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateFollowedContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super Response<UserUpdateContentResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateCoinConsumeStatus(@Url String endpoint, @Body UpdateCoinConsumeStatusRequestDto updateCoinConsumeStatusRequestDto, Continuation<? super Response<UpdateCoinConsumeStatusResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateFollowStatus(@Url String endpoint, @Body UpdateFollowStatusRequestDto updateFollowStatusRequestDto, Continuation<? super Response<UpdateFollowStatusResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateContentStatus(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super Response<UserUpdateContentResponseDto>> continuation);

    /**
     * With encoded = true, Retrofit adds the username exactly as given without percent-encoding
     * it, so reserved characters must already be escaped by the caller.
     */
    @retrofit2.http.GET
    Object getRemainingContent(@Url String endpoint, @Query(encoded = true, value = "username") String username, Continuation<? super Response<UserRemainingContentResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateGalvanixContent(@Url String endpoint, @Body UserGalvaNixRequestDto userGalvaNixRequestDto, Continuation<? super Response<UserUpdateContentResponseDto>> continuation);

    /**
     * The response body here is typed as kotlin.Unit rather than a dedicated response DTO, unlike the
     * other update calls.
     */
    @retrofit2.http.POST
    Object postGalvanixAction(@Url String endpoint, @Body UserGalvaNixRequestDto userGalvaNixRequestDto, Continuation<? super Response<kotlin.Unit>> continuation);

    @retrofit2.http.POST
    Object setPushNotificationsEnabled(@Url String endpoint, @Body SetPushNotificationsEnabledRequestDto setPushNotificationsEnabledRequestDto, Continuation<? super Response<SetPushNotificationsEnabledResponseDto>> continuation);

    @retrofit2.http.GET
    Object getUserContent(@Url String endpoint, @Query(encoded = true, value = "username") String username, Continuation<? super Response<UserContentResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateSavedShorts(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super Response<UserUpdateContentResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateRemainingContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super Response<UserUpdateContentResponseDto>> continuation);

    /**
     * All four query values are sent pre-encoded. Retrofit drops a query parameter whose value is
     * null, so any of them can be left out.
     */
    @retrofit2.http.GET
    Object getHomePage(@Url String endpoint, @Query(encoded = true, value = "query") String query, @Query(encoded = true, value = "url") String url, @Query(encoded = true, value = "metaKey") String metaKey, @Query(encoded = true, value = "providerId") String providerId, Continuation<? super Response<HomePageResponseDto>> continuation);

    @retrofit2.http.GET
    Object getAppMenu(@Url String accessToken, @Query(encoded = true, value = "query") String query, @Query(encoded = true, value = "url") String url, Continuation<? super Response<AppMenuResponseDto>> continuation);

    @retrofit2.http.GET
    Object getUserCoinsStatus(@Url String endpoint, Continuation<? super Response<UpdateUserCoinsStatusResponseDto>> continuation);

    @retrofit2.http.GET
    Object getUserSavedContent(@Url String endpoint, @Query(encoded = true, value = "username") String username, Continuation<? super Response<UserContentResponseDto>> continuation);

    @retrofit2.http.POST
    Object updateAdsRewardStatus(@Url String endpoint, @Body UpdateAdsRewardStatusRequestDto updateAdsRewardStatusRequestDto, Continuation<? super Response<UpdateAdsRewardStatusResponseDto>> continuation);
}
