/*
 * Carries nineteen nullable strings as one immutable value; as a data class, its equality,
 * hashCode, copy and toString cover every field.
 */
package app.model2

data class DataLayerUiModel(
    val author: String?,
    val authorType: String?,
    val category1: String?,
    val category2: String?,
    val category3: String?,
    val category4: String?,
    val pageType: String?,
    val subDom: String?,
    val tag: String?,
    val title: String?,
    val url: String?,
    val createdDate: String?,
    val editor: String?,
    val lastEditor: String?,
    val modifiedDate: String?,
    val newsId: String?,
    val publishDate: String?,
    val newsType: String?,
    val webId: String?
)
