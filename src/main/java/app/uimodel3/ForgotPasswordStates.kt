package app.uimodel3

/** No forgot-password request made yet. */
object ForgotPasswordIdle : com.bumptech.glide.d_2()

/** A forgot-password request is running. */
object ForgotPasswordLoading : com.bumptech.glide.d_2()

/** A forgot-password request failed; uiModel holds the error. */
data class ForgotPasswordFailure(
    val uiModel: Throwable?
) : com.bumptech.glide.d_2()
