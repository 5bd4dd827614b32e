/*
 * Fetches the genre configuration for one screen and writes the outcome into the view model's
 * state flow. Failure and success both set DISCOVER_GENRE_RECEIVED, so observers tell them apart
 * by the type stored in getGenre.
 */
package selsano.view.features.discover.presentation

import config.ConfigKey
import config.ConfigParams
import app.uimodel2.ConfigurationUiModel
import app.data.DataRepository
import app.uimodel2.ActionUiModel
import app.uimodel2.SuccessUiModel
import selsano.view.features.discover.presentation.DiscoverViewModel.DiscoverEvent
import kotlinx.coroutines.flow.update
import result.Failure
import result.Success

internal suspend fun DiscoverViewModel.loadGenres(screenName: String) {
    val params = ConfigParams(ConfigKey.GENRES, screenName)
    // The delegate is cast to DataRepository, so any other delegate type throws here before state
    // changes.
    when (val result = (configurationSource.delegate as DataRepository).fetchConfiguration(params, getState(), false)) {
        is Failure -> {
            state.update {
                it.copy(
                    event = DiscoverEvent.DISCOVER_GENRE_RECEIVED,
                    getGenre = ActionUiModel(result.error),
                )
            }
        }

        is Success -> {
            // The payload is cast to ConfigurationUiModel, so other data throws instead of
            // updating state.
            state.update {
                it.copy(
                    event = DiscoverEvent.DISCOVER_GENRE_RECEIVED,
                    getGenre = SuccessUiModel(result.data as ConfigurationUiModel)
                )
            }
        }
    }
}
