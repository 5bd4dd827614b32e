package app.uimodel3

/** No login request made yet. */
object LoginIdle : com.bumptech.glide.e_2()

/** A login request is running. */
object LoginLoading : com.bumptech.glide.e_2()

/** A login request failed; uiModel holds the error shown to the user. */
data class LoginFailure(
    val uiModel: Throwable?
) : com.bumptech.glide.e_2()
