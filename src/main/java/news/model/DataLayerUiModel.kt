/*
 * Holds a news item's metadata as nullable strings, covering categories, authors, editors, dates,
 * ids and page type.
 */
package news.model

data class DataLayerUiModel(
    val author: String?,
    val authorType: String?,
    val cat1: String?,
    val cat2: String?,
    val cat3: String?,
    val cat4: String?,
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
    val newsType: String?
)
