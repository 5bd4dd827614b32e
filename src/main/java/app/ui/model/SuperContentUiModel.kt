package app.ui.model

/**
 * UI Model for super content with template.
 */

data class SuperContentUiModel(
    val contentType: String?,
    val description: String?,
    val title: String?,
    val dataLayer: Any?,
    val template: TemplateUiModel?
)
