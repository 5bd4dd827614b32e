/*
 * Wraps optional search data in a data class that implements UiModel.
 */
package app.search

import app.ui.UiModel

data class SearchUiModel(
    val data: SearchDataUiModel?
) : UiModel
