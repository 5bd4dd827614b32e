/*
 * Wraps a successful list result as a UiCommand; equals and hashCode depend only on uiModel, and a
 * null list hashes to 0.
 */
package app.search


data class SuccessUiModel(
    val uiModel: List<Any>?
) : UiCommand() {
    override fun toString(): String {
        return "Success(uiModel=$uiModel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessUiModel) return false
        return uiModel == other.uiModel
    }

    override fun hashCode(): Int {
        return uiModel?.hashCode() ?: 0
    }
}
