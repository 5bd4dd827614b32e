/*
 * Fetches the news list and publishes the result into NewsViewModel's state store. run() asks the
 * repository behind newsUseCase for the profile list under the screen name "NewsFragment". It then
 * replaces the whole PageState with NEWS_RESPONSE_RECEIVED plus either WrapperSuccess or
 * ProfileListErrorState.
 */
package selsano.view.features.profile.presentation.news

import kotlinx.coroutines.flow.updateAndGet
import app.ui.model.ProfileListErrorState
import app.ui.model.PhotoGalleryRequest
import app.ui.model.WrapperSuccess
import app.screen.query.ScreenNameParams
import app.profile.data.ProfileRepositoryImpl
import result.Failure
import result.Success

class FetchNewsSuspend(private val viewModel: NewsViewModel) {
    suspend fun run() {

            viewModel.stateStore.run {
                val result =
                    (viewModel.newsUseCase.value as ProfileRepositoryImpl).getProfileList(ScreenNameParams("NewsFragment"), viewModel.events, true)

                when (result) {
                    is Success -> {
                        val response = result.data as PhotoGalleryRequest?
                        updateAndGet {
                            // A new PageState is built rather than copied, and since both of its
                            // fields are set, nothing from the earlier state carries over.
                            PageState(event = NewsViewModel.NewsState.NEWS_RESPONSE_RECEIVED, getProfileListApiState = WrapperSuccess(response)
                            )
                        }
                    }

                    is Failure -> {
                        updateAndGet {
                            PageState(event = NewsViewModel.NewsState.NEWS_RESPONSE_RECEIVED, getProfileListApiState = ProfileListErrorState(result.error)
                            )
                        }
                    }

                    // A null result leaves the previous state in place, so the screen receives no
                    // response event.
                    null -> {}
                }
            }

    }
}
