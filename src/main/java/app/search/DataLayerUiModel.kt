/*
 * Holds data-layer values for one content item as nullable strings: author, four category levels,
 * page details, tag, editors, news identifiers and dates.
 */
package app.search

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
)
