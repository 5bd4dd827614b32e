/*
 * Immutable value of nullable fields; several are typed Any?, so callers must cast them before
 * use.
 */
package app.model2

data class MetadataUiModel(
    val contentTags: List<Any?>?,
    val credit: String?,
    val description: String?,
    val embedCode: String?,
    val fileShowRelatedNews: Boolean?,
    val from: Any?,
    val imageHeight: Any?,
    val imageWidth: Any?,
    val section: String?,
    val sources: List<Any?>?,
    val stats: Any?,
    val tags: List<Any?>?,
    val title: String?
)
