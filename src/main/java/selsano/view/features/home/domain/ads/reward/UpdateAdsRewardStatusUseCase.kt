package selsano.view.features.home.domain.ads.reward

import result.ApiResult
import navigation.NavParams
import domain.UseCase
import kotlinx.coroutines.flow.MutableStateFlow as z_2
import app.model2.HomeRepository

class UpdateAdsRewardStatusUseCase(
    private val homeRepository: HomeRepository
) : UseCase {
    data class Params(
        val contentId: String? = null,
        val episodeId: Int? = null,
        val adId: String? = null,
        val extId: String? = null,
        val screenName : String? = null
    ) : NavParams

    /**
     * The cast assumes callers pass Params. Any other NavParams throws ClassCastException.
     */
    override suspend fun invoke(params: NavParams, event: z_2, checkAuthorization: Boolean): ApiResult =
        homeRepository.updateAdsRewardStatus(params as Params, event, checkAuthorization)
}
