/*
 * Holds one featured show's display fields and links; url satisfies UrlProvider, and onClick
 * defaults to a no-op and gets the data value when FeaturedShowView's card is clicked.
 */
package selsano.view.common.components.feature

data class FeaturedShowViewData(
    val id: String,
    override val url: String?,
    val imageUrl: String,
    val videoUrl: String?,
    val selfPath: String?,
    val videoSource: String? = null,
    val description: String,
    val showName: String,
    val date: String,
    val chapterNo: Int,
    val isOriginal: Boolean?,
    val tag: String?,
    val buttonText: String?,
    val hasReminder: () -> Unit,
    var onClick: (playData: Any) -> Unit = {},
    val data: Any,
    val parentId: String,
    val parentContentName: String,
    val deeplinkUrl: String? = null,
) : UrlProvider
