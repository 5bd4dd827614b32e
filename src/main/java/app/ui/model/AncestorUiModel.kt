package app.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * UI Model for ancestor.
 */
@Parcelize
data class AncestorUiModel(
    val contentType: String?,
    val id: String?,
    val ixName: String?,
    val order: Int?,
    val path: String?,
    val selfPath: String?,
    val title: String?,
    val url: String?
) : Parcelable
