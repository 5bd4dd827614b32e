/*
 * UI model carrying two required flags and an optional url.
 */
package app.model2

import app.ui.UiModel

data class LastContentUiModel(val isEpisode: Boolean, val isTrailer: Boolean, val url: String?):
    UiModel
