package app.ui.model

import profile.DataUiModel

/**
 * UI Model for a profile list (template detail) response; data is null when the response has none.
 */

data class PhotoGalleryRequest(
    val data: DataUiModel?
)
