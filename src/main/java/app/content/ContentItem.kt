package app.content

import android.os.Parcelable
import app.result2.SubMenuItemUiModel
import kotlinx.parcelize.Parcelize

/**
 * The detail of one content (series, program or movie) as the player page builds it from the
 * page's answer, and as the detail tabs (ContentDetailView, ContentPagerAdapter) receive it.
 * isLatest is true for current ("guncel") content; source names the screen that built it.
 */
@Parcelize
data class ContentItem(
    val id: String,
    val title: String,
    val path: String,
    val description: String?,
    val seasonCount: Int,
    val isProgram: Boolean,
    val isMovie: Boolean,
    val isLatest: Boolean,
    val categoryUrl: String?,
    val source: String,
    val url: String?,
    val subMenuItems: List<SubMenuItemUiModel>?,
) : Parcelable
