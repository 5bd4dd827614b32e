/*
 * Parcelable sub-menu entry pairing a required title with an optional category type.
 */
package app.result2

import android.os.Parcelable
import app.content.CategoryType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubMenuItemUiModel(
    val title: String,
    val categoryType: CategoryType?
) : Parcelable
