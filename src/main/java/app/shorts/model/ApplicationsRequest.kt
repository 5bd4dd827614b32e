package app.shorts.model

import app.model2.DataUiModel

/**
 * The applications page as the repository returns it; data is null when the response had none.
 */
data class ApplicationsRequest(
    val data: DataUiModel?
)
