package app.uimodel

import app.ui.UiModel
import uimodel.LatestTrailersUiModel

/**
 * Wraps the latest trailers under the UiModel type; data may be null.
 */
data class LatestTrailerUiModel(
    val data: LatestTrailersUiModel?
) : UiModel
