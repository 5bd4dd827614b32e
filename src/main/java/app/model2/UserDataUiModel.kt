/*
 * Holds user list state as a UiModel; only result is nullable, and archivedList defaults to empty.
 */
package app.model2

import app.ui.UiModel

data class UserDataUiModel(
    val result: List<Any>?,
    val itemCountState: Int,
    val fullList: List<Any>,
    val filteredList: List<Any>,
    val sortByAscending: Boolean,
    val currentList: List<Any>,
    val archivedList: List<Any> = emptyList()
) : UiModel
