package app.photogallery.model

// ─────────────────────────────────────────────
// PhotoGalleryUiModel
// ─────────────────────────────────────────────

data class PhotoGalleryUiModel(
    val url: String?,
    val title: String?,
    val description: String?,
    val hit: String?,
    val startDate: String?,
    val modifiedDate: String?,
    val isPremiumContent: Boolean,
    val files: List<FilesUiModel>?,
    val dataLayer: DataLayerUiModel?
)
