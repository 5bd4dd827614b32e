package selsano.view.features.seriesdetail.presentation

import analytics.datalayer.DataLayerHelper
import kotlinx.coroutines.flow.update
import app.model2.ContentErrorState
import app.model2.FollowParams
import app.model2.SuccessState
import app.model2.UpdateFollowStatusUiModel
import result.Failure
import result.Success

/**
 * Sends the follow change, then publishes the outcome. Both branches set the same page status, so
 * observers tell success from failure only by updateFollowStatusState.
 */
internal suspend fun followToggleContinuation(
    vm: SeriesDetailViewModel, seriesId: String,
    follow: Boolean
) {
    val apiResult = DataLayerHelper.updateFollowStatus(
        vm.seriesDetailRepository,
        FollowParams(
            userName = vm.hawkStorage.getUserName(),
            contentId = seriesId,
            isFollowed = follow,
            screenName = SeriesDetailFragment::class.java.simpleName
        )
    )

    when (apiResult) {
        is Success -> {
            // The flag mirrors the requested follow value. When data is null the safe call skips
            // it and SuccessState carries null.
            val followStatus = apiResult.data as UpdateFollowStatusUiModel?
            followStatus?.isNotificationAllowed = follow
            vm.pageStateFlow.update {
                it.copy(
                    pageStatus = SeriesDetailViewModel.PageStatus.UPDATE_FOLLOW_STATUS_RESPONSE_RECEIVED,
                    updateFollowStatusState = SuccessState(followStatus)
                )
            }
        }

        is Failure -> {
            vm.pageStateFlow.update {
                it.copy(
                    pageStatus = SeriesDetailViewModel.PageStatus.UPDATE_FOLLOW_STATUS_RESPONSE_RECEIVED,
                    updateFollowStatusState = ContentErrorState(apiResult.error)
                )
            }
        }
    }
}
