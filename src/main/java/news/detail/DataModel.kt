/*
 * Immutable holder of nullable fields describing one news detail item.
 */
package news.detail

data class DataModel(
    val imageUrl: String?,
    val title: String?,
    val description: String?,
    val text: String?,
    val startDate: String?,
    val modifiedDate: String?,
    val url: String?
)
