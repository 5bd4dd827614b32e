package selsano.view.features.profile.presentation.news

import kotlinx.coroutines.flow.updateAndGet
import model.WrapperError
import app.ui.model.WrapperSuccess
import app.screen.query.ScreenNameParams
import app.profile.data.ProfileRepositoryImpl
import result.Failure
import result.Success

/**
 * Loads the news list for the screen name "NewsFragment" and stores the outcome in the view
 * model's state.
 */
class FetchNewsSuspend(private val viewModel: NewsViewModel) {
    suspend fun run() {

            viewModel.stateStore.run {
                val result =
                    (viewModel.profileListUseCase.repository as ProfileRepositoryImpl).getProfileList(screenNameParams = ScreenNameParams("NewsFragment"), executionContext = viewModel.events, onlineMode = true)

                when (result) {
                    is Success -> {
                        val response = result.value
                        // A new PageState replaces the whole state instead of copying it. Both
                        // fields are set on every result, success or failure.
                        updateAndGet {
                            PageState(event = NewsViewModel.NewsState.NEWS_RESPONSE_RECEIVED, getProfileListApiState = WrapperSuccess(response)
                            )
                        }
                    }

                    is Failure -> {
                        updateAndGet {
                            PageState(event = NewsViewModel.NewsState.NEWS_RESPONSE_RECEIVED, getProfileListApiState = WrapperError(error = result.value)
                            )
                        }
                    }
                }
            }

    }
}
