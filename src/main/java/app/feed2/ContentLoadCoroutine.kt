package app.feed2

import app.model2.LoadErrorState
import app.model2.LoadSuccessState
import result.Failure
import result.Success
import app.home.api.HomeRemoteDataSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ContentLoadCoroutine(
    private val contentType: ContentType,
    private val viewModel: ContentViewModel,
    private val refresh: Boolean,
    private val isUserUpdate: Boolean,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /** As a launch block (ContentViewModel.reloadContent). */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Only GALVANIX_ALL reports as GalvaNixHomeFragment. Every other type, including the other
        // GALVANIX ones, reports as HomeFragment.
        val screenName = if (contentType == ContentType.GALVANIX_ALL) "GalvaNixHomeFragment" else "HomeFragment"
        val isProviderIdRequired =
            viewModel.preferencesStorage.prefs.getBoolean("key_is_provider_id_required", false)
        val url = contentType.url
        // Provider-specific parameters are only sent when the setting requires them
        val providerId = if (isProviderIdRequired) viewModel.providerId else null
        val providerValue = if (isProviderIdRequired) viewModel.providerValue else null

        // The page comes from the home data source the view model's update use case wraps.
        val result = (viewModel.database.delegate as HomeRemoteDataSource).getHomePageContent(
            url,
            providerId,
            providerValue,
            viewModel.loadingFlow,
            refresh,
            screenName
        )

        // Success and failure get the same page state. Only contentDataApiState tells them apart.
        val pageState = if (isUserUpdate) {
            ContentViewModel.ViewState.USER_UPDATE_CONTENT_RESPONSE_RECEIVED
        } else {
            ContentViewModel.ViewState.CONTENT_DATA_RESPONSE_RECEIVED
        }

        when (result) {
            is Success -> {
                // update applies the copy atomically, and the fields not named here keep their
                // current values.
                viewModel.mutableState.update {
                    (it as PageState).copy(
                        pageState = pageState,
                        contentDataApiState = LoadSuccessState(result.data)
                    )
                }
            }

            is Failure -> {
                viewModel.mutableState.update {
                    (it as PageState).copy(
                        pageState = pageState,
                        contentDataApiState = LoadErrorState(result.error)
                    )
                }
            }
            // No answer at all leaves the page state as it is.
            null -> Unit
        }
    }
}
