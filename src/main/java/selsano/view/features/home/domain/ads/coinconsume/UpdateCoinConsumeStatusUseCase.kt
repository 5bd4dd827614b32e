/*
 * Forwards a coin consume status update to HomeRemoteDataSource, passing the params, state flow
 * and remaining-time flag through unchanged.
 */
package selsano.view.features.home.domain.ads.coinconsume

import result.ApiResult
import navigation.NavParams
import usecase.SuspendInvoker
import app.home.api.HomeRemoteDataSource
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateCoinConsumeStatusUseCase(
    private val homeRepository: HomeRemoteDataSource,
) :
    SuspendInvoker {
    override suspend operator fun invoke(
        navParams: NavParams,
        neoMeter: MutableStateFlow<Any?>,
        remainingTime: Boolean,
    ): ApiResult<*>? {
        // navParams must be this class's Params; any other NavParams type makes the cast throw
        // ClassCastException.
        return homeRepository.updateCoinConsumeStatus((navParams as Params), neoMeter, remainingTime)

    }

    /**
     * Adds adId, extId and screenName to the request DTO's two fields.
     */
    data class Params(
        val contentId: String? = null,
        val episodeId: Int? = null,
        val adId: String? = null,
        val extId: String? = null,
        val screenName: String? = null
    ) : NavParams
}
