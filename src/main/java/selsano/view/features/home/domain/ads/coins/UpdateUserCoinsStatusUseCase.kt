/*
 * Sends a coin status update to the home remote data source and returns that call's result. The
 * params, the shared state flow and the offset flag are passed through unchanged.
 */
package selsano.view.features.home.domain.ads.coins

import result.ApiResult
import navigation.NavParams
import usecase.SuspendInvoker
import kotlinx.coroutines.flow.MutableStateFlow
import app.home.api.HomeRemoteDataSource

class UpdateUserCoinsStatusUseCase(
    private val homeRepository: HomeRemoteDataSource
) : SuspendInvoker {

    /**
     * Both fields default to null, so an empty Params is still accepted and forwarded as is.
     */
    data class Params(
        val extId: String? = null,
        val screenName: String? = null
    ) : NavParams

    /**
     * Works only when params is a Params; otherwise the cast throws ClassCastException.
     */
    override suspend fun invoke(
        params: NavParams,
        context: MutableStateFlow<Any?>,
        offset: Boolean
    ): ApiResult<*>? = homeRepository.updateUserCoinsStatus(params as Params, context, offset)
}
