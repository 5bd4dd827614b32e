package selsano.view.features.discover.presentation

import config.ConfigKey
import config.ConfigParams
import app.uimodel2.ConfigurationUiModel
import genre.GenreFailure
import genre.GenreSuccess
import selsano.view.features.discover.presentation.DiscoverViewModel.DiscoverEvent
import kotlinx.coroutines.flow.update
import outcome.Either

internal suspend fun DiscoverViewModel.loadGenres(screenName: String) {
    val params = ConfigParams(key= ConfigKey.GENRES, screenName = screenName)
    // Both outcomes below report `DISCOVER_GENRE_RECEIVED`, so observers tell success from failure
    // only by the type of `getGenre`.
    when (val result = genreUseCase.repository.fetchConfiguration(params, loadingState, false)) {
        is Either.Failure -> {
            state.update {
                it.copy(
                    event = DiscoverEvent.DISCOVER_GENRE_RECEIVED,
                    getGenre = GenreFailure(result.error),
                )
            }
        }

        is Either.Success -> {
            // The cast throws if the repository returns data that isn't a `ConfigurationUiModel`.
            state.update {
                it.copy(
                    event = DiscoverEvent.DISCOVER_GENRE_RECEIVED,
                    getGenre = GenreSuccess(result.data as ConfigurationUiModel)
                )
            }
        }
    }
}
