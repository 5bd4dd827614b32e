package app.home.api

import analytics.datalayer.DataLayerHelper
import app.core2.BaseComponent
import app.core2.EnvironmentEndpoints
import app.home.mapper.HomeMappers.mapDataResponse
import app.model2.ListParams
import app.model2.NotificationSettingsParams
import com.google.gson.Gson
import data.error.AuthenticationError
import data.error.IoError
import data.error.NetworkErrorResponse
import data.error.NetworkSuccessResponse
import data.error.NoInternetError
import data.error.ServerError
import data.error.ServerUnreachableError
import flow.StateFlow2
import logging.Logger
import result.ApiResult
import result.AuthFailure
import result.Failure
import result.IoFailure
import result.NoInternetFailure
import result.ServerErrorFailure
import result.Success
import result.UnreachableFailure
import selsano.view.core.ApiErrorModel
import selsano.view.features.home.data.dto.AppMenuResponseDto
import selsano.view.features.home.data.dto.HomePageResponseDto
import selsano.view.features.home.data.dto.SetPushNotificationsEnabledRequestDto
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusMapperKt
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusResponseDto
import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusUseCase
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusMapperKt
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusResponseDto
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusUseCase
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusMapperKt
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusResponseDto
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusUseCase

/**
 * The home endpoints of HomeApiService, each sent through DataLayerHelper.sendScreenView. URLs are
 * built from urlConfig's base URL, as the request coroutines beside this file do. A response
 * becomes Success with the mapped body or Failure for a known error type, as in
 * ProfileRepositoryImpl.
 */
class HomeRemoteDataSource(
    val remoteService: HomeApiService,
    val urlConfig: EnvironmentEndpoints
) : BaseComponent {

    /** The page at pageType from the graph endpoint (the home screen shelves). */
    suspend fun getHomePageContent(
        pageType: String,
        metaKey: String?,
        providerId: String?,
        state: StateFlow2,
        showLoading: Boolean,
        screenName: String?
    ): ApiResult<Any?>? {
        val endpoint = "${urlConfig.getEndpoints().baseUrl}filter"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            HomeScreenLoadCoroutine(this, endpoint, pageType, metaKey ?: "", providerId ?: "")()
        }, showLoading, state, screenName ?: "")) { (it as HomePageResponseDto?)?.data?.mapDataResponse() }
    }

    /** The app menu page, asked of the graph endpoint under GeneralGraphRequest. */
    suspend fun getAppMenu(state: StateFlow2, screenName: String, showLoading: Boolean): ApiResult<Any?>? {
        val endpoint = "${urlConfig.getEndpoints().baseUrl}filter"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            MenuFetchCoroutine(this, endpoint, 1)()
        }, showLoading, state, screenName)) { (it as AppMenuResponseDto?)?.data?.mapDataResponse() }
    }

    suspend fun updateUserCoinsStatus(
        params: UpdateUserCoinsStatusUseCase.Params,
        state: StateFlow2,
        showLoading: Boolean
    ): ApiResult<Any?>? = toUiModel(DataLayerHelper.sendScreenView(this, {
        UserCoinsFetchCoroutine(this, params)()
    }, showLoading, state, params.screenName ?: "")) { (it as UpdateUserCoinsStatusResponseDto?)?.let(UpdateUserCoinsStatusMapperKt::toDomain) }

    suspend fun updateCoinConsumeStatus(
        params: UpdateCoinConsumeStatusUseCase.Params,
        state: StateFlow2,
        showLoading: Boolean
    ): ApiResult<Any?>? = toUiModel(DataLayerHelper.sendScreenView(this, {
        CoinConsumeStatusUpdateCoroutine(this, params)()
    }, showLoading, state, params.screenName ?: "")) { (it as UpdateCoinConsumeStatusResponseDto?)?.let(UpdateCoinConsumeStatusMapperKt::toDomain) }

    suspend fun updateAdsRewardStatus(
        params: UpdateAdsRewardStatusUseCase.Params,
        state: StateFlow2,
        showLoading: Boolean
    ): ApiResult<Any?>? = toUiModel(DataLayerHelper.sendScreenView(this, {
        AdsRewardStatusUpdateCoroutine(this, params)()
    }, showLoading, state, params.screenName ?: "")) { (it as UpdateAdsRewardStatusResponseDto?)?.let(UpdateAdsRewardStatusMapperKt::toDomain) }

    /**
     * One page of a content's dynamic-filter list (episodes, trailers, cast ...), asked of the graph
     * endpoint under App/DynamicFilter with the list's filter, order and paging.
     */
    suspend fun getDynamicFilter(params: ListParams, state: StateFlow2, showLoading: Boolean): ApiResult<Any?>? {
        val endpoint = "${urlConfig.getEndpoints().baseUrl}filter?query=App/DynamicFilter" +
            "&url=${params.showUrl}&type=${params.dynamicFilterType}&showType=${params.showType}" +
            "&publishType=${params.publishType}&order=${params.orderType}" +
            "&seasonNumber=${params.seasonNumber ?: ""}&skip=${params.skip}&top=${params.top}"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            MenuFetchCoroutine(this, endpoint, 0)()
        }, showLoading, state, params.screenName)) { it }
    }

    /** Switches the push notifications of the push SDK's user extId on or off at the actions endpoint. */
    suspend fun setPushNotificationsEnabled(
        params: NotificationSettingsParams,
        state: StateFlow2,
        showLoading: Boolean
    ): ApiResult<Any?>? {
        val endpoint = "${urlConfig.getEndpoints().appcentActionsUrl}push-notifications?enabled=${params.isEnabled}"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            remoteService.setPushNotificationsEnabled(endpoint, SetPushNotificationsEnabledRequestDto(params.extId))
        }, showLoading, state, "NotificationSettingsFragment")) { it }
    }

    private fun toUiModel(response: Any?, map: (Any?) -> Any?): ApiResult<Any?>? = when (response) {
        is NetworkSuccessResponse -> Success(map(response.body))
        is NetworkErrorResponse -> when (val error = response.error) {
            is ServerError -> Failure(ServerErrorFailure(errorModel(error.errorBody?.string())))
            is AuthenticationError -> Failure(AuthFailure(errorModel(error.errorBody?.string())))
            is IoError -> Failure(IoFailure(error.message))
            is NoInternetError -> Failure(NoInternetFailure(error.message))
            is ServerUnreachableError -> Failure(UnreachableFailure(error.message))
            else -> {
                Logger.logUnexpected()
                null
            }
        }
        else -> {
            Logger.logUnexpected()
            null
        }
    }

    private fun errorModel(body: String?): ApiErrorModel? = try {
        Gson().fromJson(body, ApiErrorModel::class.java)
    } catch (e: Exception) {
        null
    }
}
