package app.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * UI Model for content.
 */
@Parcelize
data class ContentUiModel(
    val ancestors: List<AncestorUiModel>?,
    val contentTags: List<ContentTagUiModel>?,
    val contentType: String?,
    val description: String?,
    val duration: Int?,
    val files: List<FileUiModel>?,
    val id: String?,
    val ixName: String?,
    val modifiedDate: String?,
    val path: String?,
    val selfPath: String?,
    val shortTitle: String?,
    val startDate: String?,
    val title: String?,
    val url: String?,
    val writer: String?,
    val text: String?
) : Parcelable
