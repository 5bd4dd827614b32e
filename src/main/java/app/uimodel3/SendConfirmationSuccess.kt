/*
 * Wraps a nullable SendConfirmationMailUiModel in an f_2 subtype whose toString prints
 * Success(uiModel=…).
 */
package app.uimodel3

data class SendConfirmationSuccess(
    val uiModel: SendConfirmationMailUiModel?
) : com.bumptech.glide.f_2() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
