package app.ui.model

// Inside Control
data class InsideControlUiModel(val ixName: String?, val properties: List<*>?)
