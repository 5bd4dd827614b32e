package selsano.view.features.home.domain.ads.coins

import base.ApiResult
import navigation.NavParams
import base.UseCase
import data.HomeRepositoryImpl
import flow.StateFlow2
import app.model2.HomeRepository

class UpdateUserCoinsStatusUseCase(
    private val homeRepository: HomeRepository
) : UseCase {

    /**
     * Both fields default to null, so Params() is valid; the object is passed on as is.
     */
    data class Params(
        val extId: String? = null,
        val screenName: String? = null
    ) : NavParams

    /**
     * Works only when homeRepository is a HomeRepositoryImpl and params is a Params; otherwise a
     * cast throws ClassCastException.
     */
    override suspend fun invoke(
        params: NavParams,
        context: StateFlow2,
        offset: Boolean
    ): ApiResult = (homeRepository as HomeRepositoryImpl).updateUserCoinsStatus(params as Params, context, offset)
}
