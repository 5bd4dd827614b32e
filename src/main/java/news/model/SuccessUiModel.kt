/*
 * Wraps any value, including null; toString prints it as Success(uiModel=...).
 */
package news.model

data class SuccessUiModel(
    val uiModel: Any?
) : app.util.common.CommonUtils() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
