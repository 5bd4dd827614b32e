/*
 * Sends a follow or unfollow request for a series and writes the answer into the series detail
 * view model's page state. The suspend function casts the use case's delegate to the home data
 * source. It builds the follow parameters from the repository's user id, the series id, the
 * requested flag and the fragment's class name, and passes the view model's loading state along.
 * Success and Failure both set the page status to UPDATE_FOLLOW_STATUS_RESPONSE_RECEIVED, with a
 * success state or an error state. The class wraps the function as a suspend lambda that takes a
 * scope.
 */
package selsano.view.features.seriesdetail.presentation

import app.home.api.HomeRemoteDataSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.model2.ContentErrorState
import app.model2.FollowParams
import app.model2.SuccessState
import app.model2.UpdateFollowStatusUiModel
import result.Failure
import result.Success

internal suspend fun followToggleContinuation(
    vm: SeriesDetailViewModel, seriesId: String,
    follow: Boolean
) {
    // The follow-status use case wraps the home data source; the loader shows while it runs.
    val apiResult = (vm.followStatusUseCase.delegate as HomeRemoteDataSource).updateFollowStatus(
        FollowParams(
            userName = vm.repository.userId(),
            contentId = seriesId,
            isFollowed = follow,
            screenName = SeriesDetailFragment::class.java.simpleName
        ),
        vm.loadingState,
        true
    )

    when (apiResult) {
        is Success -> {
            // The model's notification flag is overwritten with the requested value. So following
            // reports notifications allowed, unfollowing reports them off, and a null model stays
            // null inside the success state.
            val followStatus = apiResult.data as UpdateFollowStatusUiModel?
            followStatus?.isNotificationAllowed = follow
            vm.mutablePageState.update {
                it.copy(
                    pageState = SeriesDetailViewModel.PageStatus.UPDATE_FOLLOW_STATUS_RESPONSE_RECEIVED,
                    updateFollowStatusState = SuccessState(followStatus)
                )
            }
        }

        is Failure -> {
            vm.mutablePageState.update {
                it.copy(
                    pageState = SeriesDetailViewModel.PageStatus.UPDATE_FOLLOW_STATUS_RESPONSE_RECEIVED,
                    updateFollowStatusState = ContentErrorState(apiResult.error)
                )
            }
        }

        // No answer leaves the follow state as it is.
        null -> Unit
    }
}

/** followToggleContinuation as a launch block, the way SeriesDetailBooleanAction starts it. */
class FollowToggleContinuation(
    private val vm: SeriesDetailViewModel,
    private val seriesId: String,
    private val follow: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the call runs in whatever coroutine invokes this lambda.
     */
    override suspend fun invoke(scope: CoroutineScope) = followToggleContinuation(vm, seriesId, follow)
}
