package app.uimodel3

/** No confirmation mail requested yet. */
object SendConfirmationMailIdle : com.bumptech.glide.f_2()

/** A confirmation mail request is running. */
object SendConfirmationLoading : com.bumptech.glide.f_2()

/** A confirmation mail request failed; uiModel holds the error. */
data class SendConfirmationFailure(
    val uiModel: Throwable?
) : com.bumptech.glide.f_2()
