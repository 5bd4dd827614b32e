/*
 * Content record nesting template and dataLayer models, where a null isPremiumContent is distinct
 * from false.
 */
package app.model2

data class SuperContentUiModel(
    val id: String?,
    val ixName: String?,
    val contentType: String?,
    val description: String?,
    val title: String?,
    val template: TemplateUiModel?,
    val url: String?,
    val isPremiumContent: Boolean?,
    val dataLayer: DataLayerUiModel?
)
