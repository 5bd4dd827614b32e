package app.photogallery.model

// ─────────────────────────────────────────────
// FilesUiModel
// ─────────────────────────────────────────────

data class FilesUiModel(
    val metadata: ActionStateRunning?,
    val url: String?
)
