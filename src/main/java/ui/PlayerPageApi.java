/*
 * Retrofit service with two suspending GET calls. Each takes the request URL as a parameter and
 * delivers the full Response, so callers can inspect both status and body.
 */
package ui;

import selsano.view.features.player.data.dto.response.DailymotionAdDataDto;
import selsano.view.features.player.data.dto.response.PlayerPageResponse;


import retrofit2.Response;
public interface PlayerPageApi {
    @retrofit2.http.GET
    Object fetchPlayerPage(@retrofit2.http.Url String url, kotlin.coroutines.Continuation<? super Response<PlayerPageResponse>> continuation);

    @retrofit2.http.GET
    Object fetchDailymotionAdData(@retrofit2.http.Url String url, kotlin.coroutines.Continuation<? super Response<DailymotionAdDataDto>> continuation);
}
