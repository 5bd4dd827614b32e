/*
 * Turns the home page, menu, coin, ad-reward, notification and user-list requests into network
 * calls and maps their answers to UI models. Each method takes one path: a lambda that makes the
 * call, through a HomeApiService method or a request coroutine, goes to
 * DataLayerHelper.sendScreenView with the loading flag, the caller's state flow and a screen name,
 * and the result goes to toUiModel with a lambda that casts the body and maps it. Beyond the
 * service and the endpoint config the class keeps no state, so each state flow belongs to its
 * caller. The user-list methods choose endpoint and call from params.contentType.
 */
package app.home.api

import analytics.datalayer.DataLayerHelper
import analytics.datalayer.DataLayerHelper.toUiModel
import app.core2.BaseComponent
import app.core2.EnvironmentEndpoints
import app.home.mapper.HomeMappers.mapDataResponse
import app.home.mapper.HomeMappers.toContentItem
import app.home.mapper.HomeMappers.toUserUpdateResult
import app.ml.TensorOps
import app.model2.ContentParams
import app.model2.FollowParams
import app.model2.ListParams
import app.model2.NotificationSettingsParams
import app.model2.ParamsUiModel
import app.model2.PlaybackParams2
import app.model2.UpdateFollowStatusUiModel
import app.sections.ListFilter
import kotlinx.coroutines.flow.MutableStateFlow
import result.ApiResult
import result.Failure
import result.Success
import selsano.view.features.home.data.dto.AppMenuResponseDto
import selsano.view.features.home.data.dto.DynamicFilterResponse
import selsano.view.features.home.data.dto.HomePageResponseDto
import selsano.view.features.home.data.dto.SetPushNotificationsEnabledRequestDto
import selsano.view.features.home.data.dto.UpdateFollowStatusRequestDto
import selsano.view.features.home.data.dto.UpdateFollowStatusResponseDto
import selsano.view.features.home.data.dto.UserContentResponseDto
import selsano.view.features.home.data.dto.UserGalvaNixRequestDto
import selsano.view.features.home.data.dto.UserRemainingContentResponseDto
import selsano.view.features.home.data.dto.UserUpdateContentRequestDto
import selsano.view.features.home.data.dto.UserUpdateContentResponseDto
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
        state: MutableStateFlow<Any?>,
        showLoading: Boolean,
        screenName: String?
    ): ApiResult<Any?>? {
        // baseUrl is joined by plain concatenation, so filter becomes its own path segment only
        // when baseUrl ends with a slash.
        val endpoint = "${urlConfig.getEndpoints().baseUrl}filter"
        // The mapping lambda casts with as, so a body of any other type throws ClassCastException,
        // while a null body maps to null.
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            // A null metaKey or providerId reaches the coroutine as an empty string, and a null
            // screenName is sent as an empty name.
            HomeScreenLoadCoroutine(this, endpoint, pageType, metaKey ?: "", providerId ?: "")()
        }, showLoading, state, screenName ?: "")) { (it as HomePageResponseDto?)?.data?.mapDataResponse() }
    }

    /** The app menu page, asked of the graph endpoint under GeneralGraphRequest. */
    suspend fun getAppMenu(state: MutableStateFlow<Any?>, screenName: String, showLoading: Boolean): ApiResult<Any?>? {
        val endpoint = "${urlConfig.getEndpoints().baseUrl}filter"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            // The menu and the dynamic filter share MenuFetchCoroutine; only its last argument
            // differs, 1 here and 0 in getDynamicFilter.
            MenuFetchCoroutine(this, endpoint, 1)()
        }, showLoading, state, screenName)) { (it as AppMenuResponseDto?)?.data?.mapDataResponse() }
    }

    suspend fun updateUserCoinsStatus(
        params: UpdateUserCoinsStatusUseCase.Params,
        state: MutableStateFlow<Any?>,
        showLoading: Boolean
    ): ApiResult<Any?>? = toUiModel(DataLayerHelper.sendScreenView(this, {
        // The coins, coin-consume and ad-reward calls build no URL here; the coroutine gets the
        // use case's params, and a null params.screenName becomes an empty name.
        UserCoinsFetchCoroutine(this, params)()
    }, showLoading, state, params.screenName ?: "")) { (it as UpdateUserCoinsStatusResponseDto?)?.let(UpdateUserCoinsStatusMapperKt::toDomain) }

    suspend fun updateCoinConsumeStatus(
        params: UpdateCoinConsumeStatusUseCase.Params,
        state: MutableStateFlow<Any?>,
        showLoading: Boolean
    ): ApiResult<Any?>? = toUiModel(DataLayerHelper.sendScreenView(this, {
        CoinConsumeStatusUpdateCoroutine(this, params)()
    }, showLoading, state, params.screenName ?: "")) { (it as UpdateCoinConsumeStatusResponseDto?)?.let(UpdateCoinConsumeStatusMapperKt::toDomain) }

    suspend fun updateAdsRewardStatus(
        params: UpdateAdsRewardStatusUseCase.Params,
        state: MutableStateFlow<Any?>,
        showLoading: Boolean
    ): ApiResult<Any?>? = toUiModel(DataLayerHelper.sendScreenView(this, {
        AdsRewardStatusUpdateCoroutine(this, params)()
    }, showLoading, state, params.screenName ?: "")) { (it as UpdateAdsRewardStatusResponseDto?)?.let(UpdateAdsRewardStatusMapperKt::toDomain) }

    /**
     * One page of a content's dynamic-filter list (episodes, trailers, cast ...), asked of the graph
     * endpoint under App/DynamicFilter with the list's filter, order and paging.
     */
    suspend fun getDynamicFilter(params: ListParams, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?> {
        // Every list value is put into the query without encoding; a null showType or seasonNumber
        // becomes an empty value, so those keys are always sent. For example, skip 20 and top 10
        // end the URL with &skip=20&top=10.
        val endpoint = "${urlConfig.getEndpoints().baseUrl}filter?query=App/DynamicFilter" +
            "&url=${params.showUrl}&type=${params.dynamicFilterType}&showType=${params.showType ?: ""}" +
            "&publishType=${params.publishType}&order=${params.orderType}" +
            "&seasonNumber=${params.seasonNumber ?: ""}&skip=${params.skip}&top=${params.top}"
        // Unlike the other methods, this one never returns null: when toUiModel yields null, the
        // elvis below returns a Failure holding an IllegalStateException.
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            MenuFetchCoroutine(this, endpoint, 0)()
        }, showLoading, state, params.screenName)) { (it as DynamicFilterResponse?)?.let { response -> TensorOps.mapDynamicFilter(response) } }
            ?: Failure(IllegalStateException("Unexpected dynamic filter response"))
    }

    /** Switches the push notifications of the push SDK's user extId on or off at the actions endpoint. */
    suspend fun setPushNotificationsEnabled(
        params: NotificationSettingsParams,
        state: MutableStateFlow<Any?>,
        showLoading: Boolean
    ): ApiResult<Any?>? {
        // The on or off choice travels in the query, so isEnabled false gives
        // push-notifications?enabled=false, while the body carries only extId.
        val endpoint = "${urlConfig.getEndpoints().appcentActionsUrl}push-notifications?enabled=${params.isEnabled}"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            // The screen name is fixed for this call, and the identity mapping { it } hands the
            // body on unchanged.
            remoteService.setPushNotificationsEnabled(endpoint, SetPushNotificationsEnabledRequestDto(params.extId))
        }, showLoading, state, "NotificationSettingsFragment")) { it }
    }

    /**
     * Adds the content to, or updates it in, the user's list named by params.contentType (follows,
     * watch later, continue watching; of the site or of the short videos), at the user endpoints
     * of the mobile API. The short videos' watch-later toggle and progress go under the user's
     * extId and carry the episode; their toggle answers with no body.
     */
    suspend fun updateUserContent(params: PlaybackParams2, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? {
        val base = urlConfig.getEndpoints().baseUrl
        // One body serves the four site and follow cases; with the safe call, a null partNumber
        // stays null rather than becoming the text null.
        val body = UserUpdateContentRequestDto(params.userName, params.contentId, params.partNumber?.toString(), params.duration)
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            // FOLLOWS and FOLLOWS_GALVANIX use the same service method and differ only in path;
            // the galvanix watch-later and progress cases build a UserGalvaNixRequestDto instead
            // and put extID in the path.
            when (params.contentType) {
                ListFilter.FOLLOWS -> remoteService.updateUserContent("${base}userfollow", body)
                ListFilter.SAVED -> remoteService.updateSavedContent("${base}usersaved", body)
                ListFilter.REMAINING -> remoteService.updateRemainingContent("${base}userremaining", body)
                ListFilter.FOLLOWS_GALVANIX -> remoteService.updateUserContent("${base}userfollowdshorts", body)
                // The toggle returns Response<Unit>, so the as? cast in the mapper below gives
                // null for it rather than throwing.
                ListFilter.SAVED_GALVANIX -> remoteService.postGalvanixAction(
                    "$base${params.extID}/galvanix/watch-later/toggle",
                    UserGalvaNixRequestDto(params.contentId, params.episodeId)
                )
                // Progress sends lastWatchedTime and isCompleted along with the content and
                // episode ids.
                ListFilter.REMAINING_GALVANIX -> remoteService.updateGalvanixContent(
                    "$base${params.extID}/galvanix/progress",
                    UserGalvaNixRequestDto(params.contentId, params.episodeId, params.lastWatchedTime, params.isCompleted)
                )
            }
        }, showLoading, state, params.screenName)) { (it as? UserUpdateContentResponseDto)?.let { dto -> toUserUpdateResult(dto) } }
    }

    /** Takes the content out of the user's list named by params.contentType, at the list's remove endpoint. */
    suspend fun removeUserContent(params: ParamsUiModel, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? {
        val base = urlConfig.getEndpoints().baseUrl
        // Removal sends only userName and contentId, for all six lists, the galvanix ones
        // included.
        val body = UserUpdateContentRequestDto(params.userName, params.contentId)
        // The mapper uses as?, so a body of an unexpected type maps to null instead of throwing.
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            // Each list has its own remove path; the galvanix lists reuse the site's remove
            // methods with dshorts paths, unlike updateUserContent, which posts their watch-later
            // and progress to the extID paths.
            when (params.contentType) {
                ListFilter.FOLLOWS -> remoteService.removeUserContent("${base}userfollowremove", body)
                ListFilter.SAVED -> remoteService.removeSavedContent("${base}usersavedremove", body)
                ListFilter.REMAINING -> remoteService.removeRemainingContent("${base}userremainingremove", body)
                ListFilter.FOLLOWS_GALVANIX -> remoteService.removeUserContent("${base}userfollowdshortsremove", body)
                ListFilter.SAVED_GALVANIX -> remoteService.removeSavedContent("${base}usersaveddshortsremove", body)
                ListFilter.REMAINING_GALVANIX -> remoteService.removeRemainingContent("${base}userremainingdshortsremove", body)
            }
        }, showLoading, state, params.screenName)) { (it as? UserUpdateContentResponseDto)?.let { dto -> toUserUpdateResult(dto) } }
    }

    /** The user's list named by params.contentType, asked for params.userName. */
    suspend fun getUserContent(params: ContentParams, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? {
        val base = urlConfig.getEndpoints().baseUrl
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            // FOLLOWS and FOLLOWS_GALVANIX call getUserContent, SAVED and SAVED_GALVANIX call
            // getUserSavedContent, and REMAINING and REMAINING_GALVANIX call getRemainingContent;
            // username goes as an unencoded query value and is left out when null.
            when (params.contentType) {
                ListFilter.FOLLOWS -> remoteService.getUserContent("${base}userfollow", params.userName)
                ListFilter.SAVED -> remoteService.getUserSavedContent("${base}usersaved", params.userName)
                ListFilter.REMAINING -> remoteService.getRemainingContent("${base}userremaining", params.userName)
                ListFilter.FOLLOWS_GALVANIX -> remoteService.getUserContent("${base}userfollowdshorts", params.userName)
                ListFilter.SAVED_GALVANIX -> remoteService.getUserSavedContent("$base/galvanix/watch-later/toggle", params.userName)
                ListFilter.REMAINING_GALVANIX -> remoteService.getRemainingContent("$base/galvanix/progress", params.userName)
            }
        }, showLoading, state, params.screenName)) {
            // Two answer shapes are read: UserContentResponseDto keeps its items under
            // data.result, while UserRemainingContentResponseDto keeps them directly in data. Each
            // item becomes a content item; missing data gives null rather than an empty list, and
            // any other body type gives null.
            when (it) {
                is UserContentResponseDto -> it.data?.result?.map { item -> item.toContentItem() }
                is UserRemainingContentResponseDto -> it.data?.map { item -> item.toContentItem() }
                else -> null
            }
        }
    }

    /** Switches the notifications of a followed series or show on or off for the user. */
    suspend fun updateFollowStatus(params: FollowParams, state: MutableStateFlow<Any?>, showLoading: Boolean): ApiResult<Any?>? {
        // Uses the actions base URL, not baseUrl, as setPushNotificationsEnabled does.
        val endpoint = "${urlConfig.getEndpoints().appcentActionsUrl}follow-status"
        return toUiModel(DataLayerHelper.sendScreenView(this, {
            // The request carries userName, contentId and isFollowed; the mapper keeps only the
            // response's success and message, and it casts with as, so a body of another type
            // throws.
            remoteService.updateFollowStatus(endpoint, UpdateFollowStatusRequestDto(params.userName, params.contentId, params.isFollowed))
        }, showLoading, state, params.screenName)) { (it as UpdateFollowStatusResponseDto?)?.let { dto -> UpdateFollowStatusUiModel(dto.success, dto.message) } }
    }
}
