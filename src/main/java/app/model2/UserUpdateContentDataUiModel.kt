package app.model2

/**
 * Equality and hashCode cover only result and data, the constructor's sole properties.
 */
data class UserUpdateContentDataUiModel(val result: Boolean?, val data: ResultUiModel?) {
    // The id is always reported as null.
    override fun toString(): String = "UserUpdateContentDataUiModel(id=null, result=$result, data=$data)"
}
