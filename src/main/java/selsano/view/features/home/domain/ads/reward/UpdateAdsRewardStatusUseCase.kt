/*
 * Sends an ads-reward status update to the home remote data source, passing the event flow and
 * authorization flag through unchanged, and returns that source's ApiResult.
 */
package selsano.view.features.home.domain.ads.reward

import result.ApiResult
import navigation.NavParams
import usecase.SuspendInvoker
import kotlinx.coroutines.flow.MutableStateFlow
import app.home.api.HomeRemoteDataSource

class UpdateAdsRewardStatusUseCase(
    private val homeRepository: HomeRemoteDataSource
) : SuspendInvoker {
    data class Params(
        val contentId: String? = null,
        val episodeId: Int? = null,
        val adId: String? = null,
        val extId: String? = null,
        val screenName : String? = null
    ) : NavParams

    /**
     * params must be a Params; any other NavParams throws ClassCastException at the cast.
     */
    override suspend fun invoke(params: NavParams, event: MutableStateFlow<Any?>, checkAuthorization: Boolean): ApiResult<*>? =
        homeRepository.updateAdsRewardStatus(params as Params, event, checkAuthorization)
}
