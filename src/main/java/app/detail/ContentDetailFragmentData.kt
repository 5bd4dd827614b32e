/*
 * Carries the chosen category, possibly null, and the content item between screens as a
 * Parcelable.
 */
package app.detail

import android.os.Parcelable
import app.content.CategoryType
import app.content.ContentItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentDetailFragmentData(
    val categoryType: CategoryType?,
    val detail: ContentItem
) : Parcelable
