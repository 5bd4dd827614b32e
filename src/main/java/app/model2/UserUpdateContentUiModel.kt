package app.model2

import app.ui.UiModel

/**
 * Both fields default to null, so the no-argument constructor gives an empty instance.
 */
data class UserUpdateContentUiModel(
    val data: UserUpdateContentDataUiModel? = null,
    val httpCode: Int? = null
) : UiModel {
    // The content type is always reported as null.
    override fun toString(): String = "UserUpdateContentUiModel(contentType=null, data=$data, httpCode=$httpCode)"
}
