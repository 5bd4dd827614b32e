package app.feed2

import app.model2.LoadErrorState
import app.model2.LoadSuccessState
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.update

class ContentLoadCoroutine(
    private val contentType: ContentType,
    private val viewModel: ContentViewModel,
    private val refresh: Boolean,
    private val isUserUpdate: Boolean
) {
    suspend fun load() {
        // Only GALVANIX_ALL reports as GalvaNixHomeFragment. Every other type, including the other
        // GALVANIX ones, reports as HomeFragment.
        val screenName = if (contentType == ContentType.GALVANIX_ALL) "GalvaNixHomeFragment" else "HomeFragment"
        val isProviderIdRequired =
            viewModel.preferences.sharedPreferences.getBoolean("key_is_provider_id_required", false)
        val url = contentType.url
        // Provider-specific parameters are only sent when the setting requires them
        val providerId = if (isProviderIdRequired) viewModel.lastQuery else null
        val providerValue = if (isProviderIdRequired) viewModel.navigator.currentValue() else null

        val result = viewModel.contentRepository.dataSource.fetchContent(
            url,
            providerId,
            providerValue,
            viewModel.uiEvents,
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
                viewModel.pageStateFlow.update {
                    it.copy(
                        pageState = pageState,
                        contentDataApiState = LoadSuccessState(result.data)
                    )
                }
            }

            is Failure -> {
                viewModel.pageStateFlow.update {
                    it.copy(
                        pageState = pageState,
                        contentDataApiState = LoadErrorState(result.errorType)
                    )
                }
            }
        }
    }
}
