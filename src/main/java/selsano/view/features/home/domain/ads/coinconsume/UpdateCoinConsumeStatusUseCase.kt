package selsano.view.features.home.domain.ads.coinconsume

import core.ApiResult
import navigation.NavParams
import core.PlayerConfig
import app.model2.HomeRepository
import state.StateFlow2

class UpdateCoinConsumeStatusUseCase(
    private val homeRepository: HomeRepository,
) :
    PlayerConfig {
    override suspend operator fun invoke(
        navParams: NavParams,
        neoMeter: StateFlow2,
        remainingTime: Boolean,
    ): ApiResult {
        // navParams must be this class's Params; any other NavParams type makes the cast throw
        // ClassCastException.
        return homeRepository.updateCoinConsumeStatus((navParams as Params), neoMeter, remainingTime)

    }

    /**
     * Every field defaults to null.
     */
    data class Params(
        val contentId: String? = null,
        val episodeId: Int? = null,
        val adId: String? = null,
        val extId: String? = null,
        val screenName: String? = null
    ) : NavParams
}
