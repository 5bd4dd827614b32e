/*
 * Wraps a nullable ForgotPasswordUiModel in a d_2 subtype whose toString prints
 * Success(uiModel=…).
 */
package app.uimodel3

data class ForgotPasswordSuccess(
    val uiModel: ForgotPasswordUiModel?
) : com.bumptech.glide.d_2() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
