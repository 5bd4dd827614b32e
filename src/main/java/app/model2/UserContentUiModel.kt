/*
 * Combines user data with the active ListFilter as one UiModel.
 */
package app.model2

import app.sections.ListFilter
import app.ui.UiModel

data class UserContentUiModel(
    val data: UserDataUiModel?,
    val contentType: ListFilter?,
) : UiModel
