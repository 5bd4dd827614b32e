package ui;

import selsano.view.features.player.data.dto.response.DailymotionAdDataDto;
import selsano.view.features.player.data.dto.response.PlayerPageResponse;


import sm.ApiResponse;

import um.GET;
import um.Url;

/**
 * Both requests take the full URL at call time and complete through the passed continuation.
 */
public interface PlayerPageApi {
    @GET
    Object fetchPlayerPage(@Url String url, kotlin.coroutines.Continuation<? super ApiResponse<PlayerPageResponse>> continuation);

    @GET
    Object fetchDailymotionAdData(@Url String url, kotlin.coroutines.Continuation<? super ApiResponse<DailymotionAdDataDto>> continuation);
}
