/*
 * Runs the news detail use case for a URL and stores the outcome in the view model's state as a
 * PageState marked as received. A failure is wrapped in ErrorState and data in SuccessUiModel.
 */
package selsano.view.features.profile.presentation.news.detail

import kotlinx.coroutines.flow.update
import app.news2.UrlParams
import result.Failure
import result.Success
import news.model.ErrorState
import news.model.SuccessUiModel

internal suspend fun NewsDetailViewModel.fetchNewsDetail(url: String) {
    // Both branches cast the current state, so the store must already hold a PageState or the
    // update throws.
    when (val result = newsDetailUseCase.invoke(UrlParams(url), events, true)) {
        is Failure -> stateStore.update {
            (it as PageState).copy(
                event = NewsDetailViewModel.NewsDetailState.NEWS_RESPONSE_RECEIVED,
                news = ErrorState(result.error)
            )
        }
        is Success -> stateStore.update {
            (it as PageState).copy(
                event = NewsDetailViewModel.NewsDetailState.NEWS_RESPONSE_RECEIVED,
                news = SuccessUiModel(result.data)
            )
        }
    }
}
