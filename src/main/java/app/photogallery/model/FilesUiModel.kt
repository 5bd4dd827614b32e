package app.photogallery.model

// ─────────────────────────────────────────────
// FilesUiModel
// ─────────────────────────────────────────────

data class FilesUiModel(
    val metadata: app.ui.model.MetadataUiModel?,
    val url: String?
)
