package app.uimodel

import app.ui.UiModel

/**
 * Wraps an AboutData under the UiModel type; data may be null.
 */
data class LatestTrailerUiModel(
    val data: AboutData?
) : UiModel
