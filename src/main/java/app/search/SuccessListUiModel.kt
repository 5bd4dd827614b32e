package app.search

import app.util.UiUtils

/**
 * Same rules as SuccessUiModel, but the parent is UiUtils (the search states); toString also prints Success.
 */
data class SuccessListUiModel(
    val uiModel: List<Any>?
) : UiUtils() {
    override fun toString(): String {
        return "Success(uiModel=$uiModel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessListUiModel) return false
        return uiModel == other.uiModel
    }

    override fun hashCode(): Int {
        return uiModel?.hashCode() ?: 0
    }
}
