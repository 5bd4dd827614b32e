package profile

import app.ui.model.SuperContentUiModel

/**
 * UI Model for the data of a profile list response.
 */

data class DataUiModel(
    val superContent: SuperContentUiModel?
)
