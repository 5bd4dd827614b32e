package app.search

/**
 * Same rules as SuccessUiModel, but the parent is SearchResultState; toString also prints Success.
 */
data class SuccessListUiModel(
    val uiModel: List<Any>?
) : SearchResultState() {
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
