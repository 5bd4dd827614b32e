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

import sm.t0_2;

/**
 * Each method is a Kotlin suspend function seen from Java. The trailing Continuation receives the
 * result, and the Object return is either that result or the coroutine-suspended marker.
 */
public interface HomeApiService {

    @um.o_2
    Object updateUserContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super t0_2<UserUpdateContentResponseDto>> continuation);

    @um.f_2
    Object getDynamicFilters(@Url String endpoint, Continuation<? super t0_2<DynamicFilterResponse>> continuation);

    @um.o_2
    Object updateSavedContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super t0_2<UserUpdateContentResponseDto>> continuation);

    @um.o_2
    Object updateFollowedContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super t0_2<UserUpdateContentResponseDto>> continuation);

    @um.o_2
    Object updateCoinConsumeStatus(@Url String endpoint, @Body UpdateCoinConsumeStatusRequestDto updateCoinConsumeStatusRequestDto, Continuation<? super t0_2<UpdateCoinConsumeStatusResponseDto>> continuation);

    @um.o_2
    Object updateFollowStatus(@Url String endpoint, @Body UpdateFollowStatusRequestDto updateFollowStatusRequestDto, Continuation<? super t0_2<UpdateFollowStatusResponseDto>> continuation);

    @um.o_2
    Object updateContentStatus(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super t0_2<UserUpdateContentResponseDto>> continuation);

    /**
     * With encoded = true, Retrofit adds the username exactly as given without percent-encoding
     * it, so reserved characters must already be escaped by the caller.
     */
    @um.f_2
    Object getRemainingContent(@Url String endpoint, @Query(encoded = true, value = "username") String username, Continuation<? super t0_2<UserRemainingContentResponseDto>> continuation);

    @um.o_2
    Object updateGalvanixContent(@Url String endpoint, @Body UserGalvaNixRequestDto userGalvaNixRequestDto, Continuation<? super t0_2<UserUpdateContentResponseDto>> continuation);

    /**
     * The response body here is typed as kotlin.Unit rather than a dedicated response DTO, unlike the
     * other update calls.
     */
    @um.o_2
    Object postGalvanixAction(@Url String endpoint, @Body UserGalvaNixRequestDto userGalvaNixRequestDto, Continuation<? super t0_2<kotlin.Unit>> continuation);

    @um.o_2
    Object setPushNotificationsEnabled(@Url String endpoint, @Body SetPushNotificationsEnabledRequestDto setPushNotificationsEnabledRequestDto, Continuation<? super t0_2<SetPushNotificationsEnabledResponseDto>> continuation);

    @um.f_2
    Object getUserContent(@Url String endpoint, @Query(encoded = true, value = "username") String username, Continuation<? super t0_2<UserContentResponseDto>> continuation);

    @um.o_2
    Object updateSavedShorts(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super t0_2<UserUpdateContentResponseDto>> continuation);

    @um.o_2
    Object updateRemainingContent(@Url String endpoint, @Body UserUpdateContentRequestDto userUpdateContentRequestDto, Continuation<? super t0_2<UserUpdateContentResponseDto>> continuation);

    /**
     * All four query values are sent pre-encoded. Retrofit drops a query parameter whose value is
     * null, so any of them can be left out.
     */
    @um.f_2
    Object getHomePage(@Url String endpoint, @Query(encoded = true, value = "query") String query, @Query(encoded = true, value = "url") String url, @Query(encoded = true, value = "metaKey") String metaKey, @Query(encoded = true, value = "providerId") String providerId, Continuation<? super t0_2<HomePageResponseDto>> continuation);

    @um.f_2
    Object getAppMenu(@Url String accessToken, @Query(encoded = true, value = "query") String query, @Query(encoded = true, value = "url") String url, Continuation<? super t0_2<AppMenuResponseDto>> continuation);

    @um.f_2
    Object getUserCoinsStatus(@Url String endpoint, Continuation<? super t0_2<UpdateUserCoinsStatusResponseDto>> continuation);

    @um.f_2
    Object getUserSavedContent(@Url String endpoint, @Query(encoded = true, value = "username") String username, Continuation<? super t0_2<UserContentResponseDto>> continuation);

    @um.o_2
    Object updateAdsRewardStatus(@Url String endpoint, @Body UpdateAdsRewardStatusRequestDto updateAdsRewardStatusRequestDto, Continuation<? super t0_2<UpdateAdsRewardStatusResponseDto>> continuation);
}
