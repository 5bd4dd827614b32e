package selsano.view.features.profile.presentation.news.detail

import kotlinx.coroutines.flow.update
import app.news2.UrlParams
import app.result.FailureResult
import result.SuccessResult
import news.model.ErrorState
import news.model.SuccessUiModel

/**
 * Both outcomes set NEWS_RESPONSE_RECEIVED, which stops the fragment from requesting again; a
 * failure is stored as ErrorState.
 */
private suspend fun NewsDetailViewModel.fetchNewsDetail(url: String) {
    when (val result = cacheDao.b.getNews(UrlParams(url), events, true)) {
        is FailureResult -> stateStore.update {
            it.copy(
                event = NewsDetailViewModel.NewsDetailState.NEWS_RESPONSE_RECEIVED,
                news = ErrorState(result.error)
            )
        }
        is SuccessResult -> stateStore.update {
            it.copy(
                event = NewsDetailViewModel.NewsDetailState.NEWS_RESPONSE_RECEIVED,
                news = SuccessUiModel(result.data)
            )
        }
    }
}
