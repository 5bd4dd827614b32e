package app.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * UI Model for content tag.
 */
@Parcelize
data class ContentTagUiModel(
    val ixName: String?,
    val name: String?
) : Parcelable
